/*
 * Toggles password masking on the ChangePasswordActivity's two password fields when a touch is
 * released over a field's trailing icon. Kind 0 handles the confirm-new-password field, and any
 * other kind handles the new-password field. Each toggle switches the input type between plain
 * text and password, moves the cursor to the end, and replaces and tints the lock and eye icons to
 * show the new state. Touches anywhere else return false, so the field keeps its normal touch
 * handling.
 */
package app.ui.auth;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.ui.CommonUtils2;

import com.torritra.exin2022.R;
import com.torritra.theme.views.CustomThemeEditText;
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity;

import androidx.core.content.ContextCompat;

public final class PasswordToggleListener implements View.OnTouchListener {
    /**
     * 0 selects the confirm-new-password field; every other value selects the new-password field.
     */
    public final int kind;
    public final ChangePasswordActivity activity;

    public PasswordToggleListener(ChangePasswordActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns true only when the release lands on the icon and the toggle runs. On every ACTION_UP
     * the field must have a drawable at index 2, because a null one there throws
     * NullPointerException when its bounds are read.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 0: {
                // activity is the ChangePasswordActivity given at construction;
                // checkNotNullParameter throws if it was null.
                ChangePasswordActivity activity = this.activity;
                // Each branch decides from the masking state of its own field.
                int i = ChangePasswordActivity.DEFAULT_STATE;
                // Action 1 is MotionEvent.ACTION_UP, and index 2 of getCompoundDrawables is the
                // right-hand drawable. For example, a 600 px field with a 48 px icon toggles when
                // x is 552 or more.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A touch released over the trailing drawable toggles the password visibility
                if (event.getAction() == 1 && event.getX()
                        >= activity.getBinding().edtConfirmNewPassword.getWidth() - activity.getBinding().edtConfirmNewPassword.getCompoundDrawables()[2].getBounds().width()) {
                    // A PasswordTransformationMethod means the text is currently masked, so this
                    // branch reveals it.
                    if (activity.getBinding().edtConfirmNewPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        // Input type 1 is TYPE_CLASS_TEXT, which shows the characters as they are
                        // typed.
                        activity.getBinding().edtConfirmNewPassword.setInputType(1);
                        EditText editText = activity.getBinding().edtConfirmNewPassword;
                        Editable text = activity.getBinding().edtConfirmNewPassword.getText();
                        // The selection is set to the text length so the cursor stays at the end
                        // after the input type changes; null text gives position 0.
                        editText.setSelection(text != null ? text.length() : 0);
                        EditText drawableTarget = activity.getBinding().edtConfirmNewPassword;
                        // In this field, ic_eye on the right with ic_lock on the left is the icon
                        // set for unmasked text.
                        drawableTarget.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_lock), null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_eye), null);
                        CommonUtils2 commonUtils = CommonUtils2.instance;
                        CustomThemeEditText confirmField = activity.getBinding().edtConfirmNewPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmField, "binding.edtConfirmNewPassword");
                        CommonUtils2.tintCompoundDrawables(commonUtils, activity, confirmField, R.drawable.ic_lock, R.drawable.ic_eye, false, null, 0, 0, 240);
                        activity.getBinding().edtConfirmNewPassword.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_lock), null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_eye), null);
                        CustomThemeEditText confirmFieldAgain = activity.getBinding().edtConfirmNewPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmFieldAgain, "binding.edtConfirmNewPassword");
                        CommonUtils2.tintCompoundDrawables(commonUtils, activity, confirmFieldAgain, R.drawable.ic_lock, R.drawable.ic_eye, false, null, 0, 0, 240);
                    } else {
                        // Input type 129 is TYPE_CLASS_TEXT combined with
                        // TYPE_TEXT_VARIATION_PASSWORD (1 + 128), which masks the text again.
                        activity.getBinding().edtConfirmNewPassword.setInputType(129);
                        EditText editText = activity.getBinding().edtConfirmNewPassword;
                        Editable text = activity.getBinding().edtConfirmNewPassword.getText();
                        editText.setSelection(text != null ? text.length() : 0);
                        EditText drawableTarget = activity.getBinding().edtConfirmNewPassword;
                        // ic_eye_close on the right marks the masked state.
                        drawableTarget.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_lock), null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_eye_close), null);
                        CommonUtils2 commonUtils = CommonUtils2.instance;
                        CustomThemeEditText confirmField = activity.getBinding().edtConfirmNewPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmField, "binding.edtConfirmNewPassword");
                        CommonUtils2.tintCompoundDrawables(commonUtils, activity, confirmField, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                        activity.getBinding().edtConfirmNewPassword.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_lock), null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_eye_close), null);
                        CustomThemeEditText confirmFieldAgain = activity.getBinding().edtConfirmNewPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmFieldAgain, "binding.edtConfirmNewPassword");
                        CommonUtils2.tintCompoundDrawables(commonUtils, activity, confirmFieldAgain, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                    }
                } else {
                    // Not consumed: returning false lets the EditText handle the touch itself, so
                    // typing and placing the cursor still work.
                    handled = false;
                }
                // true tells the view system the touch was consumed, so the field does not also
                // handle this release.
                return handled;
            } default: {
                // Same steps as case 0, applied to edtNewPassword. Here the unmasked icon is
                // ic_eye_open rather than ic_eye, and each state sets and tints its icons once.
                ChangePasswordActivity activity = this.activity;
                int i2 = ChangePasswordActivity.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A touch released over the trailing drawable toggles the password visibility
                if (event.getAction() == 1 && event.getX()
                        >= activity.getBinding().edtNewPassword.getWidth() - activity.getBinding().edtNewPassword.getCompoundDrawables()[2].getBounds().width()) {
                    if (activity.getBinding().edtNewPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        activity.getBinding().edtNewPassword.setInputType(1);
                        EditText editText = activity.getBinding().edtNewPassword;
                        Editable text = activity.getBinding().edtNewPassword.getText();
                        // Keeps the cursor at the end of the text after the input type changes;
                        // empty or null text puts it at 0.
                        editText.setSelection(text != null ? text.length() : 0);
                        EditText drawableTarget = activity.getBinding().edtNewPassword;
                        drawableTarget.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_lock), null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_eye_open), null);
                        CommonUtils2 commonUtils = CommonUtils2.instance;
                        CustomThemeEditText newPasswordField = activity.getBinding().edtNewPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newPasswordField, "binding.edtNewPassword");
                        CommonUtils2.tintCompoundDrawables(commonUtils, activity, newPasswordField, R.drawable.ic_lock, R.drawable.ic_eye_open, false, null, 0, 0, 240);
                    } else {
                        // Masks again with 129, the text-password input type, so the next toggle
                        // finds the field hidden.
                        activity.getBinding().edtNewPassword.setInputType(129);
                        EditText editText = activity.getBinding().edtNewPassword;
                        Editable text = activity.getBinding().edtNewPassword.getText();
                        editText.setSelection(text != null ? text.length() : 0);
                        EditText drawableTarget = activity.getBinding().edtNewPassword;
                        drawableTarget.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_lock), null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_eye_close), null);
                        CommonUtils2 commonUtils = CommonUtils2.instance;
                        CustomThemeEditText newPasswordField = activity.getBinding().edtNewPassword;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newPasswordField, "binding.edtNewPassword");
                        CommonUtils2.tintCompoundDrawables(commonUtils, activity, newPasswordField, R.drawable.ic_lock, R.drawable.ic_eye_close, false, null, 0, 0, 240);
                    }
                } else {
                    // Touches that are not a release over the icon pass through to the field.
                    handled = false;
                }
                return handled;
            }
        }
    }
}
