package unnamed;

public interface ToggleCallback extends Listener {
    /**
     * Receives the new toggle state and returns a boolean to the caller.
     */
    boolean onToggle(boolean z);
}
