/*
 * Gives ExhibitorBoothDialog Hilt injection as its bottom-sheet base class. On the first attach it
 * wraps the host context in a FragmentContextWrapper, builds the fragment component lazily, and
 * passes the dialog to ExhibitorBoothDialogInjector. The cast requires that the runtime instance
 * is an ExhibitorBoothDialog. getContext and the layout inflater both expose wrapped contexts, and
 * view models come from Hilt's fragment factory when one is returned.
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

public abstract class HiltExhibitorBoothDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach. Once set, it also marks that injection has run, which is what
     * initializeComponentContext tests.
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
    private void initializeComponentContext() {
        // Both onAttach overloads reach this, and androidx Fragment.onAttach(Context) itself calls
        // onAttach(Activity) when hosted by an activity. The null check therefore keeps injection
        // to a single run.
        if (this.fragmentContext == null) {
            this.fragmentContext =
                    new FragmentContextWrapper(super.getContext(), this);
            ((ExhibitorBoothDialogInjector) generatedComponent())
                    .injectExhibitorBoothDialog((ExhibitorBoothDialog) this);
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
        // Returns the wrapper, not the raw host context, so any call before attach gets null.
        return this.fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory lets injected view models be built; the superclass factory is
        // the fallback when none is returned.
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
        // Each inflater is rebuilt over a FragmentContextWrapper, so views inflated for this
        // dialog get a context tied to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.fragmentContext;
        // Throws IllegalStateException if the dialog was already wrapped for a different activity,
        // for example when reattached after the activity is recreated.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
