package app.bottomsheet2

/**
 * The new-chat contact list's last-item hook. ChatContactsAdapter never calls it (paging runs
 * through SessionUploadCallback), so it does nothing.
 */
class LastItemCallback(private val newChatFragment: NewChatFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
