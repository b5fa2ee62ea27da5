/*
 * AutoConfig-backed client options covering the meter style, the damage flash toggle and colors,
 * particle effects and mob detection debugging; the field initializers serve as the defaults.
 */
package net.allara.hackersandslashers.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "client")
public class ClientConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public StealthoMeterStyle stealtho_meter_style = StealthoMeterStyle.CROSSHAIR;

    @ConfigEntry.Gui.Tooltip
    public boolean enable_custom_damage_flash = true;

    @ConfigEntry.Gui.CollapsibleObject
    public DamageFlashColors damage_flash_colors = new DamageFlashColors();

    @ConfigEntry.Gui.Tooltip
    public boolean enable_attack_particles = true;

    @ConfigEntry.Gui.Tooltip
    public boolean enable_critical_burst = true;

    @ConfigEntry.Gui.Tooltip
    public boolean debug_mob_detection = false;

    /**
     * Colors are plain 0xRRGGBB ints, and the picker is set to disallow an alpha channel.
     */
    public static class DamageFlashColors {
        @ConfigEntry.Gui.Tooltip
        @ConfigEntry.ColorPicker(allowAlpha = false)
        public int CRITICAL_HIT = 0xDFD7FC;

        @ConfigEntry.Gui.Tooltip
        @ConfigEntry.ColorPicker(allowAlpha = false)
        public int FIRE = 0xFF7C17;

        @ConfigEntry.Gui.Tooltip
        @ConfigEntry.ColorPicker(allowAlpha = false)
        public int MAGIC = 0xF833FF;

        @ConfigEntry.Gui.Tooltip
        @ConfigEntry.ColorPicker(allowAlpha = false)
        public int DEFAULT = 0xFFE97D;
    }

}
