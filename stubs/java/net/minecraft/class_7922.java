// Stand-in for Minecraft's DefaultedRegistry (class_7922): entries by id, in the order registered.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T>
{
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    T register(final String path, final T value)
    {
        final class_2960 id = class_2960.method_60655("minecraft", path);
        this.byId.put(id, value);
        this.ids.put(value, id);
        return value;
    }

    public T get(final class_2960 id)
    {
        // An unknown id gives null here, unlike Minecraft's defaulted registry, which gives its
        // default entry.
        return this.byId.get(id);
    }

    @Override
    public boolean method_10250(final class_2960 id)
    {
        return this.byId.containsKey(id);
    }

    @Override
    public class_2960 method_10221(final T value)
    {
        return this.ids.get(value);
    }
}
