package testing

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import api.ApiService
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.torritra.di.Store
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Test helpers: a signed-in user as the login screen leaves it, and waiting for the app's background calls. */
object TestSession {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Signs in at the backend (user/login) and saves the user as LoginActivity.handleLoginResponse does. */
    fun signIn(email: String, password: String) {
        val response = login(email, password)
        CommonUtils2.saveLoggedInUser(context, response, null)
        AppPrefs.getInstance(context)?.putBoolean("IsLoggedIn", true)
    }

    /** The backend's api as [email] signs in there, beside the app's own signed-in user (another user's phone). */
    fun apiAs(email: String, password: String): ApiService {
        val token = login(email, password).accessToken!!
        return api(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }.build())
    }

    private fun login(email: String, password: String) =
        api(OkHttpClient()).login(Request(Payload(UserRequest().apply { this.email = email; this.password = password }))).blockingGet().success!!.data!!

    private fun api(client: OkHttpClient) = Retrofit.Builder().baseUrl(Store.baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(ApiService::class.java)

    /** Runs the main looper until [done] holds (the app's network calls answer on background threads). */
    fun await(what: String = "the app's answer", done: () -> Boolean) {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Waits for [done] while the main clock moves on (a tab asks for its page 500 ms after it shows). */
    fun awaitLater(what: String, done: () -> Boolean) =
        await(what) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); done() }

    /**
     * Opens the session screen's [name] tab once its pager is laid out, as a swipe does (the tab follows through the
     * screen's mediator and listeners): a tab's smooth slide under Robolectric's clock can stay settling for good.
     */
    fun openEngagementTab(session: com.torritra.ui.activity.session.SessionDetailActivity, name: String) {
        awaitLater("the engagement tabs") {
            session.tabNames2.isNotEmpty() && (session.binding.tabContainer.viewPager.getChildAt(0) as android.view.ViewGroup).childCount > 0
        }
        session.binding.tabContainer.viewPager.setCurrentItem(session.tabNames2.indexOf(name), false)
    }

    /**
     * Asserts that a user sees [v] once the window has laid itself out: shown, with a size, and inside its window
     * after any scrolling parent has brought it there, as a user's scroll does; a list must have drawn rows.
     */
    fun assertSeen(v: android.view.View, what: String) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val seen = android.graphics.Rect()
        org.junit.Assert.assertTrue("$what is not on screen (${v.width}x${v.height})",
            v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(seen) && !seen.isEmpty)
        if (v is androidx.recyclerview.widget.RecyclerView) org.junit.Assert.assertTrue("$what draws no rows", v.childCount > 0)
    }

    /**
     * A user's tap on [v]: once a scrolling parent has brought it on screen, a touch down and up at its centre is
     * sent to its window, which hands it to whatever view lies there; then the main looper runs the click.
     */
    fun touch(v: android.view.View) {
        v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val at = IntArray(2)
        v.getLocationInWindow(at)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /** A swipe to the end of a scrolling page once it is laid out taller than its window: its own scroll listener sees it reach its bottom. */
    fun scrollToEnd(page: android.view.ViewGroup) {
        awaitLater("the first page laid out taller than the window") { page.height > 0 && page.getChildAt(0).height > page.height }
        page.scrollTo(0, page.getChildAt(0).height - page.height)
    }

    /** Chooses the home menu's tab at [index] as a user does: a touch on the bottom bar opens the menu, then one on the tab's row. */
    fun chooseTab(main: com.torritra.ui.activity.main.MainActivity, index: Int) {
        touch(main.binding.bottomBar)
        touch(main.binding.rvTabs.findViewHolderForAdapterPosition(index)!!.itemView)
    }

    /** The first text view under [v] that reads [text] (a dialog's list row, say). */
    fun findText(v: android.view.View, text: String): android.view.View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    /** Re-creates [controller]'s activity as a rotation or a process restore does: its fragment manager rebuilds the fragments it held. */
    fun <A : androidx.fragment.app.FragmentActivity> recreate(controller: org.robolectric.android.controller.ActivityController<A>): A {
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** The first fragment of [type] in [activity], searching child fragments too. */
    fun <T : androidx.fragment.app.Fragment> find(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T? {
        fun walk(fm: androidx.fragment.app.FragmentManager): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f)) return type.cast(f)
                walk(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return walk(activity.supportFragmentManager)
    }
}

/**
 * Each test gets a new Application from Robolectric, but the app's preference singletons keep the previous
 * test's SharedPreferences: this rule drops them, so every test starts as a fresh install. It drops the default
 * EventBus too: Robolectric empties the main looper after each test, and a bus whose main-thread delivery was still
 * waiting there never delivers to the main thread again.
 */
class FreshAppRule : org.junit.rules.ExternalResource() {
    override fun before() {
        AppPrefs.instance = null
        app.ui.PrefsStore.instance = null
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
