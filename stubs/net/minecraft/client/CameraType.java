// Stand-in for the game's CameraType.
package net.minecraft.client;

public enum CameraType {
    /**
     * The game's enum also has THIRD_PERSON_FRONT, which is missing here.
     */
    FIRST_PERSON, THIRD_PERSON_BACK;

    public boolean isFirstPerson() {
        return this == FIRST_PERSON;
    }
}
