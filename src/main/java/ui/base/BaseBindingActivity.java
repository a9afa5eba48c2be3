/*
 * Base for data-bound activities that use Hilt: it lazily builds one ActivityComponentManager,
 * supplies Hilt's view model factory and injects dependencies in onCreate.
 */
package ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends app.observers.BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseBindingActivity(String className) {
        super(className);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock ensures concurrent first
        // calls build only one manager.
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
        // Falls back to the superclass factory when Hilt returns none.
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject the activity's dependencies before it is created
        ((LeaderboardPointsRewardActivityInjector) generatedComponent()).inject((LeadearboardPointsRewardActivity) this);
        super.onCreate(savedInstanceState);
    }
}
