/*
 * A FragmentComponentManager, created once under double-checked locking, backs the component, and
 * componentContext holds the wrapper and flags that injection is done. Because
 * Fragment.onAttach(Context) calls onAttach(Activity) whenever the host has an activity, injection
 * normally happens inside the Activity overload. The following inject call from onAttach(Context)
 * is then a no-op.
 */
package weldetec;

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

/**
 * Base for WeldeTecEditProfileFragment, extending Fragment directly. It injects once on
 * first attach and exposes a FragmentContextWrapper as the context for the fragment and its
 * inflated views.
 */
public abstract class WeldeTecEditProfileBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach, and getContext returns it directly, so the fragment has no
     * context until then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        if (this.componentContext == null) {
            // Assigning the wrapper before FragmentInjectorD.inject keeps injection to one run.
            // The cast fails unless the concrete fragment is WeldeTecEditProfileFragment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjectorD) generatedComponent()).inject((WeldeTecEditProfileFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory when available, and Fragment's own default otherwise.
        ViewModelProvider.Factory fromFragment = DefaultViewModelFactories.getFragmentFactory(this);
        return fromFragment != null ? fromFragment : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a FragmentContextWrapper built over the inflater's context.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, while no wrapper exists. It fails once a wrapper exists
        // whose activity is not the one now attaching, as with a retained fragment moved to a new
        // activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
