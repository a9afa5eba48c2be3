/*
 * A fragment base that creates its Hilt component on demand and injects itself as a
 * ReceptionFragment on first attach. Either onAttach overload wraps the host context in a
 * FragmentContextWrapper, then casts the generated component to FragmentComponentInjector and
 * calls injectFragment. Subclasses must therefore be ReceptionFragment, or the cast throws.
 * getContext and getFragmentContext return the wrapper, which is null until attach. Layout
 * inflation and the default view model factory are routed through Hilt as well.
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltFragmentWithActivity extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper hiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        return this.hiltContext;
    }

    /** The name ReceptionFragment reads the wrapped context by. */
    public Context getFragmentContext() {
        return this.hiltContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a FragmentContextWrapper so views inflated for this
        // fragment see the Hilt context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to another activity fails here, since the wrapper from the first attach
        // is never replaced.
        dagger.hilt.internal.Preconditions.checkState(this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used when it is present; otherwise the default factory from
        // Fragment is used.
        ViewModelProvider.Factory b2 = DefaultViewModelFactories.getFragmentFactory(this);
        return b2 != null ? b2 : super.getDefaultViewModelProviderFactory();
    }

    private void ensureInjected() {
        // Both onAttach overloads reach this, and the null hiltContext check runs the injection
        // only on the first.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new FragmentContextWrapper(context, this);
            ((FragmentComponentInjector) generatedComponent()).injectFragment((ReceptionFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock plus the volatile field make concurrent first calls share a single
        // FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
