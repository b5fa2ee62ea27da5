// Stand-in for cloth AutoConfig's @ConfigEntry family: markers for the config screen (none drawn here).
package me.shedaniel.autoconfig.annotation;

public class ConfigEntry {
    public @interface Category {
        String value();
    }

    public @interface ColorPicker {
        boolean allowAlpha();
    }

    public static class Gui {
        public @interface Tooltip {
        }

        public @interface CollapsibleObject {
        }

        public @interface TransitiveObject {
        }

        public @interface Excluded {
        }
    }
}
