/*
 * Gives PrimaryBoothSheetFragment Hilt injection as its bottom-sheet base class. The first attach
 * wraps the host context in a FragmentContextWrapper, creates the component manager on demand, and
 * injects the fragment through PrimaryBoothSheetFragmentInjector. That cast requires that the
 * runtime instance is a PrimaryBoothSheetFragment. Later attaches reuse the wrapper, and both
 * getContext and the layout inflater expose wrapped contexts.
 */
package app.dorterex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltPrimaryBoothSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until initializeComponentContext runs. Its non-null value doubles as the flag
     * that injection already happened.
     */
    public ContextWrapper fragmentContext;


    /**
     * A {@link FragmentComponentManager} for retrieving the component.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * An object used as the synchronization lock since double-checked locking requires that we lock
     * on an object that will not be reassigned.
     */
    public final Object lock = new Object();

    // Wraps the host context once and injects this fragment on the first call.
    public final void initializeComponentContext() {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so this runs twice per attach. The guard makes the second call a no-op.
        if (fragmentContext == null) {
            fragmentContext =
                    new FragmentContextWrapper(super.getContext(), this);
            ((PrimaryBoothSheetFragmentInjector) generatedComponent())
                    .injectPrimaryBoothSheetFragment((PrimaryBoothSheetFragment) this);
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Exposes the wrapper rather than the host context, so callers before the first attach see
        // null.
        return fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory can create injected view models; when it returns null, the
        // superclass default is used.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps every inflater in a FragmentContextWrapper, so inflated views carry a context
        // linked to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.fragmentContext;
        // Throws IllegalStateException when an existing wrapper belongs to another activity, which
        // happens if the fragment is retained and attached to a new host.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
