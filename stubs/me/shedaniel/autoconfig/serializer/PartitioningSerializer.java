// Stand-in for cloth AutoConfig's PartitioningSerializer: one inner file per category field, under <wrapper name>/<field class name>.
package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Map<Field, ConfigSerializer<M>> serializers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private PartitioningSerializer(Class<T> configClass, Config definition, ConfigSerializer.Factory<M> inner) {
        this.configClass = configClass;
        for (Field field : configClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !ConfigData.class.isAssignableFrom(field.getType())) continue;
            Class<M> fieldClass = (Class<M>) field.getType();
            Config fieldDefinition = fieldClass.getAnnotation(Config.class);
            if (fieldDefinition == null) throw new RuntimeException(fieldClass + " is not annotated with @Config");
            field.setAccessible(true);
            serializers.put(field, inner.create(definitionNamed(definition.name() + "/" + fieldDefinition.name()), fieldClass));
        }
    }

    public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner) {
        return (definition, configClass) -> new PartitioningSerializer<>(configClass, definition, inner);
    }

    private static Config definitionNamed(String name) {
        return new Config() {
            public String name() { return name; }
            public Class<? extends Annotation> annotationType() { return Config.class; }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(T config) throws SerializationException {
        for (Map.Entry<Field, ConfigSerializer<M>> entry : serializers.entrySet()) {
            try {
                entry.getValue().serialize((M) entry.getKey().get(config));
            } catch (IllegalAccessException e) {
                throw new SerializationException(e);
            }
        }
    }

    @Override
    public T deserialize() throws SerializationException {
        T config = createDefault();
        for (Map.Entry<Field, ConfigSerializer<M>> entry : serializers.entrySet()) {
            try {
                entry.getKey().set(config, entry.getValue().deserialize());
            } catch (IllegalAccessException e) {
                throw new SerializationException(e);
            }
        }
        return config;
    }

    @Override
    public T createDefault() {
        try {
            var constructor = configClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract static class GlobalData implements ConfigData {
        @Override
        public void validatePostLoad() throws ValidationException {
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !ConfigData.class.isAssignableFrom(field.getType())) continue;
                try {
                    field.setAccessible(true);
                    ((ConfigData) field.get(this)).validatePostLoad();
                } catch (IllegalAccessException e) {
                    throw new ValidationException(e.toString());
                }
            }
        }
    }
}
