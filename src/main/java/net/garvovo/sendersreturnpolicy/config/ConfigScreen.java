package net.garvovo.sendersreturnpolicy.config;

import static net.garvovo.sendersreturnpolicy.SendersReturnPolicyMod.MOD_ID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_353;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_6379;
import net.minecraft.class_7172;
import net.minecraft.class_7695;
import net.minecraft.class_7919;
import net.minecraft.class_7922;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Configuration screen for SendersReturnPolicy, built on the vanilla options screen (no third-party GUI).
 *
 * <p>Provides:
 *
 * <ul>
 *   <li>Text fields for item/projectile ID whitelists.</li>
 *   <li>Tab/space/comma/semicolon delimited IDs for easy entry.</li>
 *   <li>Live-validation for item and projectile IDs, with highlight for invalid entries.</li>
 *   <li>Toggles for tag, config list, and fallback redirect settings.</li>
 * </ul>
 *
 * All errors/warnings are shown live.
 *
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ConfigScreen extends class_4667
{

    private SRPOptionListWidget list;
    private TextFieldEntry redirectingItemsEntry;
    private TextFieldEntry redirectingProjectilesEntry;
    // Starts empty so that render() draws no warnings before the first tick has validated the
    // fields.
    private List<String> invalidItems = Collections.emptyList();
    private List<String> invalidProjectiles = Collections.emptyList();

    // ARGB value with full alpha. The label text and valid field text share it.
    private static final int LABEL_COLOR = 0xFFF9FFFE;
    private static final int FIELD_MAX_WIDTH = 310;
    private static final int FIELD_HEIGHT = 20;
    private static final int ROW_HEIGHT = 36;


    /**
     * Constructor for the configuration screen.
     *
     * @param parent The parent screen to return to when closing.
     */
    public ConfigScreen(final class_437 parent)
    {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471("config." + MOD_ID + ".title"));
    }

    /**
     * Initializes the config screen, adds buttons and the entry list.
     */
    @Override
    protected void method_25426()
    {
        // Falls back to the global client when the screen's own reference is still unset.
        final var mc = Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551);
        this.list = new SRPOptionListWidget(mc, this.field_22789, this, ROW_HEIGHT);
        this.method_37063(this.list);

        // Rows appear in the order added: the toggles first, then a label and field pair for items
        // and one for projectiles.
        this.addBooleanOptions();

        this.list.addCustomEntry(new LabelEntry(this, class_2561.method_43471("config." + MOD_ID + ".deflecting_items_list.description")));
        // The field's text comes from the in-memory Config lists, so the lists must be current
        // before init runs.
        this.redirectingItemsEntry = new TextFieldEntry(this, joinIds(Config.redirectingItemIds));
        this.list.addCustomEntry(this.redirectingItemsEntry);

        this.list.addCustomEntry(new LabelEntry(this, class_2561.method_43471("config." + MOD_ID + ".deflecting_projectiles_list.description")));
        this.redirectingProjectilesEntry = new TextFieldEntry(this, joinIds(Config.redirectingProjectileIds));
        this.list.addCustomEntry(this.redirectingProjectilesEntry);

        // Two 150-px buttons with an 8-px gap, centered 28 px above the bottom. At width 320, Done
        // spans 6 to 156 and Cancel spans 164 to 314.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, b -> this.onDone()).method_46434((this.field_22789 / 2) - 154, this.field_22790 - 28, 150, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_5244.field_24335, b -> this.onCancel()).method_46434((this.field_22789 / 2) + 4, this.field_22790 - 28, 150, 20).method_46431());
    }

    // Options are added in method_25426() instead, so this is left empty.
    @Override
    protected void method_60325()
    {
        // no-op
    }

    /**
     * Adds boolean option toggles to the config list.
     */
    private void addBooleanOptions()
    {
        // The toggle callbacks write straight into Config as the user clicks. Cancel and screen
        // removal reload the file, which undoes unsaved toggles when the file exists.
        final class_7172<Boolean> useTagsOption = new class_7172<>("config." + MOD_ID + ".use_tags", tooltip -> class_7919.method_47407(class_2561.method_43471("config." + MOD_ID + ".use_tags.tooltip." + tooltip)), (text, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278, Config.useTags, b -> Config.useTags = b);
        this.list.method_20406(useTagsOption);

        final class_7172<Boolean> useConfigOption = new class_7172<>("config." + MOD_ID + ".use_config_lists", tooltip -> class_7919.method_47407(class_2561.method_43471("config." + MOD_ID + ".use_config_lists.tooltip." + tooltip)), (text, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278, Config.useConfigLists, b -> Config.useConfigLists = b);
        this.list.method_20406(useConfigOption);

        final class_7172<Boolean> fallbackAllowAllItemsOption = new class_7172<>("config." + MOD_ID + ".fallback_allow_all_items", tooltip -> class_7919.method_47407(class_2561.method_43471("config." + MOD_ID + ".fallback_allow_all_items.tooltip." + tooltip)), (text, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278, Config.fallbackAllowAnyItemToRedirect, b -> Config.fallbackAllowAnyItemToRedirect = b);
        this.list.method_20406(fallbackAllowAllItemsOption);

        final class_7172<Boolean> fallbackAllowAllProjectilesOption = new class_7172<>("config." + MOD_ID + ".fallback_allow_all_projectiles", tooltip -> class_7919.method_47407(class_2561.method_43471("config." + MOD_ID + ".fallback_allow_all_projectiles.tooltip." + tooltip)), (text, value) -> value ? class_5244.field_24332 : class_5244.field_24333, class_7172.field_38278, Config.fallbackAllowAnyProjectileToRedirect, b -> Config.fallbackAllowAnyProjectileToRedirect = b);
        this.list.method_20406(fallbackAllowAllProjectilesOption);
    }

    /**
     * Renders the config screen, including all options and warnings for invalid IDs.
     *
     * @param context DrawContext for drawing.
     * @param mouseX  Mouse X coordinate.
     * @param mouseY  Mouse Y coordinate.
     * @param delta   Frame delta.
     */
    @Override
    public void method_25394(final @NotNull class_332 context, final int mouseX, final int mouseY, final float delta)
    {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, LABEL_COLOR);

        // Warnings start 60 px above the bottom, above the buttons. At height 240 the first line
        // is at y=180.
        int msgY = this.field_22790 - 60;

        if (!this.invalidItems.isEmpty())
        {
            context.method_27534(this.field_22793, class_2561.method_43469("config." + MOD_ID + ".deflecting_items_list.invalid_items_warning", String.join(", ", this.invalidItems)).method_27692(class_124.field_1061), this.field_22789 / 2, msgY, LABEL_COLOR);
            // The projectile warning goes 10 px lower only when an item warning was drawn.
            // Otherwise it takes the first line.
            msgY += 10;
        }

        if (!this.invalidProjectiles.isEmpty())
        {
            context.method_27534(this.field_22793, class_2561.method_43469("config." + MOD_ID + ".deflecting_projectiles_list.invalid_projectiles_warning", String.join(", ", this.invalidProjectiles)).method_27692(class_124.field_1061), this.field_22789 / 2, msgY, LABEL_COLOR);
        }

    }

    /**
     * Called each tick to update validation status.
     */
    @Override
    public void method_25393()
    {
        super.method_25393();

        // The entries are null until method_25426() has run, so empty text is validated in that
        // case.
        final String itemsRaw = this.redirectingItemsEntry != null ? this.redirectingItemsEntry.getText() : "";
        final String projsRaw = this.redirectingProjectilesEntry != null ? this.redirectingProjectilesEntry.getText() : "";

        // The check is rebuilt from the field text every tick, not from Config, so feedback
        // follows unsaved edits.
        this.invalidItems = collectInvalidIds(parseRawField(itemsRaw), true);
        this.invalidProjectiles = collectInvalidIds(parseRawField(projsRaw), false);

        if (this.redirectingItemsEntry != null)
        {
            this.redirectingItemsEntry.setValid(this.invalidItems.isEmpty());
        }

        if (this.redirectingProjectilesEntry != null)
        {
            this.redirectingProjectilesEntry.setValid(this.invalidProjectiles.isEmpty());
        }

    }

    /**
     * Ensures correct re-initialization on resize, keeping the typed field contents.
     *
     * @param client       Minecraft client.
     * @param scaledWidth  New scaled width.
     * @param scaledHeight New scaled height.
     */
    @Override
    public void method_25410(final class_310 client, final int scaledWidth, final int scaledHeight)
    {
        // The text must be captured first, because method_25426() builds new entries from the
        // saved Config lists and would drop typed edits.
        final String items = this.redirectingItemsEntry != null ? this.redirectingItemsEntry.getText() : "";
        final String projs = this.redirectingProjectilesEntry != null ? this.redirectingProjectilesEntry.getText() : "";

        this.field_22789 = scaledWidth;
        this.field_22790 = scaledHeight;
        this.field_22787 = client;
        // Order matters: the size and client are set, the old children are cleared, then
        // everything is rebuilt at the new size.
        this.method_37067();
        this.method_48267();
        this.method_25426();

        if (this.redirectingItemsEntry != null)
        {
            this.redirectingItemsEntry.setText(items);
        }

        if (this.redirectingProjectilesEntry != null)
        {
            this.redirectingProjectilesEntry.setText(projs);
        }

    }

    /**
     * Handles "Done" button press: applies and saves config.
     */
    private void onDone()
    {
        // The field text is split and lowercased into one ID per element. "Minecraft:Arrow,
        // minecraft:trident" is stored as two lowercase entries.
        Config.redirectingItemIds = parseRawField(this.redirectingItemsEntry.getText());
        Config.redirectingProjectileIds = parseRawField(this.redirectingProjectilesEntry.getText());
        // Applied before saving. save() applies again after writing, so the sets match even if the
        // write fails.
        Config.apply();
        Config.save();
        Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).method_1507(this.field_21335);
    }

    /**
     * Handles "Cancel" button press: reloads config and closes.
     */
    private void onCancel()
    {
        // Reading the file back undoes toggle changes already written to Config by the option
        // callbacks.
        Config.load();
        Objects.requireNonNullElseGet(this.field_22787, class_310::method_1551).method_1507(this.field_21335);
    }

    /**
     * Called when the screen is removed; reloads config from disk.
     */
    @Override
    public void method_25432()
    {
        // Reloads from disk whenever the screen is removed. After Done this reads back what save()
        // just wrote.
        Config.load();
    }

    /**
     * Option list widget that also accepts custom entries.
     */
    private static class SRPOptionListWidget extends class_353
    {
        private final int rowHeight;

        SRPOptionListWidget(final class_310 mc, final int width, final class_4667 parent, final int rowHeight)
        {
            super(mc, width, parent);
            this.rowHeight = rowHeight;
        }

        /**
         * Add a custom entry (label or field) to the list.
         */
        public void addCustomEntry(final class_353.class_354 entry)
        {
            // Exposes the protected add so label and text rows can go into the same list as the
            // toggles.
            super.method_25321(entry);
        }

        @Nullable
        public class_364 method_25399()
        {
            return super.method_25336();
        }
    }

    /**
     * Label row for section descriptions/headers in the config list.
     */
    private static class LabelEntry extends class_353.class_354
    {
        private final ConfigScreen parent;
        private final class_2561 label;

        LabelEntry(final ConfigScreen parent, final class_2561 label)
        {
            // Passing an empty widget list means this row holds no interactive children.
            super(Collections.emptyList(), parent);
            this.parent = parent;
            this.label = label;
        }

        @Override
        public void method_25343(final class_332 context, final int index, final int y, final int x, final int entryWidth, final int entryHeight, final int mouseX, final int mouseY, final boolean hovered, final float delta)
        {
            final int labelX = x + 10;
            // Centers the label vertically by splitting the leftover height between top and
            // bottom.
            final int labelY = y + ((entryHeight - this.parent.field_22793.field_2000) / 2);
            context.method_27535(this.parent.field_22793, this.label, labelX, labelY, LABEL_COLOR);
        }

        @Override
        public List<? extends class_364> method_25396()
        {
            return Collections.emptyList();
        }

        @Override
        public List<? extends class_6379> method_37025()
        {
            return Collections.emptyList();
        }
    }

    /**
     * Text field row for config ID entry.
     */
    private static class TextFieldEntry extends class_353.class_354
    {
        private final ConfigScreen parent;
        private final class_342 field;
        private boolean valid = true;

        TextFieldEntry(final ConfigScreen parent, final String initialText)
        {
            super(Collections.emptyList(), parent);
            this.parent = parent;
            // Width is capped at 310 and kept 40 px narrower than the screen. At width 300 the
            // field is 260 wide.
            this.field = new class_342(parent.field_22793, 0, 0, Math.min(FIELD_MAX_WIDTH, parent.field_22789 - 40), FIELD_HEIGHT, class_2561.method_43470(""));
            this.field.method_1880(2048);
            this.field.method_1852(initialText);
            this.field.method_1856(true);
        }

        void setValid(final boolean v)
        {
            this.valid = v;
            // Invalid input turns the field text red. Valid input restores the label color.
            this.field.method_1868(v ? LABEL_COLOR : 0xFFB02E26);
        }

        String getText()
        {
            return this.field.method_1882();
        }

        void setText(final String text)
        {
            this.field.method_1852(text);
        }

        @Override
        public void method_25343(final class_332 context, final int index, final int y, final int x, final int entryWidth, final int entryHeight, final int mouseX, final int mouseY, final boolean hovered, final float delta)
        {
            // Clamp to the max width and center within the entry.
            final int w = Math.min(FIELD_MAX_WIDTH, this.parent.field_22789 - 40);

            // Recomputed on every draw so a changed screen width resizes the field without
            // rebuilding it.
            if (w != this.field.method_25368())
            {
                this.field.method_25358(w);
            }

            // Centers the field in the row. With entryWidth 300 and a 260-px field, it starts 20
            // px in.
            final int fieldX = x + ((entryWidth - this.field.method_25368()) / 2);
            final int fieldY = y + ((entryHeight - this.field.method_25364()) / 2);
            this.field.method_46421(fieldX);
            this.field.method_46419(fieldY);
            this.field.method_25394(context, mouseX, mouseY, delta);
        }

        @Override
        public List<? extends class_364> method_25396()
        {
            // Returning the field as the only child lets it receive focus, input and narration.
            return Collections.singletonList(this.field);
        }

        @Override
        public List<? extends class_6379> method_37025()
        {
            return Collections.singletonList(this.field);
        }
    }

    // -------------------- Utility Methods --------------------

    /**
     * Parse a raw string (from text entry or config) into a list of normalized ID strings.
     * Splits on whitespace, comma, or semicolon.
     *
     * @param raw The raw string.
     * @return List of IDs.
     */
    private static List<String> parseRawField(final String raw)
    {
        // A null input yields an empty, mutable list.
        if (raw == null)
        {
            return new ArrayList<>();
        }

        // Separator runs collapse and the case is lowered. " A:B ;c:d" gives ["a:b", "c:d"].
        return Arrays.stream(raw.split("[,;\\s]+")).filter(s -> !s.isBlank()).map(String::trim).map(String::toLowerCase).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Collect invalid (malformed or unregistered) IDs for a field.
     *
     * @param rawIds List of ID strings to validate.
     * @param items  True if checking item registry; false for projectiles.
     * @return List of invalid or unregistered IDs.
     */
    private static List<String> collectInvalidIds(final List<String> rawIds, final boolean items)
    {
        final class_7922<? extends class_7695> registry = items ? class_7923.field_41178 : class_7923.field_41177;
        final List<String> bad = new ArrayList<>();
        for (final String s : rawIds)
        {
            final class_2960 id = class_2960.method_12829(s);
            // Malformed and unregistered IDs are both reported, in input order and with duplicates
            // kept.
            if (id == null || !registry.method_10250(id))
            {
                bad.add(s);
            }

        }

        return bad;
    }

    /**
     * Joins a collection of IDs for display in a text field.
     *
     * @param ids Collection of IDs.
     * @return Comma delimited string.
     */
    private static String joinIds(final Collection<String> ids)
    {
        // The comma-space join is one of the separators parseRawField() splits on, so the list
        // round-trips through the field.
        return String.join(", ", ids);
    }

}
