/*
 * Circular array queue base that adds a cached producer index. lvProducerIndexCache reads it and
 * svProducerIndexCache writes it through a volatile field. Subclasses supply the queue operations.
 */
package unnamed;

import rx.internal.util.SuppressAnimalSniffer;
import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;

@SuppressAnimalSniffer
public abstract class ProducerIndexedQueue<E> extends ConcurrentCircularArrayQueue<E> {

    private volatile long producerIndexCache;

    public ProducerIndexedQueue(int capacity) {
        super(capacity);
    }

    public final long lvProducerIndexCache() {
        return producerIndexCache;
    }

    public final void svProducerIndexCache(long v) {
        producerIndexCache = v;
    }
}
