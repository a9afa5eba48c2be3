/*
 * Base class for SetPasswordActivity that creates its Hilt ActivityComponentManager lazily,
 * provides Hilt's ViewModel factory, and injects the activity during onCreate. A volatile field
 * and double-checked locking on componentLock make sure the manager is created once, even with
 * concurrent first calls. The casts in onCreate restrict this base to SetPasswordActivity as its
 * only subclass.
 */
package app.login;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.login.SetPasswordActivity;

public abstract class SetPasswordBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so a non-null value read without the lock refers to a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock = new Object();

    public SetPasswordBaseActivity(String toolbarTitle) {
        super(toolbarTitle);
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and again inside the lock, so only the first caller builds the manager.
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
        // Falls back to the inherited factory only when DefaultViewModelFactories.getActivityFactory returns null.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SetPasswordActivityInjector) generatedComponent()).inject((SetPasswordActivity) this);
        // Runs after injection, so the superclass's onCreate sees the injected fields.
        super.onCreate(savedInstanceState);
    }
}
