/*
 * Hilt-style base for ProfileSectionsActivity. The activity component is built on first request,
 * the activity is injected at the top of onCreate, and ViewModels default to Hilt's activity
 * factory when it offers one.
 */
package ui.profile;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.profile.ProfileSectionsActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProfileSectionsBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking below publishes a fully constructed manager;
     * componentLock serializes its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass's default factory if Hilt provides none.
        ViewModelProvider.Factory fromActivity = DefaultViewModelFactories.getActivityFactory(this);
        return fromActivity != null ? fromActivity : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection happens before super.onCreate so injected fields are ready for the base class and
     * for restored fragments. The cast fails unless the concrete class is ProfileSectionsActivity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((ProfileSectionsComponent) generatedComponent()).injectProfileSectionsActivity((ProfileSectionsActivity) this);
        super.onCreate(bundle);
    }

    public ProfileSectionsBaseActivity(String str) {
        super(str);
    }
}
