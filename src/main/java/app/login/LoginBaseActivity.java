/*
 * Base class for LoginActivity that creates its Hilt ActivityComponentManager lazily, returns
 * Hilt's ViewModel factory, and injects the activity during onCreate. generatedComponent uses
 * double-checked locking on componentLock together with a volatile field, so concurrent callers
 * get a single manager. onCreate casts this to LoginActivity, which means only that subclass can
 * extend this base.
 */
package app.login;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.login.LoginActivity;

public abstract class LoginBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that sees the field as non-null also sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock = new Object();

    public LoginBaseActivity(String toolbarTitle) {
        super(toolbarTitle);
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists, and the second check
        // inside the lock stops two racing threads from both creating one.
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
        // Uses the factory from DefaultViewModelFactories.getActivityFactory when it is non-null; otherwise falls back to the default.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((RoomLayoutListener) generatedComponent()).inject((LoginActivity) this);
        // Injection happens before super.onCreate, so injected members are already set when the
        // superclass's creation logic runs.
        super.onCreate(savedInstanceState);
    }
}
