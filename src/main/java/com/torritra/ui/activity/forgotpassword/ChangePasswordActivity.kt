/*
 * Changes the password given the current one. A button tap checks the three fields locally, puts
 * the button into its loading state and sends them to userViewModel.changePassword.
 * ResponseObserver3, registered in onCreate, handles the response. The forgot-password link starts
 * LoginWithCodeActivity for a result.
 */
package com.torritra.ui.activity.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.chat.listeners.EditTextTouchListener
import app.observers.ResponseObserver3
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import app.ui.auth.ComponentBoundActivity
import app.ui.auth.PasswordToggleListener
import com.torritra.customview.ProgressButton
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import com.torritra.ui.activity.login.LoginWithCodeActivity
import databinding.ActivityChangePasswordBinding

/**
 * Changes the password with the current one. "Forgot password" goes through code login and
 * SetPasswordActivity instead, and their RESULT_OK closes this screen too.
 */
class ChangePasswordActivity : ComponentBoundActivity<ActivityChangePasswordBinding>("ChangePasswordActivity"), View.OnClickListener {

    /**
     * Assigned from mBinding in onCreate. getBinding() and binding() both return it and throw if
     * called before that.
     */
    lateinit var activityBinding: ActivityChangePasswordBinding

    /** 1 while the current-password field is masked, 0 while it shows. */
    @JvmField
    var passwordMaskState = 1

    /**
     * Request code for LoginWithCodeActivity, matched in onActivityResult.
     */
    private val forgotPasswordRequest = 102

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun getBinding(): ActivityChangePasswordBinding = activityBinding

    fun binding(): ActivityChangePasswordBinding = activityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        inflateLayout(R.layout.activity_change_password)
        activityBinding = mBinding

        activityBinding.etOldPassword.setOnTouchListener(EditTextTouchListener(this))
        activityBinding.edtNewPassword.setOnTouchListener(PasswordToggleListener(this, 1))
        activityBinding.edtConfirmNewPassword.setOnTouchListener(PasswordToggleListener(this, 0))
        activityBinding.btnChangePassword.setText(getString(R.string.CHANGE_PASSWORD))
        // The button starts enabled and not loading.
        setButtonLoading(activityBinding.btnChangePassword, false)
        activityBinding.btnChangePassword.setOnClickListener(this)
        activityBinding.txtForgotPassword.setOnClickListener(this)
        activityBinding.imgBack.setOnClickListener(this)

        userViewModel.changePasswordResponse.observe(this, ResponseObserver3(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            activityBinding.btnChangePassword.id -> {
                val oldPassword = activityBinding.etOldPassword.text.toString()
                val newPassword = activityBinding.edtNewPassword.text.toString()
                val confirmPassword = activityBinding.edtConfirmNewPassword.text.toString()
                // One message covers every failure: an empty current or new password, or a
                // confirmation that differs. For example, new "abc" with confirm "abd" shows the
                // snackbar for 3000 ms and sends nothing.
                if (oldPassword.isEmpty() || newPassword.isEmpty() || newPassword != confirmPassword) {
                    CommonUtils.showSnackBar(this, getString(R.string.PASSWORDS_DO_NOT_MATCH), window.decorView as ViewGroup, 3000)
                    return
                }
                // The button is disabled while loading, so repeat taps cannot send a second
                // request.
                setButtonLoading(activityBinding.btnChangePassword, true)
                val request = UserRequest(password = newPassword, confirmPassword = confirmPassword, currentPassword = oldPassword)
                userViewModel.changePassword(Request(Payload(request)))
            }
            activityBinding.txtForgotPassword.id -> {
                val intent = Intent(applicationContext, LoginWithCodeActivity::class.java)
                intent.putExtra("camefrom", "ChangePasswordActivity")
                // Uses the same "camefrom" value that SetPasswordActivity checks before finishing
                // on skip.
                startActivityForResult(intent, forgotPasswordRequest)
            }
            activityBinding.imgBack.id -> finish()
        }
    }

    /**
     * The button's enabled state and style are the inverse of isLoading. Call with false to
     * release it.
     */
    fun setButtonLoading(button: ProgressButton, isLoading: Boolean) {
        button.isEnabled = !isLoading
        button.setLoading(isLoading)
        CommonUtils.styleProgressButton(this, button, !isLoading)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, such as a cancel, keeps this screen open.
        if (requestCode == forgotPasswordRequest && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
