/*
 * Handles touches on text fields in four screens, choosing the branch by the kind number set by
 * the constructor used and casting the stored owner back to that screen's type. Two kinds treat a
 * finger lifted near a search field's right edge as a clear action: they empty the field and
 * notify the owner. The other two treat a lift over the field's right-hand drawable as a show/hide
 * toggle. The toggle flips the owner's passwordMaskState between 1 and 0, changes how the text is
 * displayed and redraws the icons. Any touch that is not handled returns false, so the field
 * processes it as usual.
 */
package app.chat.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.bottomsheet2.NewChatFragment;

import com.torritra.exin2022.R;
import com.torritra.ui.activity.chat.MessageListActivity;
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity;
import com.torritra.ui.activity.login.SetPasswordActivity;

import androidx.core.content.ContextCompat;

import databinding.MessageListBinding;

import app.ui.CommonUtils2;

public final class EditTextTouchListener implements View.OnTouchListener {
    /**
     * Set only by the constructors: 0 message list, 1 change password, 2 set password, 3 new chat
     * fragment; any other value makes onTouch return false.
     */
    public final int kind;
    /**
     * Holds the screen that built the listener; onTouch casts it to the type that matches kind, so
     * the two must always be set together, as the constructors do.
     */
    public final Object owner;

    public EditTextTouchListener(MessageListActivity trackingActivity) {
            this.kind = 0;
            this.owner = trackingActivity;}

    public EditTextTouchListener(ChangePasswordActivity trackingActivity) {
            this.kind = 1;
            this.owner = trackingActivity;}

    public EditTextTouchListener(SetPasswordActivity trackingActivity) {
        this.kind = 2;
        this.owner = trackingActivity;}

    public EditTextTouchListener(NewChatFragment trackingActivity) {
        this.kind = 3;
        this.owner = trackingActivity;}

    // The trailing 240 passed to tintCompoundDrawables is the default-arguments bit mask.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                final MessageListActivity messageListActivity = (MessageListActivity) this.owner;

                // Acts only when the finger lifts; down and move events fall through to return
                // false, so the field still gets its normal touch handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Compares the screen X of the touch with the field's right edge less 100
                    // pixels; with getRight() 1040 a lift at raw X 950 passes (950 >= 940), one at
                    // 900 does not.
                    if (event.getRawX() >= ((MessageListBinding) messageListActivity.getBinding()).searchBar.etSearch.getRight() - 100) {
                        ((MessageListBinding) messageListActivity.getBinding()).searchBar.etSearch.setText("");
                        // Clearing the text does not by itself end search mode, so the owner is
                        // told separately.
                        messageListActivity.setSearching(false);
                        // Returning true consumes the lift, so the field does not also treat it as
                        // an ordinary tap.
                        return true;
                    }
                }

                return false;

            }
            case 1: {

                final ChangePasswordActivity trackingActivity = (ChangePasswordActivity) this.owner;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Uses the view-relative X against the width less the right drawable's width
                    // (index 2 of getCompoundDrawables), so only a hit on the right-hand icon
                    // counts; with width 600 and a 48-wide icon, x of 552 or more toggles. The
                    // field must have a right drawable here or the lookup fails.
                    if (event.getX() >= ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.getWidth() - ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.getCompoundDrawables()[2].getBounds().width()) {

                        // State 1 is treated as masked, so this branch reveals the text and
                        // records 0; the else branch masks it again and records 1.
                        if (((ChangePasswordActivity) trackingActivity).passwordMaskState == 1) {
                            ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.setInputType(1);
                            ((ChangePasswordActivity) trackingActivity).passwordMaskState = 0;
                            EditText editText = ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword;
                            Editable text = ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.getText();
                            // Moves the cursor to the end of the text after the input type
                            // changes, using 0 when getText() yields null.
                            editText.setSelection(text != null ? text.length() : 0);
                            ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(trackingActivity, R.drawable.ic_lock), null, ContextCompat.getDrawable(trackingActivity, R.drawable.ic_eye), null);
                            // Repaints the lock and open-eye icons so the right-hand icon matches
                            // the revealed state.
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                            ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(trackingActivity, R.drawable.ic_lock), null, ContextCompat.getDrawable(trackingActivity, R.drawable.ic_eye), null);
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                        } else {
                            ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.setInputType(129);
                            ((ChangePasswordActivity) trackingActivity).passwordMaskState = 1;
                            EditText editText2 = ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword;
                            Editable text2 = ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.getText();
                            editText2.setSelection(text2 != null ? text2.length() : 0);
                            ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(trackingActivity, R.drawable.ic_lock), null, ContextCompat.getDrawable(trackingActivity, R.drawable.ic_eye_close), null);
                            // The masked state here is drawn with the closed-eye icon.
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye_close,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                            ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(trackingActivity, R.drawable.ic_lock), null, ContextCompat.getDrawable(trackingActivity, R.drawable.ic_eye_close), null);
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    ((ChangePasswordActivity) trackingActivity).getActivityBinding().etOldPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye_close,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                        }
                        // Consumed only when the icon was hit; touches elsewhere return false and
                        // edit the text normally.
                        return true;
                    }
                }

                return false;
            }
            case 2 : {
                final SetPasswordActivity trackingActivity = (SetPasswordActivity) this.owner;

                // z10 is never changed, so every path that does not toggle returns false.
                boolean z10 = false;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Tests the raw screen X against getRight() less the right drawable's width;
                    // with getRight() 1000 and a 48-wide icon, a lift at 952 or beyond toggles.
                    if (event.getRawX() >= trackingActivity.getActivityBinding().edtPassword.getRight() - trackingActivity.getActivityBinding().edtPassword.getCompoundDrawables()[2].getBounds().width()) {
                        if (trackingActivity.passwordMaskState == 1) {
                            // Removing the transformation method shows the characters plainly
                            // while the input type is left as it was.
                            trackingActivity.getActivityBinding().edtPassword.setTransformationMethod(null);
                            trackingActivity.passwordMaskState = 0;
                            EditText editText = trackingActivity.getActivityBinding().edtPassword;
                            Editable text = trackingActivity.getActivityBinding().edtPassword.getText();
                            editText.setSelection(text != null ? text.length() : 0);
                            // Here the revealed state gets the closed-eye icon, the reverse of the
                            // change-password branch.
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    trackingActivity.getActivityBinding().edtPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye_close,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    trackingActivity.getActivityBinding().edtPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye_close,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                        } else {
                            // A fresh PasswordTransformationMethod masks the characters again.
                            trackingActivity.getActivityBinding().edtPassword.setTransformationMethod(new PasswordTransformationMethod());

                            trackingActivity.passwordMaskState = 1;
                            EditText editText2 = trackingActivity.getActivityBinding().edtPassword;
                            Editable text2 = trackingActivity.getActivityBinding().edtPassword.getText();
                            editText2.setSelection(text2 != null ? text2.length() : 0);
                            // The masked state is drawn with the open-eye icon.
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    trackingActivity.getActivityBinding().edtPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                            CommonUtils2.tintCompoundDrawables(CommonUtils2.instance,
                                    trackingActivity,
                                    trackingActivity.getActivityBinding().edtPassword,
                                    R.drawable.ic_lock,
                                    R.drawable.ic_eye,
                                    false,
                                    null,
                                    0,
                                    0,
                                    240);
                        }
                        return true;
                    }
                }

                return z10;
            }
            case 3: {
                final NewChatFragment newChatFragment = (NewChatFragment) this.owner;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Same right-edge test as the message list: raw X against getRight() less 100
                    // pixels.
                    if (event.getRawX() >= newChatFragment.getBinding().searchLayout.edtTxtSearch.getRight() - 100) {
                        newChatFragment.getBinding().searchLayout.edtTxtSearch.setText("");
                        // Passes false to the fragment's icon update right after the text is
                        // cleared.
                        newChatFragment.updateSearchIcon(false);

                        return true;
                    }
                }

                return false;
            }
        }
        // Reached only when kind is outside 0 to 3; the touch is left unhandled.
        return false;

    }
}
