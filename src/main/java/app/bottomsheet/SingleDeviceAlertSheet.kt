package app.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import databinding.LayoutSingleDeviceAlertBinding
import listeners.AnalyticsTracker

/**
 * Shown at login when the account is signed in on another device and the event allows one device
 * only. Continue hands on to onContinue, which logs in here (and so out there).
 */
class SingleDeviceAlertSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = SingleDeviceAlertSheet::class.java.simpleName
    }

    lateinit var bottomSheet: BottomSheetDialog
    private lateinit var binding: LayoutSingleDeviceAlertBinding
    private var hostActivity: Activity? = null

    /** The token of the login waiting for this choice. */
    var accessToken: String? = null
    var onContinue: (() -> Unit)? = null

    /** Told "FAILED" when the sign-in on this device does not go through. */
    var dataHelper: AnalyticsTracker? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        hostActivity = requireActivity()
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_single_device_alert, null, false)
        bottomSheet.setContentView(binding.root)
        isCancelable = false
        binding.tvTitle.text = getString(R.string.SINGLE_DEVICE_LOGIN_TITLE)
        binding.tvMessage.text = getString(R.string.SINGLE_DEVICE_LOGIN_MSG)
        binding.btnOk.text = getString(R.string.CONTINUE)
        binding.btnOk.setOnClickListener {
            dismiss()
            onContinue?.invoke()
        }
        return bottomSheet
    }

    /** Opens the main screen as the only one in the task; it may run after the sheet is gone. */
    fun moveToHome() {
        val activity = hostActivity ?: return
        val intent = Intent(activity.applicationContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
