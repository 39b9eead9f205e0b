package ads.client;

import java.util.Iterator;

/**
 * Appends the parts of an iterable with a separator between them.
 */
final class Joiner {
    static void appendTo(StringBuilder builder, Iterable parts, String separator) {
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            // The separator goes only between parts: "a","b" gives "a,b", and no parts append
            // nothing.
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
    }
}
