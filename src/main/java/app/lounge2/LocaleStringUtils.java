/*
 * Upper-cases title in the given locale, then returns what CommonUtils2.buildProfileImageUrl makes
 * of key, the upper-cased title and flag.
 */
package app.lounge2;

import app.ui.CommonUtils2;

import java.util.Locale;

public final class LocaleStringUtils {
    public static String calc(String title, Locale locale, String expressionText, CommonUtils2 utils, String key, boolean flag) {
        String strUpperCase = title.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strUpperCase, expressionText);
        return utils.buildProfileImageUrl(key, strUpperCase, flag);
    }
}
