package app.lounge

import app.lounge2.InterestListAdapter

/**
 * Forwards tag clicks to the fragment's listener.
 */
class ItemSelectionListener(val fragment: PeopleFilterFragment) : InterestListAdapter.OnTagClickListener {

    override fun onItemClick(position: Int, value: String) {
        // Position and value pass unchanged to the fragment's categoryFilterListener, so both
        // click paths behave the same.
        fragment.categoryFilterListener.onItemClick(position, value)
    }
}
