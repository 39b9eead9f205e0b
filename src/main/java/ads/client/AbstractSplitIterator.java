/*
 * Lazy iterator: hasNext() pulls one element from computeNext() and caches it until next() hands
 * it out. Once computeNext() calls endOfData(), that call's result is dropped and every later
 * hasNext() returns false.
 */
package ads.client;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator whose elements come from computeNext(), which calls endOfData() when none is left.
 */
abstract class AbstractSplitIterator implements Iterator<Object> {
    private boolean done;
    private boolean ready;
    private Object next;

    protected abstract Object computeNext();

    protected final void endOfData() {
        done = true;
    }

    @Override
    public final boolean hasNext() {
        if (!ready && !done) {
            next = computeNext();
            ready = !done;
        }
        return ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
