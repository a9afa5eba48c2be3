/*
 * Base fragment that performs dependency injection and supplies a fragment-bound context. On first
 * attach it wraps the attach context in a FragmentContextWrapper, stores it in baseContext and
 * injects itself through FeedComponent, which requires the subclass to be a FeedsFragment. The
 * component manager is created lazily under a lock, and both getContext and the layout inflater
 * use fragment-bound wrappers.
 */
package app.feed.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lounge.BaseNavigationFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment
extends BaseNavigationFragment
implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void injectIfNeeded() {
        // A null baseContext marks a fragment not yet injected; setting it before injecting stops
        // later attaches from injecting again.
        if (this.baseContext == null) {
            Context context = super.getContext();
            this.baseContext = new FragmentContextWrapper(context, this);
            ((FeedComponent) this.generatedComponent()).inject((FeedsFragment) this);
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
        // Returns the wrapper, not the raw context, and null until first attach.
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        // Falls back to the inherited factory when DefaultViewModelFactories returns null.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater so views inflated by this fragment see a context tied to it.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.baseContext;
        // Fails when a repeat attach reaches a different activity than the one the stored wrapper
        // was built for.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }
}
