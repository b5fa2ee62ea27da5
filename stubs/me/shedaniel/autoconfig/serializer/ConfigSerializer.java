// Stand-in for cloth AutoConfig's ConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public interface ConfigSerializer<T extends ConfigData> {
    /**
     * Throws IOException here, not cloth's SerializationException.
     */
    void serialize(T config) throws IOException;

    T deserialize() throws IOException;

    interface Factory<T extends ConfigData> {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
