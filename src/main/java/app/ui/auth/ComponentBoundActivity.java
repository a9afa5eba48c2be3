/*
 * Hilt base activity that lazily builds one ActivityComponentManager and supplies Hilt's view
 * model factory. It injects members in onCreate before the superclass setup runs.
 */
package app.ui.auth;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity;

public abstract class ComponentBoundActivity<T extends ViewDataBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ComponentBoundActivity(String str){
        super(str);
    }

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent(){
        // Double-checked locking on the volatile field creates the manager at most once, even if
        // several threads call this at the same time.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory a = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Uses the superclass factory when Hilt returns none.
        if (a != null) {
            return a;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Injection happens first so that injected members already exist during super.onCreate.
     * Because of the cast, any subclass other than ChangePasswordActivity throws
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle bundle){
        ((ChangePasswordActivityInjector) generatedComponent()).injectChangePasswordActivity((ChangePasswordActivity) this);
        super.onCreate(bundle);
    }
}
