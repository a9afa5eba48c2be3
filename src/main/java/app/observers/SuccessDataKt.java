package app.observers;

import androidx.databinding.b_2;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

public final class SuccessDataKt {
    /**
     * Expects a response that carries a success part; getData is then read from it.
     */
    public static final Object getSuccessData(CommonResponse response) {
        Success success = response.getSuccess();
        b_2.p(success);
        return success.getData();
    }
}
