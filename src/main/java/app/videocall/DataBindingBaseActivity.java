/*
 * Base activity that lazily creates one Hilt activity component manager per instance and supplies
 * Hilt's view-model factory. It also injects the activity from that component before the base
 * class's onCreate runs.
 */
package app.videocall;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.observers.BaseActivity;

import com.torritra.ui.activity.videocall.VideoCallActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DataBindingBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    public DataBindingBaseActivity(String screenName) {
        super(screenName);
    }

    @Override
    public final Object generatedComponent() {
        // The second check, made under the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((VideoCallComponent)generatedComponent()).inject((VideoCallActivity) this);
        // Injection comes first so that injected fields are already set when the base class's
        // onCreate runs. The cast above means this works only for a VideoCallActivity instance.
        super.onCreate(savedInstanceState);
    }
}
