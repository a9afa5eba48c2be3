package weldetec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lounge.BaseNavigationFragment;

import components.GeneratedComponentManager;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Base for WeldeTecAddVideoFragment. It injects the fragment once, on first attach, and
 * gives the fragment and its inflated views a ComponentContextWrapper in place of the host
 * context.
 */
public abstract class WeldeTecAddVideoBaseFragment extends BaseNavigationFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    private void inject() {
        // The wrapper doubles as the injected flag, so later attach calls skip injection.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            ((AddVideoFragmentInjector) generatedComponent()).injectAddVideoFragment((WeldeTecAddVideoFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates exactly one manager, even with
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach, because the wrapper is only created in inject().
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fromFragment = ViewModelFactories.getFragmentFactory(this);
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
        return LayoutInflater.from(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach to a different activity fails here, because the existing wrapper still
        // belongs to the old one.
        com.google.common.reflect.c_2.c(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
