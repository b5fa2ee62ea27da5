/*
 * Pairs a named critical-hit kind with the logic that evaluates it.
 */
package net.allara.hackersandslashers.api.interfaces;

public interface ICritical {
        String getName();
        ICriticalLogic getLogic();
}
