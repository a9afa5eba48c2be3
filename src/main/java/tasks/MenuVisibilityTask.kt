package tasks

import app.lounge.GroupChatFragment
import app.socket.SocketChannel

/**
 * Runs when the chat tab has become visible: loads the first page of messages and joins the
 * chat's socket channel (room, session, lounge table or booth).
 */
class MenuVisibilityTask(private val fragment: GroupChatFragment, private val visible: Boolean) : Runnable {
    override fun run() {
        if (!visible || !fragment.isAdded) return
        fragment.currentPage = 0
        fragment.loadMessages()
        val socket = fragment.socketViewModel.getSocket()
        fragment.socketConnection = when (fragment.cameFrom) {
            "ROOMS" -> SocketChannel(socket, "room", fragment.roomId)
            "SESSION" -> SocketChannel(socket, "session", fragment.agendaId)
            "LOUNGE" -> SocketChannel(socket, "lounge", fragment.roomId)
            else -> SocketChannel(socket, "booth", fragment.exhibitorId.toString())
        }
        fragment.socketConnection?.joinChannel()
    }
}
