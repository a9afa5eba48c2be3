/*
 * Launch screen that first checks the device for signs of root and, if any are found, shows a
 * message and closes the app's task. Otherwise it makes the status bar transparent, lets the
 * window use the cutout area, copies a stored AccessToken into AccessToken_ when needed, and then
 * picks a route from Store.eventType. For the single-event type it sends a state call through
 * StateCallViewModel and observes the response and error with observers bound to this activity.
 * For any other type it goes straight to main or the event list, depending on a stored login flag.
 * navigateToNextScreen routes by the same flag, and onDestroy clears the view model's disposables.
 */
package com.torritra.ui.activity.splash

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.blockedusers.ui.ResponseObserver
import app.network.ViewFactory
import app.observers.ResponseObserver2
import base.BaseActivity
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.StateCallRequest
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.statecall.StateCallViewModel
import config.EventIdProvider
import databinding.SplashActivityBinding
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import app.ui.AppPrefs
import app.ui.CommonUtils2

class SplashScreenActivity : BaseActivity() {

    companion object{
        const val DEFAULT_VALUE=0
    }
    val viewModel: StateCallViewModel by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding: SplashActivityBinding = DataBindingUtil.setContentView(
            this,
            R.layout.splash_activity
        )

        // The device counts as rooted if it was built with test keys, a su binary exists or "which su" finds one
        val buildTags = Build.TAGS
        // Build.TAGS can be null, and the null check keeps contains from being called on it; a
        // match here skips both checks below.
        var isRooted = buildTags != null && buildTags.contains("test-keys")
        if (!isRooted) {
            // The loop stops at the first listed path that exists; a path that is absent simply
            // counts as not found.
            val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su")
            for (path in paths) {
                if (File(path).exists()) {
                    isRooted = true
                    break
                }
            }
        }

        if (!isRooted) {
            var process: Process? = null
            try {
                // Runs which with su as its argument; any line of output counts as a found su
                // binary.
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val br = BufferedReader(InputStreamReader(process.inputStream))
                if (br.readLine() != null) {
                    isRooted = true
                }
            }catch (e: Throwable){
                // a failed lookup counts as not rooted
            } finally {
                // The process is destroyed whether the read succeeded or threw; if exec itself
                // threw, process is still null and the safe call skips it.
                process?.destroy()
            }
        }

        if (isRooted) {
            Toast.makeText(applicationContext, getString(R.string.DEVICE_ROOTED), Toast.LENGTH_SHORT).show()
            // finishAffinity closes this activity and those below it in the same task, and return
            // stops all setup and navigation after it.
            finishAffinity()
            return
        }

        if (intent.extras != null && intent.extras!!.containsKey("CONTEXT")) {
            when (intent.extras!!.getString("CONTEXT").toString()) {
                "MEETING_REMINDER",
                "MEETING_JOIN",
                "MEETING_SEND",
                "MEETING_APPROVED",
                "MEETING_CANCELLED",
                "MEETING_LEAVE",
                "MEETING_REJECTED" -> {

                }
            }
        }


        val sdkVersion = Build.VERSION.SDK_INT
        window.statusBarColor = Color.TRANSPARENT
        if (sdkVersion >= 23)
        window.statusBarColor = Color.TRANSPARENT


        val lp = window.attributes
        if (sdkVersion >= Build.VERSION_CODES.P)
            // layoutInDisplayCutoutMode exists only from API 28 (P), hence the guard; short edges
            // lets the window extend into the cutout.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES


        // The copy happens only when AccessToken_ is empty and AccessToken is not, so an existing
        // AccessToken_ is never overwritten; a null prefs instance reads as an empty string on
        // both sides, so nothing is copied.
        if ((AppPrefs.getInstance(applicationContext)?.getString("AccessToken_","")?:"").equals("",true)&&
            !(AppPrefs.getInstance(applicationContext)?.getString("AccessToken","")?:"").equals("",true)){
            AppPrefs.getInstance(applicationContext)?.putString("AccessToken_",AppPrefs.getInstance(applicationContext)?.getString("AccessToken","")?:"")
        }



        // Store.eventType is compared with an enum constant's name, so it holds that name as a
        // string.
        when (Store.eventType) {

            Store.EventType.SINGLE.name -> {
                val request = StateCallRequest()
                request.source = "COMMUNITY"
                request.event_id = EventIdProvider.getEventId()
                request.app_version = "1.0.0"
                request.device_type = "ANDROID"
                // Falls back to language 34 when the stored id is not a number.
                request.language = CommonUtils2.getLanguageIdDefault(this).toIntOrNull()?:34
                val payloadBasic = Payload(request)
                val apiRequest = Request(payloadBasic)
                // Connectivity is read once here and passed in with the event id; the observers
                // are tied to this activity's lifecycle.
                viewModel.requestStateCall(ViewFactory.isNetworkConnected(applicationContext),EventIdProvider.getEventId(),apiRequest)
                viewModel.stateCallResponse.observe(this,
                    ResponseObserver2(this)
                )
                viewModel.error.observe(this,
                    ResponseObserver(this)
                )
            }
            else -> {
                val prefs = AppPrefs.getInstance(this)
                // A null prefs instance counts as logged out, because null == true is false.
                if (prefs?.getBoolean("IsLoggedIn", false) == true) {
                    val gotoMain = Intent(applicationContext, MainActivity::class.java)
                    startActivity(gotoMain)
                    finish()
                } else {
                    val gotoEventList = Intent(applicationContext, EventListActivity::class.java)
                    startActivity(gotoEventList)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the subscriptions the view model holds, so they end when this screen is
        // destroyed.
        viewModel.disposables.clear()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent?.extras != null && intent!!.extras!!.containsKey("CONTEXT")) {
            when (intent!!.extras!!.getString("CONTEXT").toString()) {
                "MEETING_REMINDER",
                "MEETING_JOIN",
                "MEETING_SEND",
                "MEETING_APPROVED",
                "MEETING_CANCELLED",
                "MEETING_LEAVE",
                "MEETING_REJECTED" -> {

                }
            }
        }
    }

    /**
     * A logged-out user goes to login here, not to the event list as in onCreate; the !! throws if
     * prefs is null, and on login SHOW_TIMEZONE_BOTTOMSHEET is set false first. finish removes the
     * splash so back does not return to it.
     */
    fun navigateToNextScreen() {
        if (AppPrefs.getInstance(this)!!.getBoolean("IsLoggedIn", false)) {
            val gotoMain = Intent(applicationContext, MainActivity::class.java)
            AppPrefs.getInstance(this)?.putBoolean("SHOW_TIMEZONE_BOTTOMSHEET",false)
            startActivity(gotoMain)
        } else {
            val gotoLogin = Intent(applicationContext, LoginActivity::class.java)
            startActivity(gotoLogin)
        }

        finish()
    }

}
