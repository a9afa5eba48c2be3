package app.ui.handlers;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.weldetec.WeldeTecActivity;

public abstract class WeldeTecActivityBase<T extends ViewDataBinding> extends BaseActivity<T>
        implements bh.b_2<Object> {
    /**
     * volatile, so the unsynchronized first null check in f() sees a fully built manager created
     * on another thread.
     */
    public volatile zg.a_2 componentManager;
    public final Object componentLock = new Object();

    public WeldeTecActivityBase(String eventId) {
        super(eventId);
    }

    @Override
    public final Object f() {
        // double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new zg.a_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when this returns null.
        ViewModelProvider.Factory factory = yg.a_2.a(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when the base
     * activity's onCreate runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((WeldeTecActivityInjector) f()).injectWeldeTecActivity((WeldeTecActivity) this);
        super.onCreate(bundle);
    }
}
