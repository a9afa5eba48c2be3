/*
 * Builds a channel name from module, event id and module id, then emits join or leave requests for
 * that name over the given socket. Each server ack is logged.
 */
package app.socket

import android.util.Log
import config.EventIdProvider
import io.socket.client.Ack
import io.socket.client.Socket

class SocketChannel(var socket: Socket, var module:String?, var moduleId:String) {
    fun buildChannelName():String{
        // module must be non-null, or !! throws. An unknown module gives an empty name. With event
        // id E and moduleId 7, "room" gives "room_E_7", "chat" gives "chat_7_E" and "loungepage"
        // gives "loungepage_E".
        return when(module!!){
            "lounge" -> module + "_"+ EventIdProvider.instance.getEventId()+ "_"+moduleId

            "chat" -> module + "_" + moduleId + "_"+ EventIdProvider.instance.getEventId()

            "room" -> module + "_"+ EventIdProvider.instance.getEventId()+ "_"+moduleId
            "booth" -> module + "_"+ EventIdProvider.instance.getEventId()+ "_"+moduleId
            "loungepage" -> module + "_"+ EventIdProvider.instance.getEventId()
            "session" -> module + "_"+ EventIdProvider.instance.getEventId()+ "_"+moduleId

            else -> ""
        }

    }
    fun joinChannel(){
        socket.emit("h-joinChannel", buildChannelName(),
                object : Ack{
                    override fun call(vararg args: Any?) {
                        // The name is rebuilt when the ack arrives, so it reflects module and
                        // moduleId at that moment, because both are var.
                        var logMessage = "Socket Join Ack ${buildChannelName()}$args"
                        Log.e("Socket",logMessage)
                    }
                })
    }
    fun leaveChannel(){
        socket.emit("h-leaveChannel", buildChannelName(),
                object : Ack{
                    override fun call(vararg args: Any?) {
                        var logMessage = "Socket Leave Ack ${buildChannelName()}$args"
                        Log.e("Socket",logMessage)
                    }

                })    }
}
