/*
 * Base activity that lazily creates a Hilt activity component and prefers Hilt's view-model
 * factory over the default one. In onCreate it injects the concrete search activity from that
 * component, before the superclass's onCreate runs.
 */
package app.events2;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.search.SearchActivity;

public abstract class BindingActivity<T extends ViewDataBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published. It is created at most once, under componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public BindingActivity(String priorityLogTag) {
        super(priorityLogTag);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefer the injected factory and fall back to the default one.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory only when Hilt supplies none for this activity.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs. The cast requires this instance to be a SearchActivity; any other
        // subclass throws ClassCastException here.
        ActivityComponent component = (ActivityComponent) generatedComponent();
        SearchActivity activity = (SearchActivity) this;
        component.inject(activity);
        super.onCreate(savedInstanceState);
    }
}
