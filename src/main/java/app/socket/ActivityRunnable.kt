package app.socket

import io.socket.client.Socket

/**
 * The socket.io connection's lifecycle as the screens drive it.
 */
interface ActivityRunnable {
    fun getSocket(): Socket

    fun connect()

    fun disconnect()
}
