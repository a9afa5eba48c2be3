package app.events2;

import com.torritra.ui.activity.search.SearchActivity;

/**
 * BindingActivity casts its component to this to inject each SearchActivity
 * in onCreate, before super.onCreate.
 */
public interface ActivityComponent {
    void inject(SearchActivity searchActivity);
}
