/*
 * Produces an iterator of pieces for one splitter and character sequence.
 */
package ads.client;

import java.util.Iterator;

interface SplitStrategy {
    Iterator split(Splitter splitter, CharSequence charSequence);
}
