/*
 * Runs the screen where a user types a one-time code sent by email, in one of two modes chosen by
 * the "camefrom" extra. In change-password mode the code is requested with requestOtp and checked
 * with sendVerifyRequest; in login mode it is requested with checkUser. In both modes the code,
 * email, OTP mode, device token and any consents go to viewModel.logout, and observer objects
 * built with this activity and a mode number handle the replies. A resend countdown stores its
 * remaining time in AppConfig.timeoutMillis, and while AppConfig.isVerbose is true a recreated
 * screen resumes that countdown instead of requesting a new code. A login reply leads to
 * MainActivity when RESTRICT_LOGIN is set, and to SetPasswordActivity otherwise.
 */
package com.torritra.ui.activity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsHelper
import app.bottomsheet.LanguageTimezoneSheet
import callbacks.CommonResponseCallback
import callbacks.StateCallListener
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.LoginType
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.user.UserViewModel
import app.observers.ResponseObserver3
import config.AppConfig
import config.EventIdProvider
import databinding.LayoutLoginWithCodeBinding
import app.login.LoginWithCodeBaseActivity
import app.login.LoginWithCodeErrorObserver
import app.login.LoginWithCodeObserver
import app.login.VerifyCodeCallback
import app.login.VerifyCodeTextWatcher
import app.network.ViewFactory as NetworkUtils
import org.json.JSONObject
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own focus and click listener, so one onFocusChange and one onClick serve all
 * views, branching on view type or view id.
 */
class LoginWithCodeActivity : LoginWithCodeBaseActivity<LayoutLoginWithCodeBinding>("LoginWithCodeActivity"), View.OnFocusChangeListener,
    View.OnClickListener {
    lateinit var binding: LayoutLoginWithCodeBinding
    private var emailString: String = ""
    /**
     * Request code used to start SetPasswordActivity in change-password mode; onActivityResult
     * acts only on results carrying it.
     */
    val activityRequestCode: Int = 101
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val viewModel: UserViewModel by viewModels()
    /**
     * Consent maps from the "UserConsentData" extra; they are attached to the verify request only
     * when the list is non-empty.
     */
    private var userConsent: ArrayList<HashMap<String, String>> = arrayListOf()
    /**
     * Guards the observers added on a verify tap; LiveData.observe with a new observer object on
     * every tap would add another observer each time, and each value would be handled once per
     * tap.
     */
    private var observersRegistered = false
    /**
     * Same one-time guard for requestLoginCode, which runs again on every resend tap in login
     * mode.
     */
    private var codeObserversRegistered = false
    /**
     * Holds the single running countdown; startResendTimer cancels the previous one before
     * replacing it, and onDestroy cancels it.
     */
    private var resendTimer: CountDownTimer? = null
    private var languageSheet: LanguageTimezoneSheet? = null
    /**
     * Filled from the "camefrom" extra; the value "ChangePasswordActivity" selects change-password
     * mode and is forwarded to SetPasswordActivity.
     */
    var cameFrom: String = ""
    @JvmField
    var isResending: Boolean = false
    /**
     * Optional "event" parcelable that is handed to saveLoggedInUser; it stays null when the extra
     * is absent.
     */
    private var event: EventListItem? = null

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        // Dark status bar colours get light icons, light ones get dark icons
        val isDarkStatusBar = androidx.core.graphics.ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        var flags = this.window.decorView.systemUiVisibility
        // Worked case: a white primary colour has luminance 1.0, is not dark, so the
        // light-status-bar flag is set and icons turn dark; black has 0.0, so the flag is cleared
        // with and inv(). Below API 23 the flags are left untouched, because this flag exists only
        // from M.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkStatusBar) {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            flags
        }
        this.window.decorView.systemUiVisibility = flags

        // Must run before any binding access below, since reading lateinit binding earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_login_with_code)

            if (intent.extras != null) {
                emailString = intent.extras?.getString("EmailData").toString()
                // The serialized extra is cast unchecked to ArrayList<HashMap<String, String>>, so
                // a different type stored under this key fails here with ClassCastException.
                if (intent.extras!!.containsKey("UserConsentData")) {
                    userConsent =
                        intent.extras!!.getSerializable("UserConsentData") as ArrayList<HashMap<String, String>>
                }
                cameFrom = intent.extras?.getString("camefrom").toString()
                if(intent.extras != null && intent.extras!!.containsKey("event")) {
                    event = intent.getParcelableExtra("event")
                }
            }
            // The resend link starts disabled; it is enabled again only when a countdown in
            // startResendTimer runs out.
            setResendEnabled(false)

            binding.relPoweredBy.imgPoweredBy.setColorFilter(ThemeColors.getAccentColor(this))
            binding.imgBack.setImageResource(R.drawable.ic_back_toolbar)
            if (AppPrefs.getInstance(this)?.getBoolean("IS_TORRITRA_BRANDING_ON", true) == true) {
                binding.relPoweredBy.relPoweredBy.visibility = View.VISIBLE
            } else {
                binding.relPoweredBy.relPoweredBy.visibility = View.GONE

            }
            binding.relPoweredBy.txtPoweredBy.text = getString(R.string.POWERED_BY) + " Examplesoft"


            ThemeColors.resolveColorWithDefaults(
                this,
                getString(R.string.ACCENT_COLOR),
                30
            )


            /**
             * Shows the powered-by view only when branding is on
             * */
            if (AppPrefs.getInstance(this)?.getBoolean("IS_TORRITRA_BRANDING_ON", true) == true) {
              binding.relPoweredBy.relPoweredBy.visibility = View.VISIBLE
            } else {
               // This later check decides the final state, so with branding off the view ends
               // INVISIBLE and keeps its layout space rather than GONE.
               binding.relPoweredBy.relPoweredBy.visibility = View.INVISIBLE
            }

            CommonUtils.instance.styleProgressButton(this, binding.txtVerify, true)

            // Builds HTML whose link text and href are both the RESEND_OTP string;
            // setClickableHtml routes taps on the link to VerifyCodeCallback.
            val resendLoginCode =
                getString(R.string.DIDNOT_RECEIVE_CODE) + " <a href='" + getString(R.string.RESEND_OTP) + "'>" + getString(
                    R.string.RESEND_OTP
                ) + "</a>"
            if (isMultiskinSupported()) {
                binding.txtResendCode.setTextColor(
                    ThemeColors.getPrimaryFontColor(
                        this,
                        0
                    )
                )
            }
            CommonUtils.instance.setClickableHtml(
                binding.txtResendCode,
                resendLoginCode, VerifyCodeCallback(this), this
            )

            CommonUtils.instance.setBackgroundStyle(this, binding.edtOtp, 0)
            // Focus changes swap the field's background style in onFocusChange; style 0 set just
            // above is the resting style that hideErrors restores.
            binding.edtOtp.onFocusChangeListener = this
            binding.edtOtp.addTextChangedListener(VerifyCodeTextWatcher(this))
            binding.layoutBack.setOnClickListener { onBackPressed() }
            binding.imgClose.setOnClickListener { finish() }
            binding.txtResendCode.setOnClickListener(this)
            binding.txtVerify.setOnClickListener(this)
            // This replaces the finish() lambda set a few lines above, so close taps go through
            // onClick, which also clears AppConfig.isVerbose before finishing.
            binding.imgClose.setOnClickListener(this)

            binding.languageSelector.layoutLanguage.setOnClickListener(this)
                loadStateCall(
                    this,
                    eventId = EventIdProvider.getEventId(),
                    cameFrom = "LoginActivity", listener = object : StateCallListener {
                        override fun onSuccess(stateResponse: StateCallResponse?) {


                            stateResponse?.supportedLanguages.let {

                                if (it.isNullOrEmpty())
                                    binding.languageSelector.layoutLanguage.visibility =
                                        View.GONE
                                else
                                {
                                    // The selector shows only when there is a real choice: null or
                                    // empty list gives GONE, one language gives GONE, two give
                                    // VISIBLE; a failed state call also hides it.
                                    if ((stateResponse?.supportedLanguages?.size ?: 0) > 1)
                                        binding.languageSelector.layoutLanguage.visibility =
                                            View.VISIBLE
                                    else {
                                        binding.languageSelector.layoutLanguage.visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }


                        override fun onError(error: Error?) {
                            binding.languageSelector.layoutLanguage.visibility = View.GONE
                        }
                    })

        // Change-password mode hides the close icon, registers the mode-0 observers and asks for a
        // code straight away, without checking emailString.
        if (isFromChangePassword) {
            binding.imgClose.visibility = View.GONE
            viewModel.error.observe(
                this,
                LoginWithCodeErrorObserver(this, 0)
            )
            viewModel.loginResponse.observe(
                this,
                LoginWithCodeObserver(this, 0)
            )
            resendLoginCode()

        } else if (emailString.isNotEmpty()) {
            // With isVerbose false a fresh code is requested; with it true a countdown is still
            // pending, so only the timer restarts from the stored AppConfig.timeoutMillis.
            if (!AppConfig.isVerbose) {
                requestLoginCode()
            } else {
                startResendTimer()
            }
        }
    }

    /**
     * Change-password resend: marks isResending, sends requestOtp with an empty Payload carrying
     * nothing from this screen, then restarts the countdown.
     */
    fun resendLoginCode() {
        isResending = true
        viewModel.requestOtp(
            Request(
                Payload()
            )
        )
        startResendTimer()
    }

    /**
     * Alpha 0.5 is the disabled look; isEnabled and isClickable are both set so neither the link
     * span nor the view responds while disabled.
     */
    fun setResendEnabled(isEnable: Boolean) {
        if (isEnable)
            binding.txtResendCode.alpha = 1f
        else
            binding.txtResendCode.alpha = 0.5f
        binding.txtResendCode.isEnabled = isEnable
        binding.txtResendCode.isClickable = isEnable
    }

    private fun startResendTimer() {
        binding.txtResendTimer.visibility = View.VISIBLE
        binding.txtResendTimer.setTextColor(ThemeColors.getAccentColor(this))
        binding.txtResendCode.visibility = View.GONE
        setResendEnabled(false)
        // Only a fresh countdown is reset to 30000 ms; with isVerbose true the stored value is
        // kept, so a screen left with 12400 ms remaining restarts from 12400 ms.
        if (!AppConfig.isVerbose)
            AppConfig.timeoutMillis = 30000

        // Cancelling first stops an older timer from keeping on flipping the timer and link views
        // in parallel with the new one.
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(AppConfig.timeoutMillis, 1000) {
            override fun onFinish() {
                setResendEnabled(true)
                binding.txtResendTimer.visibility = View.GONE
                binding.txtResendCode.visibility = View.VISIBLE
                AppConfig.isVerbose = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is copied into AppConfig on every tick, so it outlives this
                // activity instance.
                AppConfig.timeoutMillis = millisUntilFinished
                // Integer division makes any tick under 1000 ms count as 0 seconds, e.g. 999 /
                // 1000 = 0, so the link returns on that tick, just as onFinish would.
                if (millisUntilFinished / 1000 <= 0) {
                    setResendEnabled(true)
                    binding.txtResendTimer.visibility = View.GONE
                    binding.txtResendCode.visibility = View.VISIBLE
                    AppConfig.isVerbose = false
                } else {
                    // Example: 29400 ms gives 29 seconds, shown as the RESEND_LOGIN_CODE_IN text,
                    // " 0:" and formatLongNumber(29); the fixed "0:" fits because a fresh
                    // countdown is 30 s.
                    binding.txtResendTimer.text =
                        getString(R.string.RESEND_LOGIN_CODE_IN) + " 0:" + CommonUtils.instance.formatLongNumber(
                            millisUntilFinished / 1000
                        )
                }
            }
        }.start()
    }

    /**
     * Login-mode request: checkUser with the email and isOtpLogin = true; unlike resendLoginCode
     * it neither starts the countdown nor sets isResending.
     */
    fun requestLoginCode() {
            viewModel.checkUser(
                Request(
                    Payload(
                        UserRequest(
                            email = emailString,
                            isOtpLogin = true
                        )
                    )
                )
            )

        if (codeObserversRegistered.not()) {
            codeObserversRegistered = true
            // authResponse goes to LoginWithCodeErrorObserver in mode 2, and error goes to
            // LoginWithCodeObserver in mode 1.
            viewModel.authResponse.observe(
                this,
                LoginWithCodeErrorObserver(this, 2)
            )
            viewModel.error.observe(this, LoginWithCodeObserver(this, 1))
        }

    }

    /**
     * A null response is ignored; otherwise the user is saved with the event, and navigation waits
     * until the callback passed to attachCallback gets its response.
     */
    fun handleLoginResponse(response: LoginResponse?) {
        if (response != null) {
            CommonUtils.instance.saveLoggedInUser(this, response, event)
            // With RESTRICT_LOGIN on, IsLoggedIn is stored, isVerbose is cleared so a later login
            // screen asks for a fresh code, and MainActivity replaces this screen.
            if (AppPrefs.getInstance(this)?.getBoolean("RESTRICT_LOGIN", false) == true) {
                AppPrefs.getInstance(this)!!.putBoolean("IsLoggedIn", true)
                attachCallback(false, object : CommonResponseCallback() {
                    override fun onResponse(response: CommonResponse<UserInteractionResponse>?) {
                        AppConfig.isVerbose = false
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        setResult(Activity.RESULT_OK, intent)
                        startActivity(intent)
                        finish()
                    }
                })
            } else {
                attachCallback(false, object : CommonResponseCallback() {
                    override fun onResponse(response: CommonResponse<UserInteractionResponse>?) {
                        val intent = Intent(applicationContext, SetPasswordActivity::class.java)
                        intent.putExtra("camefrom", cameFrom)
                        // In change-password mode this activity stays open to receive
                        // SetPasswordActivity's result under activityRequestCode; in login mode it
                        // finishes right away.
                        if (cameFrom == "ChangePasswordActivity") {
                            startActivityForResult(intent, activityRequestCode)
                        } else {
                            startActivity(intent)
                            finish()
                        }

                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 101 is handled, so a cancelled SetPasswordActivity leaves
        // the user here; this activity's own launching intent is returned as the result data.
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            AppConfig.isVerbose = false
            val returnIntent = intent
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Only EditText views react: style 3 while focused, style 1 after focus leaves.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            is EditText -> {
                if (hasFocus) {
                    CommonUtils.instance.setBackgroundStyle(
                        this,
                        v,
                        3
                    )
                } else {
                    CommonUtils.instance.setBackgroundStyle(this, v, 1)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.txtVerify.id -> {
                // Trimmed first, so blank or spaces-only input makes the verify tap do nothing.
                val otp = binding.edtOtp.text.toString().trim()
                if (otp.isNotEmpty()) {
                    val inputMethodManager =
                        v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                    // Change-password mode sends sendVerifyRequest with only the code and then
                    // still sends the full request below; login mode instead initializes analytics
                    // first. Both modes log the event.
                    if (isFromChangePassword) {
                        viewModel.sendVerifyRequest(
                            Request(
                                Payload(
                                    UserRequest(
                                        otp = otp
                                    )
                                )
                            )
                        )
                    } else {
                        AnalyticsHelper(9).initialize(this, application)
                    }
                    val eventBundle = Bundle()
                    val eventValues = JSONObject()
                    AnalyticsHelper(9).logEvent(
                        this,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "continue with login code",
                        "LoginWithCodeActivity",
                        eventBundle, eventValues
                    )
                    // The button switches to loading before the request goes out.
                    setVerifyLoading(true)
                    val request = UserRequest()
                    request.email = emailString
                    request.mode = LoginType.OTP.toString()
                    request.otp = otp
                    val context: Context = applicationContext
                    // Opens the shared preferences store on first use
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val prefs = AppPrefs.instance
                        if (prefs != null) {
                            // The preferences file name is "TORRITRA_APP_" + app name + "_" +
                            // Store.prefsName. For an app named X it becomes "TORRITRA_APP_X_"
                            // followed by the store name. Mode 0 is MODE_PRIVATE.
                            val prefix = buildString {
                                append("TORRITRA_APP_")
                                append(context.resources.getString(R.string.app_name))
                                append('_')
                            }
                            prefs.prefs =
                                context.getSharedPreferences(prefix + Store.prefsName, 0)
                        }
                    }
                    // A missing DeviceToken gives the default ""; the value is null only if
                    // AppPrefs.instance is still null.
                    request.deviceToken = AppPrefs.instance?.getString("DeviceToken", "")
                    // An empty list leaves userConsents unset rather than sending an empty list.
                    if (userConsent.isNotEmpty()) {
                        request.userConsents = userConsent
                    }
                    NetworkUtils.isNetworkConnected(this)
                    // The request built above, with email, OTP mode, code, token and any consents,
                    // is passed to viewModel.logout.
                    viewModel.logout(
                        Request(
                            Payload(
                                request
                            )
                        )
                    )
                    if (observersRegistered.not()) {
                        observersRegistered = true
                        // In change-password mode loginResponse already has the observer from
                        // onCreate, so after the first verify both observers receive each value.
                        viewModel.loginResponse.observe(this, ResponseObserver3(this))
                        viewModel.error.observe(
                            this,
                            LoginWithCodeErrorObserver(this, 1)
                        )
                    }

                }
            }
            binding.txtResendCode.id -> {
                // Resend path per mode: resendLoginCode in change-password mode, requestLoginCode
                // in login mode.
                if (isFromChangePassword) {
                    resendLoginCode()
                } else {
                        requestLoginCode()
                }
            }
            binding.imgClose.id -> {
                // Clearing isVerbose makes the next open of this screen request a fresh code with
                // the full 30 s countdown.
                AppConfig.isVerbose = false
                finish()
            }
            binding.txtResendCode.id -> {
                startResendTimer()
            }
            binding.languageSelector.layoutLanguage.id ->
            {
                languageSheet =
                    showLanguageDialog("LoginActivity", {
                        languageSheet?.dismiss()
                        // The shown label is compared with the chosen nativeName so EventBus is
                        // posted only on a real change; the state call is reloaded either way.
                        val isLanguageSame =
                            binding.languageSelector.txtLanguage.text.toString() == it?.nativeName
                        binding.languageSelector.txtLanguage.text =
                            it?.nativeName
                        CommonUtils.instance.saveLanguage(this, it)
                        if (!isLanguageSame) EventBus.getDefault().post(it)
                        loadStateCall(
                            this,
                            NetworkUtils.isNetworkConnected(applicationContext), EventIdProvider.getEventId(), true,
                            "LoginActivity"
                        )
                    })
            }

        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops its callbacks from touching binding views after the activity
        // is gone.
        resendTimer?.cancel()
        disposables.clear()
        super.onDestroy()
    }

    fun setVerifyLoading(isLoading: Boolean) {
        // The button is left enabled whatever isLoading is; only its loading state changes.
        binding.txtVerify.isEnabled = true
        binding.txtVerify.setLoading(isLoading)
        CommonUtils.instance.styleProgressButton(this, binding.txtVerify, true)
    }

    /** The email the code goes to (the "EmailData" extra). */
    val email: String
        get() = emailString

    /**
     * Passes the response unchanged to handleLoginResponse.
     */
    fun proceedWithLogin(response: LoginResponse?) = handleLoginResponse(response)

    /** Clears the error look of the code field after a response. */
    fun hideErrors() {
        CommonUtils.instance.setBackgroundStyle(this, binding.edtOtp, 0)
    }

    /**
     * Recomputed from cameFrom on every read, so it reflects the "camefrom" extra read in
     * onCreate.
     */
    private val isFromChangePassword: Boolean
        get() = cameFrom == "ChangePasswordActivity"
}
