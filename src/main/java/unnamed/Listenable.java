package unnamed;

/**
 * Something whose changes can be listened to.
 */
public interface Listenable {
}
