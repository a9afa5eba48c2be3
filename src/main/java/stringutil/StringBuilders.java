package stringutil;

/**
 * Appends two strings to a builder and returns the whole text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAndToString(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
