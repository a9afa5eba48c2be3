package com.torritra.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import app.bottomsheet.LanguageTimezoneSheet
import app.login.AppUpdateObserver
import app.login.LoginBaseActivity
import app.login.LoginErrorObserver
import app.login.LoginResultObserver
import app.login.PasswordToggleListener
import app.lounge2.UserConsentAdapter
import app.network.ViewFactory as NetworkUtils
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import callbacks.CommonResponseCallback
import com.torritra.enumeration.LoginType
import com.torritra.exin2022.R
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.ui.activity.main.MainActivity
import config.AppConfig
import config.EventIdProvider
import databinding.ActivityLoginBinding

/**
 * Email login. Continue first checks the email; LoginResultObserver then shows the password field
 * or opens sign-up or code login. With the password field shown, Continue logs in.
 */
class LoginActivity : LoginBaseActivity<ActivityLoginBinding>("LoginActivity"), View.OnClickListener {

    lateinit var binding: ActivityLoginBinding

    /** Request code of the sign-up and code-login screens this one starts. */
    @JvmField
    val SIGN_UP_REQUEST = 1001

    /** "YES" when the event allows code login only; set from the state call. */
    @JvmField
    var otpLoginFlag: String = "NO"

    var otpLogin: String
        get() = otpLoginFlag
        set(value) {
            otpLoginFlag = value
        }

    /** The event picked in the event list (multi-event builds). */
    @JvmField
    var selectedEvent: EventListItem? = null

    /** 1 while the password is masked, 0 while it shows. */
    @JvmField
    var loginMode = 1

    var consentAdapter: UserConsentAdapter? = null

    private var languageSheet: LanguageTimezoneSheet? = null

    companion object {
        const val DEFAULT_VALUE3 = 0
    }

    fun getBinding4(): ActivityLoginBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        inflateLayout(R.layout.activity_login)
        binding = mBinding

        if (intent.hasExtra("event")) {
            selectedEvent = intent.getParcelableExtra("event")
        }

        binding.passwordLayout.visibility = View.GONE
        binding.passwordLabel.visibility = View.GONE
        binding.tvEmailError.visibility = View.GONE
        binding.edtPassword.transformationMethod = PasswordTransformationMethod()
        binding.edtPassword.setOnTouchListener(PasswordToggleListener(this))
        binding.relPoweredBy.txtPoweredBy.text = getString(R.string.POWERED_BY)
        binding.btnContinue.setText(getString(R.string.CONTINUE))
        setContinueLoading(false)
        binding.btnContinue.setOnClickListener(this)
        binding.layoutLanguage.layoutLanguage.setOnClickListener(this)

        userViewModel.authResponse.observe(this, LoginResultObserver(this, 0))
        userViewModel.loginResponse.observe(this, LoginErrorObserver(this, 0))
        userViewModel.error.observe(this, LoginErrorObserver(this, 1))

        loadStateCall(this, eventId = EventIdProvider.getEventId(), cameFrom = "LoginActivity")

        // Branded builds skip the app update check, as the event list does.
        if (!AppConfig.isBrandedApp) {
            userViewModel.userDataResponseLiveData.observe(this, AppUpdateObserver(this, 1))
            val appUpdateReq = AppUpdateRequest()
            appUpdateReq.appVersion = "1.0.0"
            appUpdateReq.deviceType = "ANDROID"
            appUpdateReq.eventId = EventIdProvider.getEventId()
            appUpdateReq.organiserId = Integer.parseInt(EventIdProvider.ORGANIZER_ID)
            userViewModel.getUserData(Request(Payload(appUpdateReq)))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnContinue.id -> {
                if (!validateEmail(true)) return
                setContinueLoading(true)
                val email = binding.edtEmail.text.toString().trim()
                if (binding.passwordLayout.visibility == View.VISIBLE) {
                    val request = UserRequest(email = email, password = binding.edtPassword.text.toString(), mode = LoginType.PASSWORD.toString())
                    request.deviceToken = AppPrefs.getInstance(this)?.getString("DeviceToken", "")
                    request.userConsents = buildUserConsents()
                    // The data layer names the password/code login call logout (as LoginWithCodeActivity calls it).
                    userViewModel.logout(Request(Payload(request)))
                } else {
                    userViewModel.checkUser(Request(Payload(UserRequest(email = email))))
                }
            }
            binding.layoutLanguage.layoutLanguage.id -> {
                languageSheet = showLanguageDialog("LoginActivity") {
                    languageSheet?.dismiss()
                    binding.layoutLanguage.tvLanguage.text = it.nativeName
                    CommonUtils.instance.saveLanguage(this, it)
                    loadStateCall(this, NetworkUtils.isNetworkConnected(applicationContext), EventIdProvider.getEventId(), true, "LoginActivity")
                }
            }
        }
    }

    /** Shows the error under the email field when it is not an email address and showError is set. */
    fun validateEmail(showError: Boolean): Boolean {
        val isValid = Patterns.EMAIL_ADDRESS.matcher(binding.edtEmail.text.toString().trim()).matches()
        binding.tvEmailError.text = getString(R.string.EMAIL_FORMAT_IS_INCORRECT)
        binding.tvEmailError.visibility = if (isValid || !showError) View.GONE else View.VISIBLE
        return isValid
    }

    /** The consents shown from the state call, with whether the user ticked each. */
    fun buildUserConsents(): ArrayList<HashMap<String, String>> {
        val consents = ArrayList<HashMap<String, String>>()
        consentAdapter?.gdpr?.userConsent?.forEach { consent ->
            consents.add(
                hashMapOf(
                    "userConsentSingleTypeId" to (consent.userConsentSingleTypeId ?: ""),
                    "isSelected" to consent.isSelected.toString()
                )
            )
        }
        return consents
    }

    fun setContinueLoading(isLoading: Boolean) {
        binding.btnContinue.isEnabled = !isLoading
        binding.btnContinue.setLoading(isLoading)
        CommonUtils.instance.styleProgressButton(this, binding.btnContinue, true)
    }

    /**
     * Saves the logged-in user and opens the main screen. isPasswordLogin tells which observer
     * delivered the response; both finish the same way.
     */
    fun handleLoginResponse(response: LoginResponse?, isPasswordLogin: Boolean) {
        if (response == null) return
        CommonUtils.instance.saveLoggedInUser(this, response, selectedEvent)
        AppPrefs.getInstance(this)?.putBoolean("IsLoggedIn", true)
        attachCallback(false, object : CommonResponseCallback() {
            override fun onResponse(response: CommonResponse<UserInteractionResponse>?) {
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()
            }
        })
    }

    /** Sign-up and code login end the login flow with RESULT_OK. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN_UP_REQUEST && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /** After a logout there is no screen to go back to, so back closes the task. */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("IS_FROM_LOGOUT", false)) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }
}
