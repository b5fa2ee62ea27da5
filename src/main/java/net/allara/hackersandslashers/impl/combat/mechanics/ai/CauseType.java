package net.allara.hackersandslashers.impl.combat.mechanics.ai;

/**
 * What made a mob suspicious.
 */
public class CauseType {
    public enum Sound {
        /**
         * Footstep noise is the only kind of cause defined.
         */
        SOUND_FOOTSTEP
    }
}
