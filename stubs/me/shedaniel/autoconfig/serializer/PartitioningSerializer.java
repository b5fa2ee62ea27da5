// Stand-in for cloth AutoConfig's PartitioningSerializer: each ConfigData field goes to its own inner file, <wrapper name>/<field class name>.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Map<Field, ConfigSerializer<M>> parts = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private PartitioningSerializer(Config definition, Class<T> configClass, Factory<M> inner) {
        this.configClass = configClass;
        for (Field f : configClass.getFields()) {
            if (!ConfigData.class.isAssignableFrom(f.getType())) continue;
            String name = definition.name() + "/" + f.getType().getAnnotation(Config.class).name();
            parts.put(f, inner.create(new Config() {
                public String name() { return name; }
                public Class<? extends Annotation> annotationType() { return Config.class; }
            }, (Class<M>) f.getType()));
        }
    }

    public static <T extends GlobalData, M extends ConfigData> Factory<T> wrap(Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(definition, configClass, inner);
    }

    @SuppressWarnings("unchecked")
    public void serialize(T config) throws IOException {
        try {
            for (var e : parts.entrySet()) e.getValue().serialize((M) e.getKey().get(config));
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }

    public T deserialize() throws IOException {
        try {
            // getConstructor requires a public no-argument constructor; cloth's serializer builds
            // the instance through its own reflective helper, which also reaches non-public ones.
            T config = configClass.getConstructor().newInstance();
            for (var e : parts.entrySet()) e.getKey().set(config, e.getValue().deserialize());
            return config;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    public abstract static class GlobalData implements ConfigData {
    }
}
