package app.socket

import io.socket.client.Socket

/** The app's socket connection: the socket, and connecting it with its listeners or dropping it. */
interface ActivityRunnable {
    fun getSocket(): Socket
    fun connect()
    fun disconnect()
}
