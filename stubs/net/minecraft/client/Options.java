// Stand-in for the game's Options: the key mappings and the camera type; nothing is saved.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, "key.categories.movement"),
            keySprint = new KeyMapping("key.sprint", 341, "key.categories.movement"),
            keyAttack = new KeyMapping("key.attack", 0, "key.categories.gameplay");
    /**
     * Only these three mappings exist here, while the game lists every mapping.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyAttack, keyShift, keySprint));
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
