package app.login;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.login.LoginActivity;

/**
 * Base for the login screen. It builds its component lazily and injects the activity before base
 * setup.
 */
public abstract class LoginBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements bh.b_2<Object> {
    public volatile zg.a_2 component;
    public final Object componentLock = new Object();

    public LoginBaseActivity(String toolbarTitle) {
        super(toolbarTitle);
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field makes a finished component visible to other
        // threads, so only one is ever built.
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
        // Uses the factory from yg.a_2.a when it is non-null; otherwise falls back to the default.
        ViewModelProvider.Factory factory = yg.a_2.a(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((RoomLayoutListener) f()).inject((LoginActivity) this);
        // Injection comes before super.onCreate so injected fields are set before any base
        // onCreate code runs.
        super.onCreate(savedInstanceState);
    }
}
