package net.allara.hackersandslashers.impl.combat.mechanics.ai;

/**
 * Alert states a mob cycles through while hunting: patrolling a memory, searching around it, then
 * idling; a mob with targets is in combat.
 */
public enum AlertState
{
    PATROLLING,
    SEARCHING,
    IDLING,
    COMBAT
}
