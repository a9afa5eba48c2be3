/*
 * Socket.IO listener with two modes chosen by type. Type 0, the default, logs the first argument.
 * Any other value forwards a JSON broadcast through EventBus.
 */
package app.socket

import org.json.JSONObject
import q.SocketHolder
import io.socket.emitter.Emitter.Listener
import org.greenrobot.eventbus.EventBus

class SocketEventListener(val owner: SocketHolder,
                          private val type : Int = 0) : Listener{
    override fun call(vararg args: Any?) {
        when(type){
            0 ->{
                try {
                    owner.log("Connect",args[0].toString())
                }
                catch (e : Exception){}
            }
            else -> {
                val socketEvent = SocketEvent()
                // args[0] must be a JSONObject. Anything else throws ClassCastException here,
                // before the event is posted.
                socketEvent.data = args[0] as JSONObject
                owner.log("Success torritra broadcast", socketEvent.data.toString())
                EventBus.getDefault().post(socketEvent)
            }
        }
    }
}
