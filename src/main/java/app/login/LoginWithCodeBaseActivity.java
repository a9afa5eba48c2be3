/*
 * Base class for LoginWithCodeActivity that creates a Hilt ActivityComponentManager lazily,
 * supplies Hilt's ViewModel factory, and injects the activity during onCreate. The manager is
 * built once through double-checked locking on componentLock with a volatile field. onCreate casts
 * the component to BaseFragment4 and this to LoginWithCodeActivity, so only that subclass can use
 * this base.
 */
package app.login;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.login.LoginWithCodeActivity;

public abstract class LoginWithCodeBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that other threads see the manager only after it is fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock = new Object();

    public LoginWithCodeBaseActivity(String toolbarTitle) {
        super(toolbarTitle);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check is the fast path, and the locked re-check keeps concurrent first
        // calls from creating two managers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A non-null factory from DefaultViewModelFactories.getActivityFactory wins; otherwise the inherited default is used.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BaseFragment4) generatedComponent()).inject((LoginWithCodeActivity) this);
        // The injection line comes first, so dependencies are in place before the superclass's
        // creation code runs.
        super.onCreate(savedInstanceState);
    }
}
