/*
 * Gives SecondaryBoothSheetFragment Hilt injection as its bottom-sheet base class. When first
 * attached, it wraps the host context, lazily obtains the fragment component, and injects the
 * fragment through SecondaryBoothSheetFragmentInjector. That cast requires that the runtime
 * instance is a SecondaryBoothSheetFragment. The wrapped context is then returned from getContext
 * and used by the layout inflater, and view models prefer Hilt's fragment factory.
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

public abstract class HiltSecondaryBoothSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach. Being non-null means the component context exists and
     * injection has already run.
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
        // Reached from both onAttach overloads, and androidx routes onAttach(Context) through
        // onAttach(Activity) for activity hosts. The check skips the repeat call, so injection
        // happens once.
        if (fragmentContext == null) {
            fragmentContext =
                    new FragmentContextWrapper(super.getContext(), this);
            ((SecondaryBoothSheetFragmentInjector) generatedComponent())
                    .injectSecondaryBoothSheetFragment((SecondaryBoothSheetFragment) this);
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
        // Returns the wrapper instead of the host context, so it is null until the fragment is
        // first attached.
        return fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory Hilt supplies for fragments so injected view models work, and otherwise
        // falls back to the superclass default.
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
        // The superclass inflater is wrapped again in a FragmentContextWrapper, so inflated views
        // see a context bound to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.fragmentContext;
        // Throws IllegalStateException if the fragment, already wrapped, is attached to a
        // different activity than the one it was first bound to.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
