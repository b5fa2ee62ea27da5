/*
 * Choices for ClientConfig.stealtho_meter_style, which defaults to CROSSHAIR.
 */
package net.allara.hackersandslashers.config;

public enum StealthoMeterStyle {
    CROSSHAIR,
    LEGACY,
    DISABLED;
}
