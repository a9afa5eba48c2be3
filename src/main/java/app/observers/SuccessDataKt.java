/*
 * Returns the data of response's success part; Intrinsics.checkNotNull throws when there is no
 * success part, so call this only for successful responses.
 */
package app.observers;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

public final class SuccessDataKt {
    public static final Object getSuccessData(CommonResponse response) {
        Success success = response.getSuccess();
        Intrinsics.checkNotNull(success);
        return success.getData();
    }
}
