/*
 * Lists five kinds of combat contribution: damage, taunts, healing, effects and absorbed damage.
 */
package net.allara.hackersandslashers.api.combat.mechanics.targeting;

public enum AggroParameter {
    DAMAGE_DEALT,
    TAUNT_APPLIED,
    HEALING_DONE,
    EFFECT_APPLIED,
    DAMAGE_ABSORBED
}
