package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Holds the request tasks handed over for sending and the responses handed over for delivery,
 * in order, until the link takes them.
 */
public class EventBus2 {
    public static final EventBus2 INSTANCE = new EventBus2();
    public final Queue<BaseRequestTask> outgoing = new ArrayDeque<>();
    public final Queue<BaseValueReader.ActionResult> incoming = new ArrayDeque<>();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public synchronized void send(BaseRequestTask task) {
        outgoing.add(task);
    }

    public synchronized void dispatch(BaseValueReader.ActionResult result) {
        incoming.add(result);
    }
}
