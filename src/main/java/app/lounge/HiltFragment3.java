/*
 * Adds Hilt field injection to a plain Fragment. A FragmentComponentManager, created on first use,
 * supplies the component. On the first attach the host context is wrapped in a
 * FragmentContextWrapper, and the component injects the fragment through OnSessionCallback.
 * getContext and the layout inflater hand out wrapped contexts, and ViewModels use Hilt's factory
 * when one is available.
 */
package app.lounge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment3 extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapped host context; its null or non-null value also tells whether injection has already
     * run.
     */
    public ContextWrapper wrapperContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock. The second check inside the lock
        // keeps two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the first onAttach.
        return wrapperContext;
    }

    // Wraps the host context once and injects this fragment.
    private void injectIfNeeded() {
        // Runs only once. The cast requires the concrete class to be QnaFragment, or a
        // ClassCastException is thrown.
        if (wrapperContext == null) {
            wrapperContext = new FragmentContextWrapper(super.getContext(), this);
            ((OnSessionCallback) generatedComponent()).onSession((QnaFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, not the bare host.
        return LayoutInflater.from(
                new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a new activity fails this check with the message
        // below.
        dagger.hilt.internal.Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }
}
