/*
 * A single-method callback that receives a PerceptionConfig to adjust.
 */
package net.allara.hackersandslashers.datapacks;

@FunctionalInterface
public interface IMobModifier {
    void apply(MobModifiersOverride.PerceptionConfig behavior);
}
