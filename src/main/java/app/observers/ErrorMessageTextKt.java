/*
 * Returns response's error message as text, and a null message becomes "null".
 */
package app.observers;

import com.torritra.models.common.CommonResponse;

public final class ErrorMessageTextKt {
    public static final String getErrorMessageText(CommonResponse response) {
        return String.valueOf(response.getError().getMessage());
    }
}
