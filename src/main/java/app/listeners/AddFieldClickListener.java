/*
 * Handles taps on an "add" button that appends one more repeatable field row to a container,
 * either on the onboarding activity or on the personal info fragment. Each constructor fixes the
 * owner and sets type, and onClick uses type to call that owner's row builder, createFieldLayout
 * or createFieldRow. Both branches then hide the error view and append a row numbered one past the
 * current child count. They finish by showing or hiding the add button depending on whether the
 * row count has reached maxRows.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import listeners.GroupClickListener;
import app.profile.PersonalInfoFragment;

import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.ArrayList;

public final class AddFieldClickListener implements View.OnClickListener {
    /**
     * 0 when built for OnBoardingActivity and 1 for PersonalInfoFragment; any value other than 0
     * takes the PersonalInfoFragment branch in onClick.
     */
    public final int type;
    public final TextView errorView;
    public final LinearLayout containerLayout;
    /**
     * Held as Object and cast back in onClick according to type, so type and owner must always
     * match.
     */
    public final Object owner;
    public final UserProfileFieldsItem field;
    /**
     * Row count at which the add button is hidden, compared with the container's child count right
     * after each append.
     */
    public final int maxRows;
    public final TextView buttonView;
    /**
     * Passed unchanged to the GroupClickListener of every new row; onClick itself never compares
     * anything against it.
     */
    public final int limit;

    public AddFieldClickListener(TextView textView, LinearLayout linearLayout, OnBoardingActivity onBoardingActivity, UserProfileFieldsItem profileField, int i, TextView textView2, int i2) {
        this.type = 0;
        this.errorView = textView;
        this.containerLayout = linearLayout;
        this.owner = onBoardingActivity;
        this.field = profileField;
        this.maxRows = i;
        this.buttonView = textView2;
        this.limit = i2;
    }

    public AddFieldClickListener(TextView textView, LinearLayout linearLayout, PersonalInfoFragment personalInfoFragment, UserProfileFieldsItem profileField, int i, TextView textView2, int i2) {
        this.type = 1;
        this.errorView = textView;
        this.containerLayout = linearLayout;
        this.owner = personalInfoFragment;
        this.field = profileField;
        this.maxRows = i;
        this.buttonView = textView2;
        this.limit = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TextView tv_errorView = this.errorView;
                LinearLayout ll_row_layout = this.containerLayout;
                OnBoardingActivity this$0 = (OnBoardingActivity) this.owner;
                UserProfileFieldsItem mFields = this.field;
                int i = this.maxRows;
                TextView tv_add_fields = this.buttonView;
                int i2 = this.limit;
                int i3 = OnBoardingActivity.DEFAULT_FLAG;
                tv_errorView.setVisibility(View.GONE);
                // The new row's index is the child count before the append plus one, so with two
                // rows present the row is built as number 3. It also gets an empty list and its
                // own GroupClickListener over the same container, limit and add button.
                ll_row_layout.addView(this$0.createFieldLayout(mFields, ll_row_layout.getChildCount() + 1, new ArrayList(), true, new GroupClickListener(ll_row_layout, i2, tv_add_fields)));
                // Hide the add button once the row limit is reached
                if (ll_row_layout.getChildCount() == i) {
                    tv_add_fields.setVisibility(View.GONE);
                    return;
                } else {
                    tv_add_fields.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                TextView tv_errorView2 = this.errorView;
                LinearLayout llContainer = this.containerLayout;
                PersonalInfoFragment this$02 = (PersonalInfoFragment) this.owner;
                final UserProfileFieldsItem mFields2 = this.field;
                int i4 = this.maxRows;
                TextView tv_add = this.buttonView;
                int i5 = this.limit;
                int i6 = PersonalInfoFragment.DEFAULT_INDEX;
                tv_errorView2.setVisibility(View.GONE);
                llContainer.addView(this$02.createFieldRow(mFields2, llContainer.getChildCount() + 1, new ArrayList(), true, new GroupClickListener(llContainer, i5, tv_add)));
                // Same rule as the onboarding branch: with maxRows 3 and two rows before the tap,
                // the count becomes 3 and the button is hidden; any other count leaves it visible.
                if (llContainer.getChildCount() == i4) {
                    tv_add.setVisibility(View.GONE);
                    return;
                } else {
                    tv_add.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
