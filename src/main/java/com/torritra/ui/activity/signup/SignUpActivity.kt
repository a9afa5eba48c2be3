/*
 * Collects a new user's name and password and sends a sign-up request through the inherited
 * userViewModel, with the email and consents passed in by the launching screen. onCreate reads the
 * intent extras, masks both password fields, wires the click handlers and subscribes observers to
 * the view model's sign-up and error streams. onClick either checks the form and submits it, or
 * opens the language sheet and reloads state once a language is picked. setLoading and
 * showProgress keep the button disabled while a request runs, and showProgress(false) turns it
 * back on.
 */
package com.torritra.ui.activity.signup

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.LanguageTimezoneSheet
import app.login.PasswordToggleListener
import app.login.PasswordVisibilityTouchListener
import app.network.ViewFactory as NetworkUtils
import app.observers.ResponseObserver2
import app.observers.ResponseObserver3
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import base.BaseActivity
import callbacks.ResponseCallback
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.UserRequest
import config.EventIdProvider
import databinding.ActivitySignUpBinding

/**
 * New-user form, opened by the login screen for an unregistered email ("EmailData"), with the
 * consents the user accepted there ("UserConsentData") and, in multi-event builds, the "event".
 */
class SignUpActivity : BaseActivity("SignUpActivity"), View.OnClickListener {

    lateinit var binding: ActivitySignUpBinding

    var selectedEvent: EventListItem? = null

    /** 1 while the password field is masked, 0 while it shows. */
    @JvmField
    var passwordState = 1

    /** 1 while the confirm field is masked, 0 while it shows. */
    @JvmField
    var passwordMode = 1

    /**
     * Stays empty when no "UserConsentData" extra arrives, and then the request is sent without
     * userConsents.
     */
    private var userConsents: ArrayList<HashMap<String, String>> = arrayListOf()
    /**
     * Kept so the selection callback can dismiss the same sheet that showLanguageDialog returned.
     */
    private var languageSheet: LanguageTimezoneSheet? = null

    companion object {
        const val SCREEN_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        inflateLayout(R.layout.activity_sign_up)
        binding = mBinding as ActivitySignUpBinding

        // A missing extra leaves the field empty instead of passing null.
        binding.edtEmail.setText(intent.getStringExtra("EmailData") ?: "")
        if (intent.hasExtra("UserConsentData")) {
            userConsents = intent.getSerializableExtra("UserConsentData") as ArrayList<HashMap<String, String>>
        }
        if (intent.hasExtra("event")) {
            selectedEvent = intent.getParcelableExtra("event")
        }

        // Both fields start masked, which matches passwordState and passwordMode starting at 1.
        binding.edtPassword.transformationMethod = PasswordTransformationMethod()
        binding.edtConfirmPassword.transformationMethod = PasswordTransformationMethod()
        // Each field gets a different listener class, and both receive this activity.
        binding.edtPassword.setOnTouchListener(PasswordVisibilityTouchListener(this))
        binding.edtConfirmPassword.setOnTouchListener(PasswordToggleListener(this))
        binding.btnSignUp.setText(getString(R.string.SIGN_UP))
        // Starts with the button enabled and not showing its loading look.
        setLoading(false)
        binding.btnSignUp.setOnClickListener(this)
        binding.layoutLanguage.layoutLanguage.setOnClickListener(this)

        // Both observers take this activity as lifecycle owner and as their target.
        userViewModel.signUpResponse.observe(this, ResponseObserver3(this))
        userViewModel.error.observe(this, ResponseObserver2(this))

        loadStateCall(this, eventId = EventIdProvider.getEventId(), cameFrom = "SignUpActivity")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSignUp.id -> {
                // Names are trimmed but passwords are not, so a trailing space counts in the match
                // check.
                val firstName = binding.edtFirstName.text.toString().trim()
                val lastName = binding.edtLastName.text.toString().trim()
                val password = binding.edtPassword.text.toString()
                val confirmPassword = binding.edtConfirmPassword.text.toString()
                // Only the first name is required, so an empty last name is sent as "".
                if (firstName.isEmpty()) {
                    binding.edtFirstName.error = getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK)
                    return
                }
                // An empty password fails even when both fields are empty, and "abc" against "abc
                // " also fails; either case shows a 3000 ms snackbar and sends nothing.
                if (password.isEmpty() || password != confirmPassword) {
                    CommonUtils.showSnackBar(this, getString(R.string.PASSWORDS_DO_NOT_MATCH), window.decorView as ViewGroup, 3000)
                    return
                }
                // The button is disabled before the request goes out, so a second tap cannot
                // submit twice.
                setLoading(true)
                showProgress(true)
                val request = UserRequest(
                    email = binding.edtEmail.text.toString().trim(),
                    password = password,
                    firstName = firstName,
                    lastName = lastName,
                    confirmPassword = confirmPassword
                )
                // Falls back to "" when the pref is unset.
                request.deviceToken = AppPrefs.getInstance(this)?.getString("DeviceToken", "")
                if (userConsents.isNotEmpty()) {
                    // Consents are attached only when there are some.
                    request.userConsents = userConsents
                }
                // The UserRequest is wrapped in a Payload, then in a Request.
                userViewModel.signUp(Request(Payload(request)))
            }
            binding.layoutLanguage.layoutLanguage.id -> {
                // The callback receives the chosen item, closes the sheet, shows its nativeName,
                // saves it, then reloads state with the current network flag.
                languageSheet = showLanguageDialog("SignUpActivity") {
                    languageSheet?.dismiss()
                    binding.layoutLanguage.tvLanguage.text = it.nativeName
                    CommonUtils.instance.saveLanguage(this, it)
                    loadStateCall(this, NetworkUtils.isNetworkConnected(applicationContext), EventIdProvider.getEventId(), true, "SignUpActivity")
                }
            }
        }
    }

    fun completeLogin(b: Boolean, callback: ResponseCallback) = attachCallback(b, callback)

    /** Clears the password fields after each sign-up attempt. */
    fun resetInputs() {
        binding.edtPassword.setText("")
        binding.edtConfirmPassword.setText("")
    }

    fun showProgress(show: Boolean) {
        // Hiding also calls setLoading(false), so one call ends both the dialog and the button's
        // loading state, while dismissLoader only closes the dialog.
        if (show) showProgress(this) else { dismissProgress(); setLoading(false) }
    }

    fun dismissLoader() = dismissProgress()

    fun setLoading(isLoading: Boolean) {
        // The button is enabled exactly when not loading, and styleProgressButton gets that same
        // enabled flag.
        binding.btnSignUp.isEnabled = !isLoading
        binding.btnSignUp.setLoading(isLoading)
        CommonUtils.instance.styleProgressButton(this, binding.btnSignUp, !isLoading)
    }
}
