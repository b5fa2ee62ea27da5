package net.allara.hackersandslashers.api.combat.mechanics.ai;

/**
 * Alert states a mob cycles through while hunting: patrolling a memory, searching around it, then
 * idling.
 */
public enum AlertState
{
    PATROLLING,
    SEARCHING,
    IDLING
}
