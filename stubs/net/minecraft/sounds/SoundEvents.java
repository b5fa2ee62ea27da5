// Stand-in for the game's SoundEvents: the vanilla sounds the mod and stand-in name, registered as minecraft:<id>.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = register("item.armor.equip_generic");
    public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit").value();
    public static final SoundEvent ANVIL_LAND = register("block.anvil.land").value();
    public static final SoundEvent STONE_STEP = register("block.stone.step").value();
    public static final SoundEvent WOOL_STEP = register("block.wool.step").value();

    private static Holder<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // The SoundEvent built here drops the id, so it cannot report its location as the game's
        // sound event does.
        return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
    }
}
