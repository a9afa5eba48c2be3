/*
 * Hilt-style base for ProfileActivity. The activity component is created lazily on first request,
 * the activity is injected at the start of onCreate, and ViewModels default to Hilt's activity
 * factory.
 */
package ui.profile;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.profile.ProfileActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProfileBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager, with componentLock guarding its creation.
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
        // Uses Hilt's activity factory when it returns one, and falls back to the superclass
        // factory otherwise.
        ViewModelProvider.Factory fromActivity = DefaultViewModelFactories.getActivityFactory(this);
        return fromActivity != null ? fromActivity : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate so fields are set before the base class and any
     * restored fragments use them. The cast requires the concrete class to be ProfileActivity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((ProfileActivityComponent) generatedComponent()).injectProfileActivity((ProfileActivity) this);
        super.onCreate(bundle);
    }

    public ProfileBaseActivity(String str) {
        super(str);
    }
}
