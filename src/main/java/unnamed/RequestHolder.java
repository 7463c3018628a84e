package unnamed;

/**
 * How often a request may still be sent. next() counts one more send and returns how many sends
 * were made, or -1 once none is left.
 */
public class RequestHolder {
    public final int count;
    public int remaining;

    public RequestHolder(RequestHolder other) {
        this.count = other.count;
        this.remaining = other.remaining;
    }

    public int next() {
        if (remaining <= 0) {
            return -1;
        }
        remaining--;
        return count - remaining;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getCount() {
        return count;
    }
}
