/*
 * The component comes from a FragmentComponentManager built lazily under double-checked locking,
 * and componentContext both holds the wrapper and marks that injection has happened. Both onAttach
 * overloads call inject, which only acts while componentContext is null. The Activity overload
 * also checks that a later attach is to the same activity.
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
 * Base for CustomCtaFragment. It injects once on first attach and substitutes a
 * FragmentContextWrapper for the host context, both for the fragment and for views it inflates.
 */
public abstract class CustomCtaBaseFragment extends BaseNavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, and getContext returns it, so the fragment reports no context
     * before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        if (this.componentContext == null) {
            // Assigned before injecting, so any later call to inject finds it set and returns
            // without injecting again. The cast needs the concrete class to be CustomCtaFragment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((CustomCtaFragmentInjector) generatedComponent()).injectCustomCtaFragment((CustomCtaFragment) this);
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
        // Uses Hilt's fragment factory when one exists, otherwise the superclass default.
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
        // The inflater is rebuilt over a FragmentContextWrapper so views inflated here see the
        // fragment-scoped context rather than the plain host.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper already exists and its activity differs from the one now attaching,
        // for example a retained fragment re-attached to a recreated activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
