/*
 * Base for Hilt-injected activities. It lazily creates one activity component manager and injects
 * the activity through the generated component before the base onCreate runs. It also prefers
 * Hilt's view model factory over the inherited one.
 */
package app.navigate;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that wires Hilt injection and the Hilt view model factory.
 *
 * @param <T> The type of view binding used by the activity
 */
public abstract class BaseTorritraActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread that reads it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public BaseTorritraActivity(String screenName) {
        super(screenName);
    }

    /**
     * Injection runs before super.onCreate, so injected members are already set before any
     * base-class setup runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BlockUserSheet) generatedComponent()).injectMainActivity((MainActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the inherited factory when Hilt returns none.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // The null check is repeated inside the lock so two racing threads build only one manager;
        // once it is set, later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
