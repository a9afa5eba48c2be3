/*
 * Gives a fragment its Hilt component and injection. The first attach wraps the host context,
 * lazily builds the component and calls injectPollFragment on it with this fragment. From then on
 * getContext(), inflated views and the default view-model factory rely on that wrapper and
 * component. componentContext doubles as the done flag, so injection happens once even though both
 * attach callbacks ask for it.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PollFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Locking only while the manager is unset; the inner check stops a second thread from
        // building another.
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
        // Returns null until an attach callback has called injectIfNeeded.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Prefers the Hilt-provided factory and uses the framework one when none is given.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment wrapper rather than the plain inflater context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Private, so only the attach callbacks reach it; the wrapper is set first so later
            // calls skip injection.
            componentContext = new FragmentContextWrapper(super.getContext(), this);

            ((PollFragmentInjector)generatedComponent()).injectPollFragment((PollFragment) this);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach must name the same activity the wrapper was built on, or this throws.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        injectIfNeeded();
    }

}
