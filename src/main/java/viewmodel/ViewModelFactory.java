package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds one kind of view model. The app component keeps one per view-model class and its
 * factory calls it when a screen asks for that class.
 */
public interface ViewModelFactory {
    ViewModel create(CreationExtras extras);
}
