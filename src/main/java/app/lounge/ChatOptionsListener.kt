package app.lounge

import listeners.EmojiSelectListener

/**
 * Sends the reaction picked in the options sheet of a group chat message: the action and
 * message the sheet was opened for are held by the fragment.
 */
class ChatOptionsListener(private val fragment: GroupChatFragment) : EmojiSelectListener {
    override fun addEmojiReaction(reaction: Int) {
        fragment.sendReaction(fragment.boothId, fragment.pendingQuery, reaction)
    }
}
