/*
 * Re-enables a stored view when a PopupWindow closes. The constructor's type only selects one of
 * three branches, tied to OnBoardingActivity, AddProductImageFragment and ExhibitorInfoFragment.
 * Every branch calls setEnabled(true) on the view.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import weldetec.AddProductImageFragment;
import weldetec.ExhibitorInfoFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * 0 and 1 pick the first two branches; any other value takes the last.
     */
    public final int type;
    public final View view;

    public PopupDismissListener(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                View view = this.view;
                int i = OnBoardingActivity.DEFAULT_FLAG;
                view.setEnabled(true);
                return;
            case 1:
                View view2 = this.view;
                int i2 = AddProductImageFragment.DEFAULT_INDEX;
                view2.setEnabled(true);
                return;
            default:
                View view3 = this.view;
                int i3 = ExhibitorInfoFragment.DEFAULT_INT;
                view3.setEnabled(true);
                return;
        }
    }
}
