/*
 * A single touch listener serves three screens, and the constructor overload used decides the
 * screen and fixes mMode. On login and sign-up it treats a finger lift over the password field's
 * right-hand drawable as a tap on the eye icon. Such a tap toggles between masked and plain text,
 * keeps the cursor at the end, and swaps the icon. On search, a finger lift within 100 pixels of
 * the search field's right edge clears the text. onTouch returns true only for a handled tap, so
 * every other touch goes on to the view's normal handling.
 */
package app.login;

import android.view.View;

import com.torritra.theme.views.CustomThemeEditText;

public final class PasswordToggleListener implements View.OnTouchListener {

    /**
     * Set only by the constructors: 0 for LoginActivity, 1 for SearchActivity and 2 for
     * SignUpActivity.
     */
    public final int mMode;
    /**
     * Stored as Object and cast in onTouch according to mMode, so the mode and the target type
     * always match.
     */
    public final Object target;

    public PasswordToggleListener(com.torritra.ui.activity.search.SearchActivity target) {
        mMode = 1;
        this.target = target;
    }

    public PasswordToggleListener(com.torritra.ui.activity.login.LoginActivity target) {
        mMode = 0;
        this.target = target;
    }

    public PasswordToggleListener(com.torritra.ui.activity.signup.SignUpActivity target) {
        mMode = 2;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        switch (mMode) {
            case 0:  // LoginActivity
            {
                final com.torritra.ui.activity.login.LoginActivity loginActivity = (com.torritra.ui.activity.login.LoginActivity) this.target;
                // The hit test compares the event's raw X with the field's right edge minus the
                // width of the right compound drawable, which is slot 2 of the array. For example,
                // a right edge of 1000 and a 60-pixel icon accept x at 940 or more. The field must
                // have a right drawable, because the slot is read without a null check.
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP &&
                        motionEvent.getRawX() >= (loginActivity.getBinding4()
                                .edtPassword.getRight() - loginActivity
                                .getBinding4().edtPassword.getCompoundDrawables()[2]
                                .getBounds().width())) {
                    // loginMode 1 means the text is masked; clearing the transformation shows
                    // plain text, sets the mode to 0 and shows the closed-eye icon.
                    if (loginActivity.loginMode == 1) {
                        loginActivity.getBinding4().edtPassword.setTransformationMethod(null);
                        loginActivity.loginMode = 0;
                        android.widget.EditText editText = loginActivity.getBinding4().edtPassword;
                        // Places the cursor after the last character, or at 0 when there is no
                        // text, so the toggle never leaves it at an odd place.
                        editText.setSelection(
                                editText.getText() != null ? editText.getText().length() : 0
                        );
                        app.ui.CommonUtils2.tintCompoundDrawables(app.ui.CommonUtils2.instance,
                                loginActivity,
                                loginActivity.getBinding4().edtPassword,
                                com.torritra.exin2022.R.drawable.ic_lock,
                                com.torritra.exin2022.R.drawable.ic_eye_close,
                                false, null, 0, 0, 240);
                    } else {
                        // Any value other than 1 counts as unmasked, so this branch masks the
                        // field, sets the mode to 1 and shows the open-eye icon.
                        loginActivity.getBinding4().edtPassword.setTransformationMethod(new android.text.method.PasswordTransformationMethod());
                        loginActivity.loginMode = 1;
                        android.widget.EditText editText = loginActivity.getBinding4().edtPassword;
                        editText.setSelection(
                                editText.getText() != null ? editText.getText().length() : 0
                        );
                        app.ui.CommonUtils2.tintCompoundDrawables(app.ui.CommonUtils2.instance,
                                loginActivity,
                                loginActivity.getBinding4().edtPassword,
                                com.torritra.exin2022.R.drawable.ic_lock,
                                com.torritra.exin2022.R.drawable.ic_eye,
                                false, null, 0, 0, 240);
                    }
                    // Consumes the handled tap so the EditText does not also process this lift.
                    return true;
                }
                // Touches that are not a lift over the icon fall through to the EditText's own
                // handling.
                return false;
            }

            case 1:  // SearchActivity
            {
                final com.torritra.ui.activity.search.SearchActivity searchActivity = (com.torritra.ui.activity.search.SearchActivity) this.target;

                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP &&
                        motionEvent.getRawX() >= (searchActivity.getBinding7()
                                .searchBar.searchEditText.getRight() - 100)) {
                    // Setting an empty string clears the search field instead of toggling
                    // anything.
                    searchActivity.getBinding7().searchBar.searchEditText.setText("");
                    return true;
                }
                return false;
            }

            default:  // SignUpActivity
            {
                final com.torritra.ui.activity.signup.SignUpActivity signUpActivity = (com.torritra.ui.activity.signup.SignUpActivity) this.target;

                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP &&
                        motionEvent.getRawX() >= (signUpActivity.getBinding().edtConfirmPassword.getRight() - signUpActivity.getBinding().edtConfirmPassword.getCompoundDrawables()[2].getBounds().width())) {
                    // Uses the same scheme as login, with passwordMode on the confirm-password
                    // field: 1 means masked, so this branch reveals the text and sets 0.
                    if (signUpActivity.passwordMode == 1) {
                        signUpActivity.getBinding().edtConfirmPassword.setTransformationMethod(null);
                        signUpActivity.passwordMode = 0;
                        CustomThemeEditText customThemeEditText = signUpActivity.getBinding().edtConfirmPassword;
                        // The length is read again through the binding, and the cursor goes to the
                        // end, or to 0 for null text.
                        customThemeEditText.setSelection(customThemeEditText.getText() != null ? signUpActivity.getBinding().edtConfirmPassword.getText().length() : 0);
                        app.ui.CommonUtils2.tintCompoundDrawables(
                                app.ui.CommonUtils2.instance,
                                signUpActivity,
                                signUpActivity.getBinding().edtConfirmPassword,
                                com.torritra.exin2022.R.drawable.ic_lock,
                                com.torritra.exin2022.R.drawable.ic_eye_close,
                                false, null, 0, 0, 240
                        );
                        app.ui.CommonUtils2.tintCompoundDrawables(
                                app.ui.CommonUtils2.instance,
                                signUpActivity,
                                signUpActivity.getBinding().edtConfirmPassword,
                                com.torritra.exin2022.R.drawable.ic_lock,
                                com.torritra.exin2022.R.drawable.ic_eye_close,
                                false, null, 0, 0, 240
                        );
                    } else {
                        // Masks the confirm-password field and records mode 1 for the next tap.
                        signUpActivity.getBinding().edtConfirmPassword.setTransformationMethod(new android.text.method.PasswordTransformationMethod());
                        signUpActivity.passwordMode = 1;
                        CustomThemeEditText customThemeEditText2 = signUpActivity.getBinding().edtConfirmPassword;
                        customThemeEditText2.setSelection(customThemeEditText2.getText() != null ? signUpActivity.getBinding().edtConfirmPassword.getText().length() : 0);
                        app.ui.CommonUtils2.tintCompoundDrawables(
                                app.ui.CommonUtils2.instance,
                                signUpActivity,
                                signUpActivity.getBinding().edtConfirmPassword,
                                com.torritra.exin2022.R.drawable.ic_lock,
                                com.torritra.exin2022.R.drawable.ic_eye,
                                false, null, 0, 0, 240
                        );
                        app.ui.CommonUtils2.tintCompoundDrawables(
                                app.ui.CommonUtils2.instance,
                                signUpActivity,
                                signUpActivity.getBinding().edtConfirmPassword,
                                com.torritra.exin2022.R.drawable.ic_lock,
                                com.torritra.exin2022.R.drawable.ic_eye,
                                false, null, 0, 0, 240
                        );
                    }
                    // As on login, only a lift over the icon is consumed.
                    return true;
                }
                return false;
            }
        }
    }
}
