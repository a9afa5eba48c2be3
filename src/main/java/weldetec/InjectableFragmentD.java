/*
 * Attaches a Hilt FragmentComponentManager to a plain Fragment and injects through
 * FragmentInjectorG. Subclasses must be ExhibitorTeamMemberFragment, or the cast in
 * injectComponent throws ClassCastException. On first attach the host context is wrapped once. The
 * wrapper backs getContext and the layout inflater, and ViewModels prefer Hilt's default factory.
 * getContext returns null before attach.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragmentD extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on demand by generatedComponent() and kept for the fragment's lifetime.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null until first attach. It also tells injectComponent whether injection already happened.
     */
    public ContextWrapper componentContext;
    /**
     * Lock object used only while building componentManager.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read safe, so at most one
        // FragmentComponentManager is built per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns the wrapper, so it is null before onAttach.
     */
    @Override
    public Context getContext() {
        return componentContext;
    }

    /**
     * Uses the standard Fragment factory only when Hilt provides none.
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
     * Both attach paths reach injectComponent, and the wrapper check keeps injection to one call.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    /**
     * Gives inflated views the fragment-scoped wrapper as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                new FragmentContextWrapper(inflater, this));
    }

    /**
     * A second attach to a different activity throws IllegalStateException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectComponent();
    }

    // Wraps the context once and injects this fragment through the component.
    public final void injectComponent() {
        // This method is public, so callers can invoke it directly. The null check still prevents
        // a second injection. super.getContext() avoids the overridden, still-null getContext.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjectorG) generatedComponent()).inject((ExhibitorTeamMemberFragment) this);
        }
    }
}
