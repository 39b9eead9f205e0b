/*
 * Splits a character sequence at every occurrence of one character. split() returns an iterable
 * whose iterators are made by the stored strategy, and each iterator locates separators with a
 * SeparatorMatcher.
 */
package ads.client;

import java.util.Iterator;

/**
 * Splits sequences at a separator character, keeping empty pieces.
 */
public final class Splitter {
    private final SeparatorMatcher matcher;
    /**
     * Builds the iterator for one pass over a sequence; on() supplies the single-character
     * version.
     */
    private final SplitStrategy strategy;

    private Splitter(SeparatorMatcher matcher, SplitStrategy strategy) {
        this.matcher = matcher;
        this.strategy = strategy;
    }

    public static Splitter on(char separator) {
        return new Splitter(new SeparatorMatcher(separator), (splitter, sequence) -> new SplittingIterator(splitter, sequence) {
            @Override
            int findSeparatorStart(int start) {
                return matcher.indexIn(sequence, start);
            }

            @Override
            int findSeparatorEnd(int separatorStart) {
                // A separator is one character wide, so the next piece begins one index past the
                // separator's start.
                return separatorStart + 1;
            }
        });
    }

    /**
     * Gives a lazy view: the sequence is split anew on each iteration.
     */
    public Iterable split(CharSequence sequence) {
        return new SplittingIterable(this, sequence);
    }

    static Iterator iteratorFor(Splitter splitter, CharSequence sequence) {
        return splitter.strategy.split(splitter, sequence);
    }

    static SeparatorMatcher getMatcher(Splitter splitter) {
        return splitter.matcher;
    }
}
