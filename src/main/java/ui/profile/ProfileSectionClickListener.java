/*
 * One click listener class serves several entries of a profile popup menu, with actionId, fixed at
 * construction, choosing which ProfileSectionsActivity screen opens. Every branch first
 * null-checks the popup and the activity, dismisses the popup if it is still showing, and then
 * opens the screen. Actions 0 to 5 call one show method each: edit profile, briefcase, bookmarks,
 * ticket invoices, session history and settings. Action 6 switches to the exhibitor dashboard
 * inline, and any other value opens language and timezone.
 */
package ui.profile;

import android.view.View;
import android.widget.PopupWindow;

import com.torritra.common.AppFragmentState;
import com.torritra.exin2022.R;
import com.torritra.ui.activity.profile.ProfileSectionsActivity;

public final class ProfileSectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 6 are not rejected and fall through to
     * the default branch.
     */
    public final int actionId;
    public final ProfileSectionsActivity activity;
    /**
     * The popup that holds the menu; this listener only ever dismisses it.
     */
    public final PopupWindow popupWindow;

    /**
     * The argument order is popup, then activity, then the action id.
     */
    public ProfileSectionClickListener(PopupWindow popupWindow, ProfileSectionsActivity profileSectionsActivity, int i) {
        this.actionId = i;
        this.popupWindow = popupWindow;
        this.activity = profileSectionsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch copies both fields into locals and repeats the same dismiss step, so
        // dismissing always comes before the screen change.
        switch (this.actionId) {
            case 0:
                PopupWindow popupWindow = this.popupWindow;
                ProfileSectionsActivity this$0 = this.activity;
                int i = ProfileSectionsActivity.NO_VALUE;
                // Throws before anything is dismissed if the popup or the activity is null; the
                // quoted names only label the failure message.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Guarded by isShowing, so a popup that is already closed is left alone and the
                // screen still opens.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                this$0.showEditProfile();
                break;
            case 1:
                PopupWindow popupWindow2 = this.popupWindow;
                ProfileSectionsActivity this$02 = this.activity;
                int i2 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                }
                this$02.showBriefcase();
                break;
            case 2:
                PopupWindow popupWindow3 = this.popupWindow;
                ProfileSectionsActivity this$03 = this.activity;
                int i3 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (popupWindow3.isShowing()) {
                    popupWindow3.dismiss();
                }
                this$03.showBookmarks();
                break;
            case 3:
                PopupWindow popupWindow4 = this.popupWindow;
                ProfileSectionsActivity this$04 = this.activity;
                int i4 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow4, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (popupWindow4.isShowing()) {
                    popupWindow4.dismiss();
                }
                this$04.showTicketInvoices();
                break;
            case 4:
                PopupWindow popupWindow5 = this.popupWindow;
                ProfileSectionsActivity this$05 = this.activity;
                int i5 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow5, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (popupWindow5.isShowing()) {
                    popupWindow5.dismiss();
                }
                this$05.showSessionHistory();
                break;
            case 5:
                PopupWindow popupWindow6 = this.popupWindow;
                ProfileSectionsActivity this$06 = this.activity;
                int i6 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow6, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                if (popupWindow6.isShowing()) {
                    popupWindow6.dismiss();
                }
                this$06.showSettings();
                break;
            // Unlike the other actions, this one has no show method. It hides the primary and
            // secondary layouts, navigates to EXHIBITOR_CENTRAL with a null argument and false,
            // and then sets the title text.
            case 6:
                PopupWindow popupWindow7 = this.popupWindow;
                ProfileSectionsActivity this$07 = this.activity;
                int i7 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow7, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                if (popupWindow7.isShowing()) {
                    popupWindow7.dismiss();
                }
                this$07.getBinding().primaryLayout.setVisibility(View.GONE);
                this$07.getBinding().secondaryLayout.setVisibility(View.GONE);
                this$07.fragmentNavigator.navigateTo(AppFragmentState.EXHIBITOR_CENTRAL, null, false);
                // The title is read after navigation, and checkNotNullExpressionValue throws if
                // getString returned null.
                String title = this$07.getString(R.string.EXHIBITORS_DASHBOARD_TITLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.EXHIBITORS_DASHBOARD_TITLE)");
                this$07.getBinding().titleText.setText(title);
                break;
            // Catches every other actionId, for example 7 or -1, and opens language and timezone.
            default:
                PopupWindow popupWindow8 = this.popupWindow;
                ProfileSectionsActivity this$08 = this.activity;
                int i8 = ProfileSectionsActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow8, "$popupWindow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                if (popupWindow8.isShowing()) {
                    popupWindow8.dismiss();
                }
                this$08.showLanguageTimezone();
                break;
        }
    }
}
