package app.listeners

/**
 * Told which option the sort sheet picked. Screens implement onSortSelected (or onSortChanged);
 * the sheet calls onOptionSelected.
 */
interface SortListener {
    fun onSortSelected(sortType: Int) {}

    fun onSortChanged(sort: Int) = onSortSelected(sort)

    fun onOptionSelected(option: Int) = onSortChanged(option)
}
