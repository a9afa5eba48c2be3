/*
 * Socket.IO acknowledgement that passes the second ack argument to the callback, or null if that
 * argument is not a JSONObject.
 */
package app.socket

import android.util.Log
import io.socket.client.Ack
import org.json.JSONObject

class SentMessageAck(private val ackCallback: (JSONObject?)->Unit) : Ack{
    override fun call(vararg args: Any?) {
        if(args.isNotEmpty()){
            var ack : JSONObject? = null
            // The callback runs only when there are exactly two arguments. With one or three
            // arguments it is skipped, and "WRONG JSON" is logged.
            if(args.size == 2){
                ack = if(args[1] is JSONObject)   args[1] as JSONObject else null
                ackCallback.invoke(ack)
            }
            Log.e("SENT_MESSAGE",ack?.toString()?:"WRONG JSON")
        }
        else{
            Log.e("SENT_MESSAGE","Callback not received")
        }
    }
}
