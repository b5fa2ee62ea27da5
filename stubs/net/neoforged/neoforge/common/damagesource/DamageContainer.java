// Stand-in for NeoForge's DamageContainer: one hurt() call's damage, with the reductions and their modifier functions.
package net.neoforged.neoforge.common.damagesource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

public class DamageContainer {
    private final EnumMap<Reduction, List<IReductionFunction>> reductionFunctions = new EnumMap<>(Reduction.class);
    private final EnumMap<Reduction, Float> reductions = new EnumMap<>(Reduction.class);
    private final DamageSource source;
    private final float originalDamage;
    private float newDamage;
    private float blockedDamage;
    private float shieldDamage;
    private int invulnerabilityTicksAfterAttack = 20;

    public DamageContainer(DamageSource source, float originalDamage) {
        this.source = source;
        this.originalDamage = originalDamage;
        this.newDamage = originalDamage;
    }

    public float getOriginalDamage() {
        return originalDamage;
    }

    public DamageSource getSource() {
        return source;
    }

    public void setNewDamage(float damage) {
        this.newDamage = damage;
    }

    public float getNewDamage() {
        return newDamage;
    }

    /** Adds a function run on the reduction of this type when it is applied (e.g. ARMOR). */
    public void addModifier(Reduction type, IReductionFunction reductionFunction) {
        reductionFunctions.computeIfAbsent(type, t -> new ArrayList<>()).add(reductionFunction);
    }

    public void addReductionModifier(Reduction type, IReductionFunction reductionFunction) {
        addModifier(type, reductionFunction);
    }

    public float getBlockedDamage() {
        return blockedDamage;
    }

    public float getShieldDamage() {
        return shieldDamage;
    }

    public void setPostAttackInvulnerabilityTicks(int ticks) {
        this.invulnerabilityTicksAfterAttack = ticks;
    }

    public int getPostAttackInvulnerabilityTicks() {
        return invulnerabilityTicksAfterAttack;
    }

    public float getReduction(Reduction type) {
        return reductions.getOrDefault(type, 0F);
    }

    /** Takes the shield's blocked damage off the new damage when the event still blocks. */
    public void setBlockedDamage(LivingShieldBlockEvent event) {
        if (event.getBlocked()) {
            this.blockedDamage = event.getBlockedDamage();
            this.shieldDamage = event.shieldDamage();
            this.newDamage -= this.blockedDamage;
        }
    }

    /** Runs the modifier functions of this type on the amount, records it and takes it off the new damage. */
    public void setReduction(Reduction type, float amount) {
        float reduction = amount;
        for (IReductionFunction f : reductionFunctions.getOrDefault(type, List.of())) reduction = f.modify(this, reduction);
        reductions.put(type, reduction);
        this.newDamage -= Math.max(0F, reduction);
    }

    public enum Reduction {
        INVULNERABILITY,
        MOB_EFFECTS,
        ARMOR,
        ENCHANTMENTS,
        ABSORPTION
    }
}
