package app.login;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.login.LoginWithCodeActivity;

/**
 * Base for the code-login screen. It has the same lazy component and inject-before-create order as
 * the login base.
 */
public abstract class LoginWithCodeBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements bh.b_2<Object> {
    public volatile zg.a_2 component;
    public final Object componentLock = new Object();

    public LoginWithCodeBaseActivity(String toolbarTitle) {
        super(toolbarTitle);
    }

    @Override
    public final Object f() {
        // Double-checked locking on a volatile field ensures only one component is created across
        // threads.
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
        // A non-null factory from yg.a_2.a wins; otherwise the inherited default is used.
        ViewModelProvider.Factory factory = yg.a_2.a(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BaseFragment4) f()).inject((LoginWithCodeActivity) this);
        // Must stay after injection so the subclass fields are populated before base setup.
        super.onCreate(savedInstanceState);
    }
}
