/*
 * Handles taps on the entries of a popup menu in WeldeTecActivity. Each instance is bound to one
 * menu position by menuIndex. On a click it closes the popup, asks the activity's
 * FragmentNavigator for the matching screen and sets the toolbar title from a string resource. All
 * listeners built for one menu can share the same popup and activity. Indices 0 to 6 map to fixed
 * screens, and any other value, including a negative one, goes to the language and time zone
 * screen.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.common.AppFragmentState;
import com.torritra.exin2022.R;
import com.torritra.ui.activity.weldetec.WeldeTecActivity;

import navigation.FragmentNavigator;

public final class ExhibitorMenuListener implements View.OnClickListener {
    /**
     * Fixed at construction and read only by the switch in onClick, so one instance opens the same
     * screen on every click.
     */
    public final int menuIndex;
    /**
     * Dismissed on click only while it is still showing, so a second tap after the popup has
     * closed does not call dismiss again.
     */
    public final PopupWindow popupWindow;
    public final WeldeTecActivity activity;

    public ExhibitorMenuListener(PopupWindow popupWindow, WeldeTecActivity activity, int menuIndex) {
        this.menuIndex = menuIndex;
        // The switch has only a default branch, so every menuIndex stores the same two references.
        // Neither reference is checked here; the null checks run at click time.
        switch (menuIndex) {
            default:
                this.popupWindow = popupWindow;
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // each menu entry closes the popup, opens its screen and updates the title
        switch (menuIndex) {
            case 0: {
                // Copies the fields into locals. Every branch repeats the same prefix, so a new
                // entry needs the same dismiss, navigate and title steps.
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                // Throws before any UI change if the popup or activity is null, so a missing
                // reference never leaves the popup closed without navigation.
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                FragmentNavigator navigator = activity.navigator;
                // A null navigator skips only the screen change. The title below is still set,
                // because the two steps are independent.
                if ((navigator != null)) {
                    // Every branch passes the same trailing null and false, so the entries differ
                    // only in the AppFragmentState target and the title resource.
                    navigator.navigateTo(AppFragmentState.EDIT_PROFILE_FRAGMENT, null, false);
                }
                String title = activity.getString(R.string.EDIT_PROFILE);
                // Throws if the resource lookup returned null, before the toolbar is touched.
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.EDIT_PROFILE)");
                // The title is applied to the activity's toolbar after navigation in this branch,
                // so navigateTo runs while the old title still shows.
                activity.updateToolbarTitle(title);
            }
            break;
            case 1: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    navigator.navigateTo(AppFragmentState.BRIEFCASE_FRAGMENT, null, false);
                }
                String title = activity.getString(R.string.MY_BRIEFCASE);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.MY_BRIEFCASE)");
                activity.updateToolbarTitle(title);
            }
            break;
            case 2: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Unlike most entries, this branch and the settings branch set the title before
                // navigating, so the new title is already visible when navigateTo runs.
                String title = activity.getString(R.string.BOOKMARK);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.BOOKMARK)");
                activity.updateToolbarTitle(title);
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    navigator.navigateTo(AppFragmentState.BOOKMARKS_FRAGMENT, null, false);
                }
            }
            break;
            case 3: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    navigator.navigateTo(AppFragmentState.TICKET_INVOICES_FRAGMENT, null, false);
                }
                String title = activity.getString(R.string.TICKET_INVOICES);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.TICKET_INVOICES)");
                activity.updateToolbarTitle(title);
            }
            break;
            case 4: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    navigator.navigateTo(AppFragmentState.SESSION_HISTORY_FRAGMENT, null, false);
                }
                String title = activity.getString(R.string.SESSION_HISTORY);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.SESSION_HISTORY)");
                activity.updateToolbarTitle(title);
            }
            break;
            case 5: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The title is set first here too, and the navigator null check only guards the
                // screen change that follows.
                String title = activity.getString(R.string.SETTINGS);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.SETTINGS)");
                activity.updateToolbarTitle(title);
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    navigator.navigateTo(AppFragmentState.SETTINGS_FRAGMENT, null, false);
                }
            }
            break;
            case 6: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    // Index 6 opens the EXHIBITOR_CENTRAL state, and the title comes from the
                    // exhibitors dashboard resource.
                    navigator.navigateTo(AppFragmentState.EXHIBITOR_CENTRAL, null, false);
                }
                String title = activity.getString(R.string.EXHIBITORS_DASHBOARD_TITLE);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.EXHIBITORS_DASHBOARD_TITLE)");
                activity.updateToolbarTitle(title);
            }
            break;
            // Reached for any index outside 0 to 6, for example 7 or -1. Such values open the
            // language and time zone screen instead of failing.
            default: {
                PopupWindow popupWindow = this.popupWindow;
                WeldeTecActivity activity = this.activity;
                int initValue = WeldeTecActivity.INIT_VALUE;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                FragmentNavigator navigator = activity.navigator;
                if ((navigator != null)) {
                    // A null navigator again skips only this call, and the language and time zone
                    // title is still applied below.
                    navigator.navigateTo(AppFragmentState.LANGUAGE_TIMEZONE, null, false);
                }
                String title = activity.getString(R.string.LANGUAGE_TIMEZONE_TITLE);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.LANGUAGE_TIMEZONE_TITLE)");
                activity.updateToolbarTitle(title);
            }
            break;
        }
    }
}
