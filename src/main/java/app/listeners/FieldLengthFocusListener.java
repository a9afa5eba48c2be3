/*
 * Checks the length of one onboarding text field when it loses focus, restyling the input and
 * setting an error on a TextView. The first constructor reads the minimum and maximum from the
 * profile field through helper methods and takes the EditText out of a counter view. The second
 * constructor takes the bounds and the input directly. onFocusChange does nothing while focus is
 * being gained.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.CommonUtils2;
import kotlin.text.StringsKt;

import com.torritra.exin2022.R;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.torritra.customview.CustomEditTextWithCounter;

public final class FieldLengthFocusListener implements View.OnFocusChangeListener {
    public final EditText inputView;
    public final int maxLength;
    public final UserProfileFieldsItem field;
    public final OnBoardingActivity activity;
    public final TextView errorView;
    public final int minLength;
    /**
     * A shared holder whose element is read at every focus loss, so a word put into it after
     * construction still reaches the error message.
     */
    public final ObjectRef isCharOrNumber;

    public FieldLengthFocusListener(UserProfileFieldsItem field, OnBoardingActivity activity, CustomEditTextWithCounter input, TextView errorView, ObjectRef isCharOrNumber) {
        this.field = field;
        this.activity = activity;
        this.inputView = input.getEditTextView();
        this.errorView = errorView;
        this.isCharOrNumber = isCharOrNumber;
        String max = FieldLengthHelper.getMaxLength(field);
        String min = FieldValueHelper.getMinLength(field);
        Integer maxValue = max == null ? null : StringsKt.toIntOrNull(max);
        Integer minValue = min == null ? null : StringsKt.toIntOrNull(min);
        // A missing or non-numeric bound becomes 0. With maxLength 0 any non-empty text counts as
        // too long, and with minLength 0 the too-short check never fires.
        this.maxLength = maxValue == null ? 0 : maxValue;
        this.minLength = minValue == null ? 0 : minValue;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EditText inputView = this.inputView;
        int i = this.maxLength;
        UserProfileFieldsItem profileField = this.field;
        OnBoardingActivity this$0 = this.activity;
        TextView tv_errorView = this.errorView;
        int i2 = this.minLength;
        ObjectRef isCharOrNumber = this.isCharOrNumber;
        int i3 = OnBoardingActivity.DEFAULT_FLAG;
        if (!z) {
            int length = StringsKt.trim(inputView.getText().toString()).toString().length();
            // Fails when the trimmed length exceeds maxLength (for example 11 characters against
            // 10), when non-empty text is shorter than minLength, or when a required field is empty.
            if (length > i || (length > 0 && length < i2) || (length == 0 && kotlin.jvm.internal.Intrinsics.areEqual(profileField.isRequired(), "YES"))) {
                CommonUtils2 commonUtils = CommonUtils2.INSTANCE;
                // On failure the input gets background style 2, and the error combines the field
                // name, the minimum formatted by CommonUtils2.formatCount and the holder's current
                // word. The passing path below uses style 1 and clears the error.
                commonUtils.setBackgroundStyle(this$0, inputView, 2);
                tv_errorView.setError(this$0.getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, profileField.getFieldName(), CommonUtils2.formatCount(commonUtils, i2, null, null, 6), isCharOrNumber.element));
                return;
            }
            CommonUtils2.INSTANCE.setBackgroundStyle(this$0, inputView, 1);
            tv_errorView.setError(null);
        }
    }

    public FieldLengthFocusListener(EditText editText, int i, UserProfileFieldsItem profileField, OnBoardingActivity onBoardingActivity, TextView textView, int i2, ObjectRef isCharOrNumber) {
        this.inputView = editText;
        this.maxLength = i;
        this.field = profileField;
        this.activity = onBoardingActivity;
        this.errorView = textView;
        this.minLength = i2;
        this.isCharOrNumber = isCharOrNumber;
    }
}
