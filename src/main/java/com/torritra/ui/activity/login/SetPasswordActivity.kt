/*
 * Collects a password and its confirmation and sends them to userViewModel.setPassword once they
 * match. Results and errors go to the observers registered in onCreate, which reach back through
 * setLoading, showLoader and getViewModel. The skip link either closes the screen or asks for
 * logout confirmation, depending on the "camefrom" extra. Both fields start masked, and the state
 * call runs on creation.
 */
package com.torritra.ui.activity.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import app.blockedusers.ui.ResponseObserver
import app.chat.listeners.EditTextTouchListener
import app.login.PasswordVisibilityTouchListener
import app.login.SetPasswordBaseActivity
import app.login.SetPasswordListener
import app.login.SetPasswordObserver
import app.observers.ResponseObserver2
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import androidx.activity.viewModels
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import config.EventIdProvider
import databinding.ActivitySetPasswordBinding

/**
 * Sets a password after a code login, or a new one in the change-password flow ("camefrom"
 * ChangePasswordActivity). Skipping it logs out, after a confirmation.
 */
class SetPasswordActivity : SetPasswordBaseActivity<ActivitySetPasswordBinding>("SetPasswordActivity"), View.OnClickListener {

    /**
     * Assigned from mBinding in onCreate; activityBinding returns the same object.
     */
    lateinit var binding: ActivitySetPasswordBinding

    /** The "camefrom" extra. */
    var previousScreen: String = ""

    /** 1 while the confirm field is masked, 0 while it shows. */
    @JvmField
    var passwordState = 1

    /** 1 while the password field is masked, 0 while it shows. */
    @JvmField
    var passwordMaskState = 1

    companion object {
        const val SCREEN_ID = 0
    }

    val activityBinding: ActivitySetPasswordBinding
        get() = binding

    /**
     * Its saveResult is observed by SetPasswordObserver kind 0.
     */
    private val sectionsViewModel: ProfileSectionsViewModel by viewModels()

    /** Its submitSetting logs out; the result reaches SetPasswordObserver kind 0. */
    fun getViewModel(): ProfileSectionsViewModel = sectionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        inflateLayout(R.layout.activity_set_password)
        binding = mBinding
        // A missing extra becomes "", which counts as not the change-password flow, so skip asks
        // to log out.
        previousScreen = intent.getStringExtra("camefrom") ?: ""

        // Both fields start masked, matching the initial state values of 1.
        binding.edtPassword.transformationMethod = PasswordTransformationMethod()
        binding.etConfirmPassword.transformationMethod = PasswordTransformationMethod()
        binding.edtPassword.setOnTouchListener(EditTextTouchListener(this))
        binding.etConfirmPassword.setOnTouchListener(PasswordVisibilityTouchListener(this))
        binding.btnSetPassword.setText(getString(R.string.SET_PASSWORD))
        setLoading(false)
        binding.btnSetPassword.setOnClickListener(this)
        binding.txtSkip.setOnClickListener(this)

        // All observers are registered in onCreate, before any request can be sent from a click.
        userViewModel.passwordResponse.observe(this, ResponseObserver(this))
        userViewModel.error.observe(this, SetPasswordObserver(this, 1))
        sectionsViewModel.saveResult.observe(this, SetPasswordObserver(this, 0))
        userViewModel.errorLiveData.observe(this, ResponseObserver2(this))

        loadStateCall(this, eventId = EventIdProvider.getEventId(), cameFrom = "SetPasswordActivity")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSetPassword.id -> {
                val password = binding.edtPassword.text.toString()
                val confirmPassword = binding.etConfirmPassword.text.toString()
                // An empty password or a confirmation that differs shows the snackbar for 3000 ms
                // and sends nothing. No trimming is done, so "abc" against "abc " fails.
                if (password.isEmpty() || password != confirmPassword) {
                    CommonUtils.showSnackBar(this, getString(R.string.PASSWORDS_DO_NOT_MATCH), window.decorView as ViewGroup, 3000)
                    return
                }
                // The button stays disabled until something calls setLoading(false) or
                // showLoader(false).
                setLoading(true)
                userViewModel.setPassword(Request(Payload(UserRequest(password = password, confirmPassword = confirmPassword))))
            }
            binding.txtSkip.id -> {
                // In the change-password flow there is no session to leave; elsewhere skipping logs out.
                if (previousScreen == "ChangePasswordActivity") {
                    finish()
                } else {
                    // The dialog's choice is handled by SetPasswordListener.
                    CommonUtils.instance.showAlertDialogDefault(
                        this, this,
                        getString(R.string.LOGOUT_CONFIRMATION_TITLE),
                        getString(R.string.LOGOUT_CONFIRMATION_MSG),
                        getString(R.string.LOGOUT),
                        getString(R.string.CANCEL),
                        SetPasswordListener(this)
                    )
                }
            }
        }
    }

    /**
     * The button is enabled and styled as active only while not loading.
     */
    fun setLoading(isLoading: Boolean) {
        binding.btnSetPassword.isEnabled = !isLoading
        binding.btnSetPassword.setLoading(isLoading)
        CommonUtils.instance.styleProgressButton(this, binding.btnSetPassword, !isLoading)
    }

    /**
     * Same as setLoading, for callers that use this name.
     */
    fun showLoader(isLoading: Boolean) = setLoading(isLoading)
}
