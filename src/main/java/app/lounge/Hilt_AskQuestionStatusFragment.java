/*
 * Wires a fragment into Hilt. The first attach wraps the host context in a FragmentContextWrapper,
 * creates the fragment component on demand and passes the fragment to the component's onSelected.
 * Afterwards getContext(), inflated views and view-model lookups all go through that wrapper and
 * component. componentContext also marks injection as done, so either attach callback injects at
 * most once.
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

public abstract class Hilt_AskQuestionStatusFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Null until injectIfNeeded has run during attach.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Hilt's factory is used when present; otherwise the framework default is returned.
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
        // The inflater is rebuilt over a FragmentContextWrapper so inflated views see the same
        // wrapped context as getContext().
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Assigned before the component call, so getContext() already works during injection,
            // and a repeated call finds the field set and does nothing.
            componentContext = new FragmentContextWrapper(super.getContext(), this);

            ((SelectionListener)generatedComponent()).onSelected((AskQuestionStatusFragment) this);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The first attach passes because componentContext is still null; a later attach to a
        // different activity than the one behind the wrapper throws.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        injectIfNeeded();
    }

}
