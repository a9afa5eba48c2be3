/*
 * The component is provided by a FragmentComponentManager built on demand under double-checked
 * locking, and componentContext keeps the wrapper and signals that injection happened.
 * Fragment.onAttach(Context) itself calls onAttach(Activity) when the host has an activity. A
 * normal attach therefore injects from the Activity overload first, and the later inject call in
 * onAttach(Context) does nothing.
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
 * Base for WeldeTecAnalyticsFragment, built directly on Fragment. It injects once on first
 * attach and replaces the context seen by the fragment and its inflated views with a
 * FragmentContextWrapper.
 */
public abstract class WeldeTecAnalyticsBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Remains null until the first attach, so getContext, which returns this field, yields null
     * before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        if (this.componentContext == null) {
            // The wrapper is stored before AnalyticsFragmentInjector runs, so every later inject
            // call returns early. The cast requires a WeldeTecAnalyticsFragment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((AnalyticsFragmentInjector) generatedComponent()).injectAnalyticsFragment((WeldeTecAnalyticsFragment) this);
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
        // Uses Hilt's fragment factory if present, otherwise the default from Fragment.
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
        // Rewraps the inflater so inflated views get the fragment-scoped FragmentContextWrapper.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On the first attach componentContext is still null and the check passes. Later it fails
        // if the existing wrapper's activity differs from the new one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
