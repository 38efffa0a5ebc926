package net.garvovo.sendersreturnpolicy;

import java.nio.file.Files;
import java.nio.file.Path;

import net.garvovo.sendersreturnpolicy.config.Config;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod initializer for SendersReturnPolicy.
 *
 * <p>Handles logger setup and configuration loading at startup.</p>
 *
 * @see net.garvovo.sendersreturnpolicy.config.Config
 */
public class SendersReturnPolicyMod implements ModInitializer
{
    /**
     * The unique mod identifier used for logging and configuration.
     */
    public static final String MOD_ID = "sendersreturnpolicy";
    /**
     * Logger instance for this mod.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Called during mod initialization. Loads or creates the config file.
     */
    @Override
    public void onInitialize()
    {
        LOGGER.info("Loading " + SendersReturnPolicyMod.MOD_ID);
        loadConfig();
    }

    /**
     * Ensures the config file exists and is loaded.
     */
    private static void loadConfig()
    {
        // Must resolve to the same file as Config's own path, or the existence check and the
        // load/save would look at different files.
        final Path configPath = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");

        if (Files.exists(configPath))
        {
            Config.load();
        }

        // Runs whether or not the file existed. On first start it writes the defaults. Otherwise
        // it rewrites the loaded values in the current key layout. Either way save() ends with
        // apply(), so the ID sets are filled.
        Config.save();
    }
}
