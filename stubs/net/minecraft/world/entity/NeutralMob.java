// Stand-in for the game's NeutralMob: a mob that gets angry at whoever hurts it.
package net.minecraft.world.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface NeutralMob {
    int getRemainingPersistentAngerTime();

    void setRemainingPersistentAngerTime(int time);

    @Nullable
    UUID getPersistentAngerTarget();

    void setPersistentAngerTarget(@Nullable UUID target);

    void startPersistentAngerTimer();

    default boolean isAngry() {
        return getRemainingPersistentAngerTime() > 0;
    }
}
