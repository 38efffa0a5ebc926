// Stand-in for Fabric Loader's Mixin global properties: a plain map.
package net.fabricmc.loader.impl.launch;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

@SuppressWarnings("unchecked")
public final class GlobalProperties implements IGlobalPropertyService
{
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> values = new HashMap<>();

    @Override
    public IPropertyKey resolveKey(final String name)
    {
        return new Key(name);
    }

    @Override
    public <T> T getProperty(final IPropertyKey key)
    {
        return (T) this.values.get(key);
    }

    @Override
    public void setProperty(final IPropertyKey key, final Object value)
    {
        this.values.put(key, value);
    }

    @Override
    public <T> T getProperty(final IPropertyKey key, final T defaultValue)
    {
        return (T) this.values.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(final IPropertyKey key, final String defaultValue)
    {
        final Object value = this.values.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
