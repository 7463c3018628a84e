package unnamed;

import rx.internal.util.SuppressAnimalSniffer;

@SuppressAnimalSniffer
public abstract class ProducerIndexedQueue<E> extends CircularArrayQueue<E> {

    /**
     * Volatile, so a value stored with svProducerIndexCache is visible to lvProducerIndexCache
     * calls on other threads.
     */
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
