/*
 * Checks that a split result is a lazy view that can be iterated many times. The text is read only
 * when an iterator is made, so text appended after split still counts. Each iterator keeps its own
 * position, and empty pieces are kept.
 */
package ads.client;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SplittingIterableTest {
    private static List<Object> pieces(Iterator iterator) {
        List<Object> pieces = new ArrayList<>();
        iterator.forEachRemaining(pieces::add);
        return pieces;
    }

    @Test
    public void splitsLazilyKeepingEmptyPiecesAndStartsAfreshEachTime() {
        StringBuilder sequence = new StringBuilder();
        Iterable split = Splitter.on(',').split(sequence);
        // The text is appended after split was called, yet the first iterator still sees it.
        sequence.append("a,b,,c");
        Iterator first = split.iterator();
        assertEquals("a", first.next());
        assertEquals(Arrays.asList("a", "b", "", "c"), pieces(split.iterator()));
        assertEquals(Arrays.asList("b", "", "c"), pieces(first));
        assertFalse(first.hasNext());
        // Asking a second time gives the same string, so toString starts a fresh pass over the
        // text.
        assertEquals("[a, b, , c]", split.toString());
        assertEquals("[a, b, , c]", split.toString());
        // A trailing separator gives an empty last piece, and empty input gives one empty piece,
        // not none.
        assertEquals(Arrays.asList("a", ""), pieces(Splitter.on(',').split("a,").iterator()));
        assertEquals(Arrays.asList(""), pieces(Splitter.on(',').split("").iterator()));
    }
}
