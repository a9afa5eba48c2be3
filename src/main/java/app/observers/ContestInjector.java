/*
 * Declares one callback that injects dependencies into a given ContestNavigationActivity.
 */
package app.observers;

import com.torritra.ui.activity.ContestNavigationActivity;

public interface ContestInjector {
    void injectContest(ContestNavigationActivity activity);
}
