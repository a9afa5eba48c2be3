package app.lounge2;

import app.util.StringUtils2;

public final class TextLengthUtils {
    /**
     * Length of chat after StringUtils2.trim; value and paramName only go to b_2.A.
     */
    public static int calc(String value, String paramName, String chat) {
        androidx.databinding.b_2.A(value, paramName);
        return StringUtils2.trim(chat).toString().length();
    }
}
