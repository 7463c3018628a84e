/*
 * Hands out short IDs from one process-wide counter that starts at 1. Calls for both ranges
 * advance the same counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class ShortIdGenerator {

    public static AtomicInteger counter;

    static {
        AtomicInteger atomicInteger = new AtomicInteger(1);
        counter = atomicInteger;
    }

    /**
     * If another thread moved the counter after oldValue was read, the reset fails and a fresh ID
     * is drawn instead.
     */
    public static short claimId(int oldValue, short newValue, boolean lowRange) {
        if (counter.compareAndSet(oldValue, newValue)) {
            return newValue;
        }
        return nextId(lowRange);
    }

    // Low range wraps back to 2 once it reaches 1000; the other range stays within 1000..32767.
    public static short nextId(boolean lowRange) {
        // For example, a low-range call with the counter at 999 gets 1000, which resets the
        // counter and returns 2. A first high-range call gets 2, which is out of range and resets
        // to 1000.
        int next = counter.addAndGet(1);
        if (lowRange && next >= 1000) {
            return claimId(next, (short) 2, true);
        }
        if (lowRange || (next >= 1000 && next <= 32767)) {
            return (short) next;
        }
        return claimId(next, (short) 1000, false);
    }
}
