/*
 * Binds a fragment to Hilt. On first attach the host context is wrapped, the fragment component is
 * created on demand and the fragment is passed to injectSessionHappeningNowFragment. The wrapper
 * serves getContext() and inflated views, and the component's factory is preferred for view
 * models. Injection depends on componentContext being null, so the two attach callbacks together
 * inject only once.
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

public abstract class Hilt_SessionHappeningNowFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Volatile double-checked locking: the lock is taken only before the manager exists, and
        // the re-check stops duplicate creation.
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
        // Null before attach; afterwards always the fragment wrapper, not the host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Hilt's fragment factory when it exists, otherwise the default from Fragment.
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
        // Views inflated here see the fragment wrapper as their context, the same object
        // getContext() gives.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Storing the wrapper before injecting makes any later call a no-op and lets injection
            // use getContext().
            componentContext = new FragmentContextWrapper(super.getContext(), this);

            ((SessionHappeningNowFragmentInjector)generatedComponent()).injectSessionHappeningNowFragment((SessionHappeningNowFragment) this);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws if reattached to a different activity; the first attach passes with
        // componentContext still null.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        injectIfNeeded();
    }

}
