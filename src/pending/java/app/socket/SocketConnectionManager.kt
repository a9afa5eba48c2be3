package app.socket

import io.socket.client.Socket
import io.socket.client.n_2
import q.SocketHolder

class SocketConnectionManager(private val holder: SocketHolder) : ActivityRunnable {

    override fun getSocket(): Socket {
        return holder.socket
    }

    override fun connect() {
        var socket = holder.socket
        socket.c("connect",holder.connectListener)
        socket.c("connect_error",holder.connectErrorListener)
        socket.c("handShakeSuccess",holder.handShakeListener)
        // Register the broadcast listener only once
        var value = socket.a.get("torritraBroadcast")
        // A null list and an empty listener list both count as unregistered.
        if(value.isNullOrEmpty())
            socket.c("torritraBroadcast",
                SocketEventListener(holder, 1))

        holder.socket.h()
    }

    override fun disconnect() {
        holder.socket.a.remove("torritraBroadcast")
        // Clearing the map drops every listener, so the next connect registers the broadcast
        // listener again.
        holder.socket.a.clear()
        zh.a_2.a(n_2(holder.socket))
    }
}
