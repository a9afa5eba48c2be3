/*
 * Single-method callback that is handed a ViewAllNavigationActivity; implementations decide what
 * onNavigate does with it.
 */
package app.observers;

import com.torritra.ui.activity.ViewAllNavigationActivity;

public interface ViewAllNavigationListener {
    void onNavigate(ViewAllNavigationActivity activity);
}
