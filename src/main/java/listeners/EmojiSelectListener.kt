package listeners

/**
 * Told which reaction emoji was picked in the chat options sheet: the 1:1 chat takes the emoji's
 * value and the message position, the group chat the reaction value.
 */
interface EmojiSelectListener {
    fun onEmojiSelected(position: Int, adapterPosition: Int) {}

    fun addEmojiReaction(reaction: Int) {}
}
