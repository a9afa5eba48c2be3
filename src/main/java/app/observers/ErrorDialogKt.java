/*
 * Passes fragment, error and the text of response's error message to commonUtils.handleError;
 * String.valueOf turns a null message into the text "null".
 */
package app.observers;

import androidx.fragment.app.FragmentActivity;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.error.Error;

import app.ui.CommonUtils2;

public final class ErrorDialogKt {
    public static final void showError(CommonResponse response, CommonUtils2 commonUtils, FragmentActivity fragment, Error error) {
        commonUtils.handleError(fragment, error, String.valueOf(response.getError().getMessage()));
    }
}
