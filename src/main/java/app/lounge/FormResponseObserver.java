/*
 * LiveData observer for a QnaFragment that reacts to CommonResponse results of the question form.
 * In both kinds an error is shown as a toast on the activity's decor view. On success the first
 * kind also shows txtAskQuestion and resets the ask-question controls, while the second toasts the
 * server message unless the fragment's actionType is 4.
 */
package app.lounge;

import android.text.Editable;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import app.ui.CommonUtils2;
import android.view.View;

/**
 * Observer for QnaFragment form responses. Kind 0 shows the success layout and resets
 * the input, while other kinds only toast the message.
 */
public final class FormResponseObserver implements Observer {
    /**
     * 0 selects the reset-and-toast branch; every other value falls to default.
     */
    public final int kind;
    /**
     * Its binding, actionType and activity are read on each change, so the fragment must be
     * attached and have its view when results arrive.
     */
    public final QnaFragment owner;

    public FormResponseObserver(QnaFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // obj must be a CommonResponse in both kinds, or the cast fails with ClassCastException.
        switch (kind) {
            case 0: {
                QnaFragment fragment = owner;
                CommonResponse commonResponse = (CommonResponse) obj;
                int defaultStartIndex = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null error wins even if success is also set; its message must be non-null,
                // or the check throws.
                if (commonResponse.getError() != null) {
                    String string = commonResponse.getError().getMessage();
                    Intrinsics.checkNotNull(string);
                    CommonUtils2 cmnutil2 = CommonUtils2.instance;
                    FragmentActivity activity1 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");
                    CommonUtils2.showToastDefault(cmnutil2, activity1, string,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                }   else {
                    // txtAskQuestion is shown and the form is put back to its empty state: text
                    // cleared, actions hidden, anonymous box unchecked.
                    fragment.getBinding().txtAskQuestion.setVisibility(View.VISIBLE);
                    // getText() may return null, in which case there is nothing to clear.
                    Editable text = fragment.getBinding().edtAskQuestion.getText();
                    if (text != null) {
                        text.clear();
                    }
                    fragment.getBinding().layoutQuestionActions.setVisibility(View.GONE);
                    fragment.getBinding().chkAnonymous.setChecked(false);
                    Success success = commonResponse.getSuccess();
                    // A toast needs three things: a success object, a non-null message and a
                    // non-empty message; for example, a message of "" passes the null check but
                    // shows nothing.
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success1 = commonResponse.getSuccess();
                        String successMessage = success1 == null ? null : success1.getMessage();
                        Intrinsics.checkNotNull(successMessage);
                        // The message is fetched a second time for the toast and checked once
                        // more, so both length tests see the same non-empty text.
                        if (successMessage.length() > 0) {
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            Success success2 = commonResponse.getSuccess();
                            String toastText = null;
                            if (success2 != null) {
                                toastText = success2.getMessage();
                            }
                            Intrinsics.checkNotNull(toastText);
                            if (toastText.length() > 0) {
                                Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // These steps run whether or not a toast was shown, leaving the form cleared
                    // after every success.
                    Editable text1 = fragment.getBinding().edtAskQuestion.getText();
                    if (text1 != null) {
                        text1.clear();
                    }
                    fragment.getBinding().layoutQuestionActions.setVisibility(View.GONE);
                    fragment.getBinding().chkAnonymous.setChecked(false);
                }
                return;
            }
            default: {
                QnaFragment fragment = owner;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                int defaultStartIndex2 = QnaFragment.DEFAULT_START_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The error branch matches kind 0; only the success branch differs.
                if (commonResponse2.getError() != null) {
                    String string2 = commonResponse2.getError().getMessage();
                    Intrinsics.checkNotNull(string2);
                    CommonUtils2 cmnutil = CommonUtils2.instance;
                    FragmentActivity activity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                    CommonUtils2.showToastDefault(cmnutil, activity2, string2,
                            (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                } else {
                    // Nothing in the form is reset on this path; only the toast may appear.
                    Success success = commonResponse2.getSuccess();
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success1 = commonResponse2.getSuccess();
                        String successMessage = success1 == null ? null : success1.getMessage();
                        Intrinsics.checkNotNull(successMessage);
                        // actionType 4 suppresses the toast even for a non-empty message; for
                        // example, actionType 2 with "Saved" toasts, while actionType 4 with
                        // "Saved" does not.
                        if (successMessage.length() > 0 && fragment.actionType != 4) {
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            Success success2 = commonResponse2.getSuccess();
                            String toastText = null;
                            if (success2 != null) {
                                toastText = success2.getMessage();
                            }
                            Intrinsics.checkNotNull(toastText);
                            if (toastText.length() > 0) {
                                Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
