package app.login;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.login.SetPasswordActivity;

/**
 * Base for the set-password screen. It uses the same lazy component and injection order as the
 * other login bases.
 */
public abstract class SetPasswordBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements bh.b_2<Object> {
    public volatile zg.a_2 component;
    public final Object componentLock = new Object();

    public SetPasswordBaseActivity(String toolbarTitle) {
        super(toolbarTitle);
    }

    @Override
    public final Object f() {
        // Double-checked locking. Volatile publication means concurrent callers share a single
        // component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new zg.a_2(this);
                }
            }
        }
        return component.f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the inherited factory only when yg.a_2.a returns null.
        ViewModelProvider.Factory factory = yg.a_2.a(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SetPasswordActivityInjector) f()).inject((SetPasswordActivity) this);
        // Called after injection so the injected fields exist during base onCreate.
        super.onCreate(savedInstanceState);
    }
}
