package app.dorterex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for DorteRexViewProfileBottomSheetFragment. Injection goes through
 * FragmentInjector.deliver.
 */
public abstract class HiltDorteRexViewProfileBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper fragmentContext;


    /**
     * A {@link FragmentComponentManager} for retrieving the component.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * An object used as the synchronization lock since double-checked locking requires that we lock
     * on an object that will not be reassigned.
     */
    public final Object lock = new Object();

    // Wraps the host context once and injects this fragment on the first call.
    private void initializeComponentContext() {
        // Both onAttach overloads reach this method. Only the first call, with a null field, wraps
        // and injects.
        if (this.fragmentContext == null) {
            this.fragmentContext =
                    new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjector) generatedComponent())
                    .deliver((DorteRexViewProfileBottomSheetFragment) this);
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // The volatile read and the locked re-check give at most one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call delegates to that single manager.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the factory from DefaultViewModelFactories when one exists, otherwise the superclass
        // default.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Without this wrapper, inflated views would see the unwrapped context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.fragmentContext;
        // The first attach passes because the field is null. Later attaches must match the
        // wrapper's activity.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
