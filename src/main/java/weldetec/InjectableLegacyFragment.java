/*
 * Gives a BaseNavigationFragment subclass a Hilt FragmentComponentManager and injects it through
 * ActivityInjector.injectActivity. On first attach the host context is wrapped once. That wrapper
 * backs getContext and the layout inflater, and ViewModels prefer Hilt's default fragment factory.
 * getContext returns null before attach.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for WeldeTecFragment only, because injectComponent casts this to that type. The
 * context is wrapped and injected once.
 */
public abstract class InjectableLegacyFragment extends BaseNavigationFragment implements GeneratedComponentManager<Object> {
    /**
     * Lazily built component manager; after creation it is the same instance for every call.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until first attach. Its non-null value marks the fragment as injected.
     */
    public ContextWrapper componentContext;
    /**
     * Monitor used only while creating componentManager.
     */
    public final Object componentLock = new Object();

    // Wraps the context once and injects this fragment through the component.
    public final void injectComponent() {
        // super.getContext() is the unwrapped host context; this class's getContext would return
        // this null field.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((ActivityInjector) generatedComponent()).injectActivity((WeldeTecFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read safe, so at most one
        // FragmentComponentManager exists per fragment.
        if (this.componentManager == null) {
            // The catch block rethrows the same Throwable, so any failure from the constructor
            // still propagates unchanged.
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns the wrapper, null before the fragment is attached.
     */
    @Override
    public Context getContext() {
        return this.componentContext;
    }

    /**
     * The Hilt factory is used when present, with the standard Fragment factory as fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection happens from both attach callbacks; the componentContext check limits it to one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    /**
     * Inflated layouts receive the fragment-scoped wrapper as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                new FragmentContextWrapper(inflater, this));
    }

    /**
     * Throws IllegalStateException if the fragment is attached again to an activity other than the
     * one its wrapper belongs to.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) ,
                ("onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained."));
        injectComponent();
    }
}
