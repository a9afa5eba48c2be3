package viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds one kind of view model. The app component keeps one per view-model class and its
 * factory calls it, with the view model's saved state, when a screen asks for that class.
 */
public interface ViewModelFactory {
    ViewModel create(SavedStateHandle handle);
}
