/*
 * Walks a character sequence one piece at a time. Subclasses locate each separator, and
 * computeNext returns the text between separators. The position is kept in offset, and the
 * iteration ends with endOfData once offset is -1.
 */
package ads.client;

abstract class SplittingIterator extends AbstractSplitIterator {
    int offset = 0;
    final SeparatorMatcher matcher;
    /**
     * Counts the pieces still allowed; starting at Integer.MAX_VALUE, it is decremented after each
     * piece until it reaches 1.
     */
    int limit;
    final CharSequence sequence;

    protected SplittingIterator(Splitter splitter, CharSequence charSequence) {
        this.matcher = Splitter.getMatcher(splitter);
        this.limit = Integer.MAX_VALUE;
        this.sequence = charSequence;
    }

    @Override
    protected final Object computeNext() {
        int start = this.offset;
        int end;
        while (true) {
            int current = this.offset;
            if (current == -1) {
                endOfData();
                return null;
            }
            end = findSeparatorStart(current);
            int next;
            // No further separator, so this piece runs to the end. With a comma-matching subclass,
            // "a,b" gives "a", then a call with start 2 gives "b"; "a," gives "a" then ""; and ""
            // gives one empty piece.
            if (end == -1) {
                end = this.sequence.length();
                this.offset = -1;
                next = -1;
            } else {
                next = findSeparatorEnd(end);
                this.offset = next;
            }
            // next equals start only when a zero-length separator sits at the piece's start.
            // Moving offset one step past it keeps the same start, so no empty piece is produced,
            // and moving past the length ends the iteration.
            if (next != start) {
                break;
            }
            next++;
            this.offset = next;
            if (next > this.sequence.length()) {
                this.offset = -1;
            }
        }
        // only the edge characters are read; nothing is trimmed
        if (start < end) {
            this.sequence.charAt(start);
        }
        if (start < end) {
            this.sequence.charAt(end - 1);
        }
        // At limit 1 the current piece takes the rest of the sequence. For example, with limit 2
        // and a comma separator, "a,b,c" gives "a" and then "b,c".
        if (this.limit == 1) {
            end = this.sequence.length();
            this.offset = -1;
            if (end > start) {
                this.sequence.charAt(end - 1);
            }
        } else {
            this.limit--;
        }
        return this.sequence.subSequence(start, end).toString();
    }

    /**
     * computeNext expects the index just past a separator here, and from findSeparatorStart the
     * index of the next separator at or after start, or -1 when there is none.
     */
    abstract int findSeparatorEnd(int separatorStart);

    abstract int findSeparatorStart(int start);
}
