/*
 * Reports a tapped mention to the fragment's listener with the id and userName of the user at that
 * index in users. If the listener is null, nothing happens.
 */
package app.bottomsheet2

class MentionClickHandler(
    private val newChatFragment: NewChatFragment
) : (Int) -> Unit {
    override fun invoke(mentionIndex: Int) {
        // Handle the click event
        newChatFragment.listener?.onResult("", newChatFragment.users[mentionIndex].user.id, newChatFragment.users[mentionIndex].user.userName)
    }
}
