/*
 * Weight classes a weapon can fall into, from lightest to heaviest.
 */
package net.allara.hackersandslashers.impl.tooltips;

public enum WeaponWeight {
    LIGHT,
    MEDIUM,
    HEAVY
}
