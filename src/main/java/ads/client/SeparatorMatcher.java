package ads.client;

/**
 * Finds a separator character in a sequence.
 */
final class SeparatorMatcher {
    private final char separator;

    SeparatorMatcher(char separator) {
        this.separator = separator;
    }

    /**
     * Returns the index of the first separator at or after start, or -1 when there is none.
     */
    int indexIn(CharSequence sequence, int start) {
        // A start at or past the length returns -1 without looking at any character.
        for (int i = start; i < sequence.length(); i++) {
            if (sequence.charAt(i) == separator) {
                return i;
            }
        }
        return -1;
    }
}
