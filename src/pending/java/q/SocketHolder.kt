package q

import android.content.Context
import android.util.Log
import app.socket.SocketEventListener
import app.socket.SocketOptions
import app.ui.AppPrefs
import com.torritra.di.Store
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * The socket of the current login (Store.socketUrl, SocketOptions' auth) and the listeners
 * SocketConnectionManager registers on it. The handshake hands back the socket session id, which
 * the next connection sends again (SocketOptions.buildAuthMap).
 */
class SocketHolder(context: Context) {

    val socket: Socket = IO.socket(Store.socketUrl, SocketOptions.buildSocketOptions(context))

    val connectListener: Emitter.Listener = SocketEventListener(this, 0)

    val connectErrorListener = Emitter.Listener { args ->
        log("Connect error", args.firstOrNull().toString())
    }

    val handShakeListener = Emitter.Listener { args ->
        val data = args.firstOrNull()
        log("Handshake", data.toString())
        if (data is JSONObject && data.has("socketSessionId")) {
            AppPrefs.getInstance(context)?.putString("SocketSessionId", data.optString("socketSessionId"))
        }
    }

    fun log(tag: String, message: String) {
        Log.d("Socket", "$tag: $message")
    }
}
