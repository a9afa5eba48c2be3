/*
 * Lowercases a string in the given locale, checks the result non-null under message s2, and
 * reports whether the pattern matches all of it.
 */
package app.listeners;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class RegexUtils {
    public static final boolean matchesLowercase2(final String s, final Locale locale, final String s2, final Pattern pattern) {
        final String lowerCase = s.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue((Object)lowerCase, s2);
        return pattern.matcher(lowerCase).matches();
    }
}
