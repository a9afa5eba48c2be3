/*
 * Connects Hilt dependency injection to WeldeTecActivity. It builds a single
 * ActivityComponentManager on first use, prefers Hilt's view-model factory when one is returned,
 * and injects the activity at the start of onCreate. Injection runs before super.onCreate, so
 * injected fields are set before the inherited creation logic runs.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.weldetec.WeldeTecActivity;

public abstract class WeldeTecActivityBase<T extends ViewDataBinding> extends BaseActivity<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile, so the unsynchronized first null check in generatedComponent() sees a fully built manager created
     * on another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Guards creation of componentManager and is used only in generatedComponent.
     */
    public final Object componentLock = new Object();

    public WeldeTecActivityBase(String eventId) {
        super(eventId);
    }

    @Override
    public final Object generatedComponent() {
        // double-checked locking so the component manager is created only once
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
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the inherited factory when Hilt returns null.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Casts this to WeldeTecActivity, so any subclass that is not a WeldeTecActivity throws
     * ClassCastException during creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((WeldeTecActivityInjector) generatedComponent()).injectWeldeTecActivity((WeldeTecActivity) this);
        // Called only after injection completes.
        super.onCreate(bundle);
    }
}
