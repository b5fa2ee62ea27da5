// Stand-in for NeoForge's IReductionFunction: changes the amount a DamageContainer reduction takes off.
package net.neoforged.neoforge.common.damagesource;

public interface IReductionFunction {
    float modify(DamageContainer container, float reductionIn);
}
