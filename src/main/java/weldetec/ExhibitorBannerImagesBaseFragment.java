/*
 * A FragmentComponentManager, created once under double-checked locking, supplies the component.
 * componentContext holds the wrapper and doubles as the flag that injection is done. Both onAttach
 * overloads route to inject, which acts only while that field is null. The Activity overload also
 * refuses a re-attach to a different activity.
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
 * Base for ExhibitorBannerImagesFragment. It injects once when first attached and hands the
 * fragment and its inflated views a FragmentContextWrapper instead of the host context.
 */
public abstract class ExhibitorBannerImagesBaseFragment extends BaseNavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until first attach, and getContext returns this field, so the fragment has no
     * context before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        if (this.componentContext == null) {
            // Setting the wrapper first makes every later inject call return early, so injection
            // through FragmentInjector.injectFragment happens at most once. The cast requires an
            // ExhibitorBannerImagesFragment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjector) generatedComponent()).injectFragment((ExhibitorBannerImagesFragment) this);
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
        // Prefers Hilt's fragment factory and only falls back to the superclass when that is null.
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
        // Wraps the inflater's context so inflated views resolve the fragment-scoped
        // FragmentContextWrapper.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if this fragment already has a wrapper tied to another activity, as happens when
        // a retained instance is attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
