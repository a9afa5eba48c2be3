package app.observers;

import androidx.databinding.b_2;

import com.torritra.models.common.CommonResponse;

public final class ErrorTextKt {
    /**
     * Unlike getErrorMessageText, the message is returned as is, without String.valueOf, so it is
     * never turned into "null".
     */
    public static final String getErrorMessage(CommonResponse response) {
        String message = response.getError().getMessage();
        b_2.p(message);
        return message;
    }
}
