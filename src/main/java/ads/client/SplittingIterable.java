/*
 * Lazy iterable over a character sequence split by a splitter. Each iterator() call starts a new
 * split through Splitter.iteratorFor, so the pieces can be walked more than once.
 */
package ads.client;

import java.util.Iterator;

final class SplittingIterable implements Iterable {
    final CharSequence sequence;
    final Splitter splitter;

    SplittingIterable(Splitter splitter, CharSequence charSequence) {
        this.sequence = charSequence;
        this.splitter = splitter;
    }

    @Override
    public final Iterator iterator() {
        return Splitter.iteratorFor(this.splitter, this.sequence);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        Joiner.appendTo(stringBuilder, this, ", ");
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
