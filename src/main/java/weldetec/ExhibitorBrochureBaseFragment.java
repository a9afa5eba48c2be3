/*
 * The component comes from a lazily created FragmentComponentManager guarded by double-checked
 * locking. componentContext carries the wrapper and also records that injection has run. Each
 * onAttach overload calls inject, which is a no-op once that field is set. The Activity overload
 * also verifies that any repeat attach targets the same activity.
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
 * Base for ExhibitorBrochureFragment. It performs injection once, on first attach, and makes both
 * the fragment and its inflated views see a FragmentContextWrapper rather than the host context.
 */
public abstract class ExhibitorBrochureBaseFragment extends BaseNavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; since getContext returns it, callers see no context until
     * then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        if (this.componentContext == null) {
            // Because the wrapper is stored before FragmentInjector2.inject runs, later inject
            // calls skip straight past. The cast assumes the subclass is
            // ExhibitorBrochureFragment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjector2) generatedComponent()).inject((ExhibitorBrochureFragment) this);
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
        // Falls back to the superclass factory whenever Hilt's fragment factory is null.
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
        // Inflated views get a FragmentContextWrapper around the inflater's context instead of the
        // bare host context.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if an existing wrapper belongs to a different activity than the one passed in, for
        // example when the fragment was retained across activity recreation.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
