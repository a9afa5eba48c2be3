package com.torritra.socket

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.socket.SocketConnectionManager
import io.socket.client.Socket
import q.SocketHolder

/**
 * The socket.io connection for the screens that join live channels; one per activity or fragment
 * scope, all on the app's one socket.
 */
class SocketViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val socketManager = SocketConnectionManager(SocketHolder(application))

    /** The connection under the name the logout calls it by. */
    val socketRepository get() = socketManager

    fun getSocket(): Socket = socketManager.getSocket()

    /** Connects the socket if it is not connected and hands it out. */
    fun createSocket(): Socket {
        if (!socketManager.getSocket().connected()) {
            socketManager.connect()
        }
        return socketManager.getSocket()
    }
}
