/*
 * Shows a fixed confirmation screen after a reset link is sent, with two exits: closing the screen
 * or going back to login. onCreate colors the status bar from the theme, inflates the layout and
 * creates the shared AppPrefs store if none exists. It then shows or hides the powered-by footer
 * from a stored flag and routes both clickable views to onClick.
 */
package com.torritra.ui.activity.forgotpassword

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import androidx.core.graphics.ColorUtils

import app.observers.BaseActivity as BaseBindingActivity
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.ui.activity.login.LoginActivity
import databinding.ResetPasswordBinding
import app.network.makeGone
import app.network.makeVisible
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2

import androidx.core.content.ContextCompat

class ResetPasswordActivity : BaseBindingActivity<ResetPasswordBinding>("ResetPasswordActivity"),
    View.OnClickListener {

    lateinit var binding: ResetPasswordBinding

    override fun onClick(v: View?) {
        // v is force-unwrapped, so a null view throws, and ids other than the two wired in
        // onCreate are ignored.
        if (v!!.id == R.id.frmCancel) {
            finish()
        } else if (v.id == R.id.txtBackToLogin) {
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so Back from login does not return here.
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //update status bar color
        val statusColor = ThemeColors.getPrimaryColor(this)
        this.window.statusBarColor = statusColor
        // light icons on a dark status bar, dark icons on a light one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags: Int = this.window.decorView.systemUiVisibility
            // For example, a near-black primary color has luminance near 0, below 0.5, so the flag
            // is cleared and icons draw light; white gives 1.0 and sets it.
            flags = if (ColorUtils.calculateLuminance(statusColor) < 0.5) {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            this.window.decorView.systemUiVisibility = flags
        }

        binding =
            DataBindingUtil.setContentView<ResetPasswordBinding>(this, R.layout.layout_reset_password)

        binding.relPoweredBy.imgLogo.setColorFilter(ContextCompat.getColor(this, R.color.appColor))
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            // The store is created only when none exists, and its file name joins the app name and
            // Store.prefsSuffix. It must be set before the branding flag is read below.
            AppPrefs.instance?.sharedPreferences = getSharedPreferences("TORRITRA_APP_" + getString(R.string.app_name) + '_'.toString() + Store.prefsSuffix, MODE_PRIVATE)
        }

        // A missing key defaults to true, so the footer shows unless the flag was stored as false.
        if (AppPrefs.instance?.getBoolean("IS_TORRITRA_BRANDING_ON", true) == true) {
            makeVisible(binding.relPoweredBy.relPoweredBy)
        } else {
            makeGone(binding.relPoweredBy.relPoweredBy)
        }

        // Only the prefix is localized, and the brand name is appended as literal text.
        binding.relPoweredBy.txtPoweredBy.text = "${resources.getString(R.string.POWERED_BY)} Eventory"

        binding.imgCancel.setImageResource(R.drawable.ic_cancel)
        binding.imgCancel.setColorFilter(ContextCompat.getColor(this, R.color.black))

        val message1: String = resources.getString(R.string.RESET_LINK_SENT)
        val message2: String = resources.getString(R.string.RESET_YOUR_PASSWORD_PROMPT)

        binding.txtResetTitle.text = message1
        binding.txtResetPrompt.text = message2

        binding.frmCancel.background = CommonUtils2.createRoundedBackground(
            ContextCompat.getColor(this, R.color.color_e0e0e0),
            ContextCompat.getColor(this, R.color.color_e0e0e0),
            0,
            resources.getDimension(R.dimen._500sdp), 1)


        CommonUtils2
            .setTextViewEnabledStyle(this@ResetPasswordActivity, binding.txtBackToLogin, true)

        binding.txtBackToLogin.setOnClickListener(this)
        binding.frmCancel.setOnClickListener(this)
    }
}
