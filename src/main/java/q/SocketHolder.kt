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
 * The app's one socket.io connection to Store.socketUrl, with the auth of SocketOptions, and the
 * listeners SocketConnectionManager registers on it.
 */
class SocketHolder(private val context: Context) {

    val socket: Socket
        get() = SocketOptions.socket
            ?: IO.socket(Store.socketUrl, SocketOptions.buildSocketOptions(context)).also { SocketOptions.socket = it }

    val connectListener: Emitter.Listener = SocketEventListener(this, 0)

    val connectErrorListener = Emitter.Listener { args -> log("Connect error", args.firstOrNull().toString()) }

    /** Keeps the session id the server hands out, which the next connection sends back. */
    val handShakeListener = Emitter.Listener { args ->
        val data = args.firstOrNull()
        log("Handshake", data.toString())
        if (data is JSONObject && data.has("socketSessionId")) {
            AppPrefs.getInstance(context)?.putString("SocketSessionId", data.optString("socketSessionId"))
        }
    }

    fun log(event: String, message: String) {
        Log.d("Socket", "$event $message")
    }
}
