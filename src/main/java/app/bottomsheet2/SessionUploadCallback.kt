package app.bottomsheet2

/**
 * The new-chat contact list reached its last row: the next page of users is asked for while pages
 * remain (lastPage is the page count the last answer gave).
 */
class SessionUploadCallback(private val newChatFragment: NewChatFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (newChatFragment.currentPage + 1 < newChatFragment.lastPage) {
            newChatFragment.currentPage += 1
            newChatFragment.loadUsers()
        }
    }
}
