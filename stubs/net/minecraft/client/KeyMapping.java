// Stand-in for the game's KeyMapping: held state and queued clicks, set by tests instead of a keyboard.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;
    private int clicks;

    /**
     * All three arguments are ignored here, while the game keeps them.
     */
    public KeyMapping(String name, int keyCode, String category) {
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean value) {
        down = value;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    // stand-in: queue one press, as the game does when the key goes down
    public void click() {
        clicks++;
    }
}
