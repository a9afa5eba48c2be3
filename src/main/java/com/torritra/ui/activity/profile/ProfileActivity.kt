package com.torritra.ui.activity.profile

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import ui.profile.ProfileBaseActivity
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Timezone
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.scan_lead.ScanLeadNotification
import com.torritra.viewmodels.user.ProfileSettingViewModel
import config.EventIdProvider
import databinding.ActivityProfileBinding
import app.observers.ResponseObserver2
import callbacks.TimezoneListView
import navigation.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils

/**
 * ProfileActivity shows the profile fragment, loads the available timezones
 * and the user's profile settings.
 * It extends [ProfileBaseActivity].
 */
class ProfileActivity : ProfileBaseActivity<ActivityProfileBinding>("ProfileActivity") {
    companion object {
        const val initialStatus = 0
    }

    /**
     * Helper class for managing fragment navigation within this activity.
     */
    var fragmentHelper: FragmentNavigator = FragmentNavigator(this, R.id.frmProfileContainer)

    /**
     * Lazily initialized ViewModel for managing profile settings.
     */
    val viewModelLazy: Lazy<ProfileSettingViewModel> = ViewModelLazy(
            ProfileSettingViewModel::class, ProfileActivityViewStoreProvider(this), {
        // The activity's default factory creates the ViewModel on first access to value.
        defaultViewModelProviderFactory
    })

    /**
     * List of available timezones.
     */
    var timezones: ArrayList<Timezone> = ArrayList()

    /**
     * Initializes the activity and sets up the necessary configurations, including the status bar color
     * and loading the profile setting view.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        // A luminance below 0.5 counts as dark, so the status bar needs light icons; for example,
        // 0.2 gives light icons.
        val darkFlag =
                ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        val decor = window.decorView
        var systemUiVisibilityFlags = decor.systemUiVisibility

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions keep their
        // flags unchanged.
        systemUiVisibilityFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFlag) {
                // Clearing the light-status-bar flag gives light icons on a dark bar, and setting
                // it gives dark icons.
                systemUiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            systemUiVisibilityFlags
        }
        decor.systemUiVisibility = systemUiVisibilityFlags
        val binding = DataBindingUtil.setContentView<ActivityProfileBinding>(
                this, R.layout.activity_profile
        )
        fragmentHelper.showFragment(
                AppFragmentState.PROFILE_FRAGMENT, null, false
        )
        // Inside the object expression `this` means the listener, so the activity is captured
        // here.
        val self = this
        loadTimezones(object : TimezoneListView {
            override fun onTimezonesLoaded(timezones: ArrayList<Timezone>) {
                // Appends rather than replaces, so a second callback would add duplicate
                // timezones.
                self.timezones.addAll(timezones)
            }
        })
        val payloadContent = UserProfileFieldsItem()
        val payload = Payload(payloadContent)
        val request = Request(payload)
        // Runs on the main thread 500 ms later; the observer below is attached synchronously,
        // before this fires.
        Handler(Looper.getMainLooper()).postDelayed(
                { profileSettingsLoad(request) }, 500
        )
        viewModelLazy.value.profileSetting.observe(
                this,
                ResponseObserver2(this)
        )
        // EventBus throws if a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loadStateCall(
                this,
                eventId = EventIdProvider.getEventId(),
                cameFrom = "ProfileActivity"
        )
    }

    /** Asks for the user's profile settings; the result reaches the observer set in onCreate. */
    private fun profileSettingsLoad(request: Request<UserProfileFieldsItem>) {
        viewModelLazy.value.getUserProfileSettings(request)
    }

    /**
     * Cleans up resources and unregisters from EventBus if registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Guarded so that destroy works even if registration never took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handles the receipt of a [ScanLeadNotification].
     * Displays the notification message over the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveNotification(notification: ScanLeadNotification) {
        // ThreadMode.MAIN delivers on the main thread, so touching the window here is allowed.
        CommonUtils.showToastDefault(
                this,
                notification.notificationMessage ?: "",
                window.decorView as ViewGroup,
                3000
        )
    }
}
