/*
 * Handles touches near the right edge of EditText fields on three screens, picked by the
 * constructor used. For SetPasswordActivity (kind 0) and SignUpActivity (kind 1), lifting the
 * finger over the right-hand compound drawable toggles one field between masked and plain text. It
 * also flips the activity's passwordState, keeps the cursor at the end and swaps the eye icon. For
 * PeopleFilterFragment (kind 2), lifting within 100 pixels of the search field's right edge clears
 * the search text. Returning true consumes the event, so a tap on the icon does not also go on to
 * the field's normal touch handling.
 */
package app.login;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeEditText;
import com.torritra.ui.activity.login.SetPasswordActivity;
import com.torritra.ui.activity.signup.SignUpActivity;

import app.lounge.PeopleFilterFragment;
import app.ui.CommonUtils2;

/**
 * Handles taps on the trailing icon of a field: toggles password visibility
 * (kinds 0 and 1) or clears the search text (kind 2).
 */
public final class PasswordVisibilityTouchListener implements View.OnTouchListener {
    /**
     * Fixed by whichever constructor ran; it decides how target is cast in onTouch.
     */
    public final int kind;
    /**
     * Held as Object because the three owners share no common type; each branch casts it back.
     */
    public final Object target;

    public PasswordVisibilityTouchListener(SetPasswordActivity setPasswordActivity) {
        this.kind = 0;
        this.target = setPasswordActivity;
    }

    public PasswordVisibilityTouchListener(SignUpActivity signUpActivity) {
        this.kind = 1;
        this.target = signUpActivity;
    }

    public PasswordVisibilityTouchListener(PeopleFilterFragment peopleFilterFragment) {
        this.kind = 2;
        this.target = peopleFilterFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        boolean handled = false;
        switch (kind) {
            case 0:
                SetPasswordActivity setPasswordActivity = (SetPasswordActivity) target;
                int setPasswordScreenId = SetPasswordActivity.SCREEN_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setPasswordActivity, "this$0");
                // Action 1 is ACTION_UP, so the toggle fires once per tap, on release. Index 2 of
                // getCompoundDrawables is the right-hand drawable, so the hit area starts one icon
                // width left of the field's right edge. For example, a right edge of 900 and an
                // icon 60 wide give a threshold of 840.
                if (motionEvent.getAction() == 1 && motionEvent.getRawX() >= ((float) (setPasswordActivity.getBinding().etConfirmPassword.getRight() - setPasswordActivity.getBinding().etConfirmPassword.getCompoundDrawables()[2].getBounds().width()))) {
                    // passwordState 1 means the text is masked. This branch unmasks it and records
                    // 0; the other branch masks it and records 1.
                    if (setPasswordActivity.passwordState == 1) {
                        // A null transformation method shows the raw characters.
                        setPasswordActivity.getBinding().etConfirmPassword.setTransformationMethod(null);
                        setPasswordActivity.passwordState = 0;
                        CustomThemeEditText passwordField = setPasswordActivity.getBinding().etConfirmPassword;
                        Editable text = setPasswordActivity.getBinding().etConfirmPassword.getText();
                        // Changing the transformation method can move the cursor, so it is placed
                        // after the last character; null text puts it at 0.
                        int selection = 0;
                        if (text != null) {
                            selection = text.length();
                        }
                        passwordField.setSelection(selection);
                        CommonUtils2 utils = CommonUtils2.instance;
                        CustomThemeEditText iconField = setPasswordActivity.getBinding().etConfirmPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconField, "binding.etConfirmPassword");
                        // The closed-eye drawable is applied with ic_lock to mark the field as
                        // showing plain text.
                        CommonUtils2.tintCompoundDrawables(utils, setPasswordActivity, iconField, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                        CustomThemeEditText repeatIconField = setPasswordActivity.getBinding().etConfirmPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(repeatIconField, "binding.etConfirmPassword");
                        CommonUtils2.tintCompoundDrawables(utils, setPasswordActivity, repeatIconField, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                    } else {
                        // A new PasswordTransformationMethod masks the text again.
                        setPasswordActivity.getBinding().etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
                        setPasswordActivity.passwordState = 1;
                        CustomThemeEditText passwordField = setPasswordActivity.getBinding().etConfirmPassword;
                        Editable text = setPasswordActivity.getBinding().etConfirmPassword.getText();
                        int selection = 0;
                        if (text != null) {
                            selection = text.length();
                        }
                        passwordField.setSelection(selection);
                        CommonUtils2 utils = CommonUtils2.instance;
                        CustomThemeEditText iconField = setPasswordActivity.getBinding().etConfirmPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconField, "binding.etConfirmPassword");
                        // The open-eye drawable marks the field as masked.
                        CommonUtils2.tintCompoundDrawables(utils, setPasswordActivity, iconField, R.drawable.ic_lock, R.drawable.ic_eye, false, null, 0, 0, 240);
                        CustomThemeEditText repeatIconField = setPasswordActivity.getBinding().etConfirmPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(repeatIconField, "binding.etConfirmPassword");
                        CommonUtils2.tintCompoundDrawables(utils, setPasswordActivity, repeatIconField, R.drawable.ic_lock, R.drawable.ic_eye, false, null, 0, 0, 240);
                    }
                    // Set only inside the hit test, so taps elsewhere in the field are not
                    // consumed.
                    handled = true;
                }
                return handled;
            case 1:
                SignUpActivity signUpActivity = (SignUpActivity) target;
                int signUpScreenId = SignUpActivity.SCREEN_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                // The same right-drawable hit test as on the set-password screen, here on the
                // sign-up password field.
                if (motionEvent.getAction() == 1 && motionEvent.getRawX() >= ((float) (signUpActivity.getBinding().edtPassword.getRight() - signUpActivity.getBinding().edtPassword.getCompoundDrawables()[2].getBounds().width()))) {
                    // passwordState has the same meaning as in kind 0: 1 is masked, 0 is plain
                    // text.
                    if (signUpActivity.passwordState == 1) {
                        signUpActivity.getBinding().edtPassword.setTransformationMethod(null);
                        signUpActivity.passwordState = 0;
                        CustomThemeEditText passwordField = signUpActivity.getBinding().edtPassword;
                        Editable text = signUpActivity.getBinding().edtPassword.getText();
                        int selection = 0;
                        // The cursor goes to the end after the transformation change; null text
                        // puts it at 0.
                        if (text != null) {
                            selection = text.length();
                        }
                        passwordField.setSelection(selection);
                        CommonUtils2 utils = CommonUtils2.instance;
                        CustomThemeEditText iconField = signUpActivity.getBinding().edtPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconField, "binding.edtPassword");
                        // The closed-eye drawable marks plain text on the sign-up field.
                        CommonUtils2.tintCompoundDrawables(utils, signUpActivity, iconField, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                        CustomThemeEditText repeatIconField = signUpActivity.getBinding().edtPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(repeatIconField, "binding.edtPassword");
                        CommonUtils2.tintCompoundDrawables(utils, signUpActivity, repeatIconField, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                    } else {
                        signUpActivity.getBinding().edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                        signUpActivity.passwordState = 1;
                        CustomThemeEditText passwordField = signUpActivity.getBinding().edtPassword;
                        Editable text = signUpActivity.getBinding().edtPassword.getText();
                        int selection = 0;
                        if (text != null) {
                            selection = text.length();
                        }
                        passwordField.setSelection(selection);
                        CommonUtils2 utils = CommonUtils2.instance;
                        CustomThemeEditText iconField = signUpActivity.getBinding().edtPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconField, "binding.edtPassword");
                        // The open-eye drawable marks masked text on the sign-up field.
                        CommonUtils2.tintCompoundDrawables(utils, signUpActivity, iconField, R.drawable.ic_lock, R.drawable.ic_eye, false, null, 0, 0, 240);
                        CustomThemeEditText repeatIconField = signUpActivity.getBinding().edtPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(repeatIconField, "binding.edtPassword");
                        CommonUtils2.tintCompoundDrawables(utils, signUpActivity, repeatIconField, R.drawable.ic_lock, R.drawable.ic_eye, false, null, 0, 0, 240);
                    }
                    // Only a lift inside the icon area reaches here, so other touches on the
                    // password field stay unconsumed.
                    handled = true;
                }
                return handled;
            default:
                PeopleFilterFragment peopleFilterFragment = (PeopleFilterFragment) target;
                PeopleFilterFragment.Companion companion = PeopleFilterFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peopleFilterFragment, "this$0");
                // The search field uses a fixed 100-pixel zone instead of measuring its drawable.
                // For example, a right edge of 700 means any lift at x 600 or more clears the
                // text.
                if (motionEvent.getAction() == 1 && motionEvent.getRawX() >= ((float) (peopleFilterFragment.getFragmentLayoutBinding().etSearch.getRight() - 100))) {
                    // Setting "" empties the query, and the event is then consumed.
                    peopleFilterFragment.getFragmentLayoutBinding().etSearch.setText("");
                    handled = true;
                }
                return handled;
        }
    }
}
