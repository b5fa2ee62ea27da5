// Stand-in for the game's ResourceLocation: a validated "namespace:path" id.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public ResourceLocation {
        // Throws IllegalArgumentException where the game throws ResourceLocationException.
        if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9_./-]*"))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + getNamespace + ":" + getPath);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public static ResourceLocation tryParse(String location) {
        int i = location.indexOf(':');
        try {
            return i < 0 ? withDefaultNamespace(location) : new ResourceLocation(i == 0 ? "minecraft" : location.substring(0, i), location.substring(i + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public ResourceLocation withPath(String path) {
        return new ResourceLocation(getNamespace, path);
    }

    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
