/*
 * Returns text's length minus offset and throws when text is null; for example, "hello" with
 * offset 2 gives 3.
 */
package app.lounge2;

public final class LengthUtils {
    public static int conforms(String text, int offset) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(text);
        return text.length() - offset;
    }
}
