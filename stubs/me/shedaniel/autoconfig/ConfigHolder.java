// Stand-in for cloth AutoConfig's ConfigHolder.
package me.shedaniel.autoconfig;

import java.util.function.Supplier;

public interface ConfigHolder<T extends ConfigData> extends Supplier<T> {
    Class<T> getConfigClass();

    void save();

    boolean load();

    T getConfig();

    void setConfig(T config);

    void resetToDefault();

    @Override
    default T get() {
        return getConfig();
    }
}
