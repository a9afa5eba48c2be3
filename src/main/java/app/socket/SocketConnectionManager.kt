/*
 * Connects and disconnects the socket held by SocketHolder, wiring the holder's listeners onto it
 * before connecting.
 */
package app.socket

import io.socket.client.Socket
import q.SocketHolder

class SocketConnectionManager(private val holder: SocketHolder) : ActivityRunnable {

    override fun getSocket(): Socket {
        return holder.socket
    }

    override fun connect() {
        var socket = holder.socket
        socket.on("connect",holder.connectListener)
        socket.on("connect_error",holder.connectErrorListener)
        socket.on("handShakeSuccess",holder.handShakeListener)
        // Register the broadcast listener only once
        var value = socket.listeners("torritraBroadcast")
        // This guard stops a second connect from posting each broadcast twice. Type 1 makes the
        // listener post broadcasts to EventBus.
        if(value.isNullOrEmpty())
            socket.on("torritraBroadcast",
                SocketEventListener(holder, 1))

        holder.socket.connect()
    }

    override fun disconnect() {
        holder.socket.off("torritraBroadcast")
        // off() with no event name drops every listener, including the holder's, so connect must
        // run again to re-register them.
        holder.socket.off()
        holder.socket.close()
    }
}
