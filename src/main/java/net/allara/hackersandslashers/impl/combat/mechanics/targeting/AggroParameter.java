/*
 * Kinds of combat action that updateStats records and weights into threat.
 */
package net.allara.hackersandslashers.impl.combat.mechanics.targeting;

public enum AggroParameter {
    DAMAGE_DEALT, TAUNT_APPLIED, HEALING_DONE, EFFECT_APPLIED, DAMAGE_ABSORBED
}
