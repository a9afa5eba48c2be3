/*
 * Observes Error values for a SearchActivity's paged loading and reports them, skipping the
 * message when the value is null. Kind 0 hides the load-more spinner before reporting. Kind 1 also
 * clears exhibitorEndReached, the flag ScrollLoadListener sets to hold back further page requests.
 * Any other kind only reports. All three paths show the error through
 * CommonUtils2.showErrorMessage with an empty extra text.
 */
package app.events2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torritra.models.error.Error;
import com.torritra.ui.activity.search.SearchActivity;

import app.ui.CommonUtils2;

public final class LoadErrorObserver implements Observer {
    /**
     * 0 hides the spinner, 1 hides the spinner and re-arms paging, and any other value only
     * reports.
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
                // Runs before the null check, so the spinner is hidden even when the posted value
                // is null.
                searchActivity.getBinding().loadMoreProgress.setVisibility(View.GONE);
                if (deleteContactError != null) {
                    CommonUtils2.instance.showErrorMessage(searchActivity, deleteContactError, "", false);
                    return;
                }
                return;
            case 1:
                SearchActivity this$0 = this.activity;
                Error error = (Error) obj;

                int i2 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getBinding().loadMoreProgress.setVisibility(View.GONE);
                // Clearing the flag lets the next scroll to the bottom queue another page request,
                // so a failed load can be retried by scrolling. The flag is cleared for null
                // values too.
                this$0.exhibitorEndReached = false;
                if (error != null) {
                    CommonUtils2.instance.showErrorMessage(this$0, error, "", false);
                    return;
                }
                return;
            // Leaves both the spinner and exhibitorEndReached as they are.
            default:
                SearchActivity this$02 = this.activity;
                Error error2 = (Error) obj;

                int i3 = SearchActivity.DEFAULT_SORT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (error2 != null) {
                    CommonUtils2.instance.showErrorMessage(this$02, error2, "", false);
                    return;
                }
                return;
        }
    }

    public LoadErrorObserver(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }
}
