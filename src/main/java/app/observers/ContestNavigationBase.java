/*
 * Base activity that runs Hilt injection for ContestNavigationActivity before the usual create
 * steps. The component manager is built once on first use and shared by every later call to
 * generatedComponent. onCreate relies on that: it casts the component to ContestInjector and
 * passes this activity in, then calls the superclass onCreate. The default ViewModel factory comes
 * from Hilt's DefaultViewModelFactories first.
 */
package app.observers;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.ContestNavigationActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ContestNavigationBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so a thread that sees a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public ContestNavigationBase(String str) {
        super(str);
    }

    // lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from DefaultViewModelFactories wins. The platform default is used only when it
        // returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((ContestInjector) generatedComponent()).injectContest((ContestNavigationActivity) this);
        // Injection comes before super.onCreate, so anything it fills is already set when the
        // superclass create logic runs; the cast fails if the concrete class is not a
        // ContestNavigationActivity.
        super.onCreate(bundle);
    }
}
