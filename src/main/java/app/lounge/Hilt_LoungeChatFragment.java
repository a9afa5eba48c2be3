/*
 * Connects a fragment to its Hilt component. On first attach the host context is wrapped, the
 * component is built lazily and the fragment is handed to the component's onResult. getContext()
 * and the view-model factory then depend on that wrapper and component. A null componentContext is
 * the only signal that injection has not yet happened, so the two attach callbacks share one
 * injection.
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

public abstract class Hilt_LoungeChatFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once: the unlocked check keeps later calls cheap, and the
        // locked re-check covers two threads racing past the first one.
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
        // Gives the wrapper, not the raw host context, and null before attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the framework's default factory only when Hilt supplies none.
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
        // Views inflated from this fragment get the FragmentContextWrapper, matching
        // getContext().
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Setting the wrapper first makes this method idempotent and lets injected code call
            // getContext().
            componentContext = new FragmentContextWrapper(super.getContext(), this);

            ((ResultCallback)generatedComponent()).onResult((LoungeChatFragment) this);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects reattaching to another activity; a fresh fragment passes since componentContext
        // is null.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        injectIfNeeded();
    }

}
