/*
 * Base for the new chat screen that connects it to Hilt. It lazily builds one
 * ActivityComponentManager per activity and supplies Hilt's view-model factory. It also injects
 * the activity at the start of onCreate, before the base class's setup runs.
 */
package app.chat.listeners;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.chat.NewChatActivity;

public abstract class NewChatBaseActivity<T extends ViewDataBinding>
        extends BaseActivity<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Null until the first generatedComponent() call, then reused for the life of the activity.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

    public final Object componentLock = new Object();

    public NewChatBaseActivity(String activityName) {
        super(activityName);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one component is
        // built even if generatedComponent() races on several threads. After the first build, the outer check skips
        // the lock.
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
        // Prefers Hilt's activity factory and falls back to the superclass factory when it returns
        // null.
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((NewChatActivityInjector) this.generatedComponent()).injectNewChatActivity((NewChatActivity) this);
        // Runs after injection so the base onCreate can use injected fields; the cast above
        // requires this object to be a NewChatActivity.
        super.onCreate(savedInstanceState);
    }
}
