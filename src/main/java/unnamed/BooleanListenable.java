/*
 * Listenable type whose listeners receive a boolean value on each change.
 */
package unnamed;

public interface BooleanListenable extends Listenable {
    public interface BooleanListener {
        void onChanged(boolean value);
    }
}
