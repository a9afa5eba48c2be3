/*
 * A FragmentComponentManager built lazily under double-checked locking supplies the component, and
 * componentContext stores the wrapper while marking injection as done. Both onAttach overloads
 * call inject, which only works while that field is null. The Activity overload additionally
 * rejects an attach to a different activity than before.
 */
package weldetec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lounge.BaseNavigationFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for WeldeTecAddVideoFragment. It injects the fragment once, on first attach, and
 * gives the fragment and its inflated views a FragmentContextWrapper in place of the host
 * context.
 */
public abstract class WeldeTecAddVideoBaseFragment extends BaseNavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until first attach; getContext hands back this field, so there is no context before
     * then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        if (this.componentContext == null) {
            // Storing the wrapper before FragmentInjectorB.inject means repeated inject calls do
            // nothing. The cast needs the concrete fragment to be WeldeTecAddVideoFragment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjectorB) generatedComponent()).inject((WeldeTecAddVideoFragment) this);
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
        // Hilt's fragment factory is preferred; the superclass default applies only when it is
        // null.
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
        // Views inflated through this inflater see a FragmentContextWrapper around the inflater's
        // context.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws when a wrapper already exists for another activity, such as a retained fragment
        // attached again after its activity was recreated.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
