package app.lounge2;

import kotlin.text.StringsKt;

public final class TextLengthUtils {
    /**
     * Length of chat after StringsKt.trim; value and paramName only go to Intrinsics.checkNotNullParameter.
     */
    public static int calc(String value, String paramName, String chat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
        return StringsKt.trim(chat).toString().length();
    }
}
