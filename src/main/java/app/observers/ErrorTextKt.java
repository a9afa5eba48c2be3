/*
 * Returns response's error message unchanged; Intrinsics.checkNotNull throws when the message is
 * null, so this never returns null.
 */
package app.observers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.common.CommonResponse;

public final class ErrorTextKt {
    public static final String getErrorMessage(CommonResponse response) {
        String message = response.getError().getMessage();
        Intrinsics.checkNotNull(message);
        return message;
    }
}
