// Stands in for Hilt's DefaultViewModelFactories under its shrunk name: a(activity) is
// getActivityFactory, c(fragment) is getFragmentFactory.
package yg;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity) {
        return DefaultViewModelFactories.getActivityFactory(activity);
    }

    public static ViewModelProvider.Factory c(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }
}
