/*
 * Adds Hilt dependency injection to a navigation fragment. It creates the fragment component
 * lazily and exactly once, and replaces the context, the layout inflater and the default
 * view-model factory with Hilt-aware ones. Either `onAttach` overload wraps the host context and
 * injects on the first attach; later attaches find the wrapper already set and skip injection. The
 * injection step casts the instance to `AgendaSessionFragment`, so only that subclass can complete
 * it.
 */
package app.lounge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment extends BaseNavigationFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set on the first attach and returned by `getContext`, so `getContext` returns null before
     * then.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile, so the double-checked creation in `generatedComponent` publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void injectFragment() {
        // Guards against a second injection when both `onAttach` overloads run, or when the
        // fragment is attached again.
        if (baseContext == null) {
            Context base = super.getContext();
            baseContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(base, this);
            // The component must implement the generated injector interface, and `this` must be an
            // `AgendaSessionFragment`; otherwise these casts throw.
            AgendaSessionFragmentInjector injector = (AgendaSessionFragmentInjector) generatedComponent();
            injector.injectAgendaSessionFragment((AgendaSessionFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps both the inflater and this fragment, so views
        // can reach the fragment's component.
        return LayoutInflater.from(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the Hilt factory when there is one, otherwise the platform default.
        return factory != null
                ? factory
                : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach. On later attaches it passes only if the stored wrapper
        // resolves to the same activity, and throws otherwise.
        dagger.hilt.internal.Preconditions.checkState(baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

}
