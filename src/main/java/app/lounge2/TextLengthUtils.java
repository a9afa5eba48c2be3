package app.lounge2;

import app.util.StringUtils2;

public final class TextLengthUtils {
    /**
     * Length of chat after StringUtils2.trim; value and paramName only go to Intrinsics.checkNotNullParameter.
     */
    public static int calc(String value, String paramName, String chat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
        return StringUtils2.trim(chat).toString().length();
    }
}
