package app.bottomsheet

import app.lounge2.MembersAdapter

/** The similar-profiles row of a profile sheet: its cards open their own sheets, so no action comes back here. */
class MembersAdapterListener : MembersAdapter.OnItemActionListener {
    override fun onItemAction(dataModel: Boolean, action: String, position: Int) {
    }
}
