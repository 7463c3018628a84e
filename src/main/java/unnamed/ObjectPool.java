package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to 20 spare keys for reuse, so looking up a bitmap does not allocate a new key.
 */
public abstract class ObjectPool<T extends Poolable> {
    public static final int MAX_SIZE = 20;
    public final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

    public abstract T create();

    public T get() {
        T result = keyPool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void offer(T key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }
}
