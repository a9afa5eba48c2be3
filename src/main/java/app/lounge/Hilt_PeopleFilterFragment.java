/*
 * Hooks a fragment into Hilt. Attaching wraps the host context, builds the fragment component on
 * first use and injects the fragment through the component's injectPeopleFilterFragment. The
 * wrapper then backs getContext() and the layout inflater, while the component supplies the
 * view-model factory when it can. Injection is keyed on componentContext being null, so it runs
 * once however many attach callbacks fire.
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

public abstract class Hilt_PeopleFilterFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked creation with a volatile field: no lock after the first build, and no
        // second manager if two threads arrive together.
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
        // Null before the first attach, since only injectIfNeeded assigns it.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the Hilt factory if one is returned, else the superclass default.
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
        // Wrapping the inflater gives inflated views the same fragment-bound context that
        // getContext() returns.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // The wrapper is stored before injecting, so repeated calls return at once and
            // injected code can read getContext().
            componentContext = new FragmentContextWrapper(super.getContext(), this);

            ((PeopleFilterFragmentInjector)generatedComponent()).injectPeopleFilterFragment((PeopleFilterFragment) this);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when attached again to a different activity; on the first attach componentContext
        // is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        injectIfNeeded();
    }

}
