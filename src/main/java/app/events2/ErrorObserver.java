/*
 * A LiveData observer that reports an Error posted for a SearchActivity, and does nothing when the
 * posted value is null. The kind chosen at construction picks the reporting path: kind 0 shows the
 * error through CommonUtils2.showErrorMessage, and any other kind passes it to
 * CommonUtils2.handleError.
 */
package app.events2;

import androidx.lifecycle.Observer;

import com.torritra.models.error.Error;
import com.torritra.ui.activity.search.SearchActivity;

import app.ui.CommonUtils2;

public final class ErrorObserver implements Observer {
    /**
     * Fixed at construction. 0 selects the message path; every other value selects the handleError
     * path.
     */
    public final int kind;
    public final SearchActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SearchActivity searchActivity = this.activity;
                Error deleteContactError = (Error) obj;

                int i = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                if (deleteContactError != null) {
                    CommonUtils2.instance.showErrorMessage(searchActivity, deleteContactError, "", false);
                    return;
                }
                return;
            default:
                SearchActivity this_initViewModels = this.activity;
                Error error = (Error) obj;

                int i2 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_initViewModels, "this$0");
                if (error != null) {
                    CommonUtils2.instance.handleError(this_initViewModels, error, "");
                    return;
                }
                return;
        }
    }

    /**
     * The activity is held for the observer's lifetime.
     */
    public ErrorObserver(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }
}
