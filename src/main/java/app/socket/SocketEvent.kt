package app.socket

import org.json.JSONObject

/**
 * One socket broadcast as SocketEventListener posts it on the event bus. Screens read the same
 * JSON object as data, payload or message.
 */
class SocketEvent {
    var data: JSONObject? = null

    val payload: JSONObject?
        get() = data

    val message: JSONObject?
        get() = data
}
