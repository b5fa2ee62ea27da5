// Stand-in for NeoForge's DamageContainer: one hurt() call's damage and the ARMOR reduction's modifier functions.
package net.neoforged.neoforge.common.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;

public class DamageContainer {
    private final List<IReductionFunction> armorFunctions = new ArrayList<>();
    private final DamageSource source;
    private final float originalDamage;
    private float newDamage;

    public DamageContainer(DamageSource source, float originalDamage) {
        this.source = source;
        this.originalDamage = newDamage = originalDamage;
    }

    public float getOriginalDamage() { return originalDamage; }
    public DamageSource getSource() { return source; }
    public void setNewDamage(float damage) { newDamage = damage; }
    public float getNewDamage() { return newDamage; }
    /**
     * The type is ignored and all modifiers share one list; NeoForge keeps them per Reduction
     * type.
     */
    public void addModifier(Reduction type, IReductionFunction reductionFunction) { armorFunctions.add(reductionFunction); }

    public void setReduction(Reduction type, float reduction) {
        for (IReductionFunction f : armorFunctions) reduction = f.modify(this, reduction);
        newDamage -= Math.max(0, reduction);
    }

    public enum Reduction { ARMOR }
}
