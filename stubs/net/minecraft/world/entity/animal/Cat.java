// Stand-in for the game's Cat: only the type the mod checks.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.TamableAnimal;

public class Cat extends TamableAnimal {
    private Cat() { super(null, null); }
}
