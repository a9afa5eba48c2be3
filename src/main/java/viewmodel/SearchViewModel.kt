package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The search screen's view model; the screen keeps its own state.
 */
class SearchViewModel : ViewModel()
