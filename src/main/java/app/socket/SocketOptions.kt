/*
 * Builds Socket.IO connection options whose auth payload carries the event id and the signed-in
 * user's ids, token and profile, all read from stored preferences. buildSocketOptions calls
 * buildAuthMap, which creates the shared AppPrefs first if needed, so it works even when nothing
 * else has set them up yet.
 */
package app.socket

import android.content.Context
import android.util.Log
import com.torritra.di.Store
import config.EventIdProvider
import io.agora.rtc.R
import io.socket.client.Socket
import io.socket.client.IO
import app.ui.AppPrefs

object SocketOptions {

    @JvmField var socket: Socket? = null
    fun buildAuthMap(context : Context) : HashMap<String,String>{
        if(AppPrefs.instance == null){
            AppPrefs.instance = AppPrefs()
            AppPrefs.instance?.prefs = context.getSharedPreferences("TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.prefsSuffix, Context.MODE_PRIVATE)
        }
        val appPrefs = AppPrefs.instance
        var authMap = HashMap<String,String>()
        authMap["eventId"] = EventIdProvider.instance.getEventId().toString()
        authMap["userId"] = appPrefs?.getString("LoggedInUSerMongoId","").toString()
        authMap["userToken"] = appPrefs?.getString("AccessToken", "").toString()
        // socketSessionId is sent only when a non-empty one is stored, so a connection made
        // without a stored id leaves that key out.
        if(appPrefs?.getString("SocketSessionId", "")!!.isNotEmpty())
            authMap["socketSessionId"] = appPrefs.getString("SocketSessionId", "") ?: ""

        var profilePictureMap = HashMap<String,String>()
        profilePictureMap["thumb"] = appPrefs?.getString("LoggedInUserProfileThumb","")?:""
        profilePictureMap["original"] = appPrefs?.getString("LoggedInUserProfileOriginal","")?:""

        var userDetailMap = HashMap<String,String>()
        userDetailMap["firstname"] = appPrefs?.getString("LoggedInUserFirstName","")?:""
        userDetailMap["lastname"] = appPrefs?.getString("LoggedInUserLastName","")?:""
        userDetailMap["designation"] = appPrefs?.getString("LoggedInUserDesignation","")?:""
        userDetailMap["userRole"] = appPrefs?.getString("LoggedInUserRole","")?:""
        // Nested maps are sent as HashMap.toString() text, such as "{thumb=t, original=o}", not as
        // JSON objects, and their key order follows HashMap.
        userDetailMap["profilePicture"] = profilePictureMap.toString()

        authMap["userDetail"] = userDetailMap.toString()

        // Credentials are left out of the printed map
        println("Socket Authentication ${authMap.filterKeys { it != "userToken" && it != "socketSessionId" }}")
        return authMap
    }

    fun buildSocketOptions(context: Context):IO.Options{
        var  options = IO.Options()
        try {
            // The timeout is in milliseconds. forceNew gives this socket its own manager instead
            // of a cached one, and websocket is tried before polling.
            options.timeout = 6000000
            options.forceNew = true
            options.reconnection = true
            options.transports = arrayOf("websocket","polling")
            options.auth = buildAuthMap(context)

        }
        catch (e: Exception){
            // auth is set last, so if building it throws, the options keep the earlier settings
            // and are returned without auth.
            Log.e("Socket","Exception ${e.message}")
        }

        return options
    }

}
