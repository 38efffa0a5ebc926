package net.garvovo.sendersreturnpolicy.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu integration for Senders Return Policy.
 *
 * <p>Provides the configuration screen via Mod Menu, reloading the config before opening it.</p>
 *
 * @see net.garvovo.sendersreturnpolicy.config.Config
 * @see com.terraformersmc.modmenu.api.ModMenuApi
 */
public class ModMenuApiImpl implements ModMenuApi
{
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory()
    {
        return parent ->
        {
            // Reloads first because the screen builds its fields from the in-memory lists. The
            // reload makes them show the file's current contents.
            Config.load();
            return new ConfigScreen(parent);
        };
    }
}
