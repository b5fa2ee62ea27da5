/*
 * The weapon kinds accepted for weaponCategory in stat override JSON, matched after upper-casing.
 */
package net.allara.hackersandslashers.datapacks;

public enum WeaponCategory {
    MELEE,
    RANGED
}
