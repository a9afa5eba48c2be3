/*
 * Runs a continuous camera barcode scanner for lead capture. onCreate wires up the scanner view
 * and asks for the camera permission, and the scanner resumes once the permission is held and on
 * every onResume. Each decoded code pauses the scanner. When the network is up, the code is sent
 * with the stored partner id through the view model, whose result and error LiveData are observed
 * once per activity instance. Scanning restarts after the three-second delay in
 * restartScannerDelayed or when the attendee sheet from showAttendeeDialog reports dismissal, and
 * onPause always pauses the camera.
 */
package com.torritra.ui.activity.scan_lead

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import base.BaseActivity
import callbacks.AlertDialogClickCallback
import callbacks.DialogResultCallback
import com.google.zxing.ResultPoint
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import databinding.ActivityScanLeadBinding
import app.network.ViewFactory as NetworkUtils
import app.observers.ResponseObserver2 as ScanLeadErrorObserver
import app.observers.ResponseObserver3 as ScanLeadResponseObserver
import app.bottomsheet.DelegateProfileBottomSheet
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import java.util.ArrayList

class ScanLeadActivity : BaseActivity("ScanLeadActivity"), View.OnClickListener, BarcodeCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These flags make sure the deleteResult and error observers are registered only on the first
     * scan. barcodeResult can run many times per activity, and each observe() call with a new
     * observer object adds one more observer, so responses would otherwise be handled repeatedly.
     */
    private var listObserved = false
    private var resultObserved = false
    private val permissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult; other
     * codes only reach the superclass call.
     */
    private val permissionRequestCode = 1

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes and serves every scan.
     */
    val viewModel: WeldeTecViewModel by viewModels()

    // The base activity's binding of activity_scan_lead.
    private val binding
        get() = mBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The status bar takes the theme's primary colour, and the icon flag below is chosen from
        // that colour's luminance.
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        // True when the luminance is under 0.5, meaning a dark bar colour. For example, 0.2 clears
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the icons draw light, while 0.8 sets it so they draw
        // dark.
        val isStatusBarLight = ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        window.decorView.apply {
            // The light-status-bar flag exists only from API 23, so older devices keep their
            // visibility bits unchanged.
            systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isStatusBarLight) systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                else systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else systemUiVisibility
        }

        // Inflated before any of the binding casts below, all of which treat mBinding as
        // ActivityScanLeadBinding.
        inflateLayout(R.layout.activity_scan_lead)

        (binding as ActivityScanLeadBinding).closeButton.setOnClickListener(this)
        (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.decoderFactory = DefaultDecoderFactory()
        (binding as ActivityScanLeadBinding).barcodeScanner.initializeFromIntent(intent)
        (binding as ActivityScanLeadBinding).barcodeScanner.decodeContinuous(this)
        (binding as ActivityScanLeadBinding).barcodeScanner.viewFinder.setLaserVisibility(true)

        // From API 23 the camera permission is a runtime grant. Missing entries of permissions are
        // collected and requested, and this block resumes the scanner only when none are missing;
        // otherwise the grant is handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionList = ArrayList<String>()
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(
                        this,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                )
                    permissionList.add(it)
            }

            // False whenever a request was issued, since the answer arrives later in
            // onRequestPermissionsResult.
            val allPermissionsGranted: Boolean = if (permissionList.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    this,
                    permissionList.toTypedArray(),
                    permissionRequestCode
                )
                false
            } else
                true

            if (allPermissionsGranted)
                (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()

        } else
            (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {

            permissionRequestCode -> {
                // The first case is the single requested permission being granted. The second is
                // any non-empty result where a fresh check shows the camera is held anyway.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()
                } else if (grantResults.isNotEmpty() && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()
                } else {
                    // Joins the requested permission names with newlines so the CAMERA check
                    // matches the android.permission.CAMERA entry. An empty array leaves list1
                    // empty, and no dialog is shown.
                    var list1 = ""
                    permissions.indices.forEach { list1 = "$list1\n${permissions[it]}" }
                    if (list1.contains("CAMERA")) {
                        // On a camera denial, Settings closes this screen and opens the app's
                        // system details page so the permission can be granted there, while Cancel
                        // just closes the screen.
                        CommonUtils2.showAlertDialog(
                            this, this,
                            resources.getString(R.string.PERMISSION_TITLE),
                            resources.getString(R.string.QR_SCAN_CAMERA_PERMISSION_MSG),
                            resources.getString(R.string.SETTINGS),
                            resources.getString(R.string.CANCEL),
                            object : AlertDialogClickCallback {
                                override fun onNegativeClick() {
                                    finish()
                                }

                                override fun onPositiveClick() {
                                    finish()
                                    val u =
                                        Intent().apply {
                                            action =
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            // A package URI naming this app selects its own
                                            // details page.
                                            data =
                                                Uri.fromParts("package", this@ScanLeadActivity.packageName, null)
                                        }
                                    startActivity(
                                        u
                                    )
                                }
                            }
                        )
                    }
                }
            }

        }

        // Forwarded for every request code so the base class also sees the results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Makes the same call as after a grant. onPause makes the matching pause() call.
     */
    override fun onResume() {
        super.onResume()
        (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.pause()
    }

    /**
     * Only the close button is handled; a null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                (binding as ActivityScanLeadBinding).closeButton.id -> {
                    finish()
                }
            }
        }
    }

    /**
     * Called for each decode while decodeContinuous is active. A result without text is ignored
     * and the scanner keeps running.
     */
    override fun barcodeResult(result: BarcodeResult) {
        if (result.text == null)
            return

        (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.pause()
        // The scanner has just been paused, so no further codes decode while this one is handled.
        if (NetworkUtils.isNetworkAvailable(this)) {
            val qrCodeHash = result.text
            // The request carries the scanned text as qrCodeHash and the stored partner id as
            // exhibitorId, then is wrapped as Request(Payload(request)).
            val request = ExhibitorListRequest()
            // Lazily create the preferences singleton before reading the partner id
            if (AppPrefs.instance == null) {
                // The preferences file name joins a fixed prefix, the app name and
                // Store.prefsKeySuffix with underscores; mode 0 is MODE_PRIVATE.
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.preferences = getSharedPreferences(
                    "TORRITRA_APP_" + getString(R.string.app_name) + '_' + Store.prefsKeySuffix,
                    0
                )
            }
            // 0 is passed as the default for the PartnerId key.
            request.exhibitorId = AppPrefs.instance?.getInt("PartnerId", 0)
            request.qrCodeHash = qrCodeHash
            val requestBody = Request(Payload(request))
            NetworkUtils.isNetworkAvailable(this)
            viewModel.fetchExhibitors(requestBody)
            if (!listObserved) {
                listObserved = true
                viewModel.deleteResult.observe(
                    this,
                    ScanLeadResponseObserver(this)
                )
            }
            if (!resultObserved) {
                resultObserved = true
                viewModel.error.observe(
                    this,
                    ScanLeadErrorObserver(this)
                )
            }
        }
        else {
            // When offline, the code is dropped with a toast and scanning restarts after the
            // delay, so the same code can be scanned again once a connection is back.
            CommonUtils2.showToastDefault(
                this,
                getString(R.string.NO_INTERNET_CONNECTION),
                window?.decorView as ViewGroup,
                3000
            )
            restartScannerDelayed()
        }

    }

    /**
     * Required by BarcodeCallback; candidate points are neither drawn nor used.
     */
    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

    // The names the scan result observer calls showAttendeeDialog and restartScannerDelayed by.
    fun onUserScanned(attendeeId: String) = showAttendeeDialog(attendeeId)

    fun resumeScanning() = restartScannerDelayed()

    /**
     * Posts to the main looper and resumes the scanner 3000 ms later, but only if the activity is
     * not finishing and is still at least RESUMED. For example, if the app is backgrounded within
     * those three seconds, the camera is not restarted; onResume resumes it on return instead.
     */
    fun restartScannerDelayed() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                    (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()
            }, 3000
        )
    }

    /**
     * Pauses the scanner while the attendee sheet is up. resume() follows only once the
     * sheet reports dismissal.
     */
    fun showAttendeeDialog(attendeeId: String) {
        (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.pause()
        // Passed to the sheet as its arguments under the key AttendeeId.
        var bundle = Bundle()
        bundle.putString("AttendeeId", attendeeId)
        val attendeeDetailBottomSheet = DelegateProfileBottomSheet().apply {
            arguments = bundle
        }
        attendeeDetailBottomSheet.show(supportFragmentManager, DelegateProfileBottomSheet.TAG)
        // The listener is set right after show(). Only the exact string DIALOG_DISMISSED resumes
        // the scanner, and any other result leaves it paused.
        attendeeDetailBottomSheet.dismissListener =
            object : DialogResultCallback {
                override fun onResult(data: Any?) {
                    if (data == "DIALOG_DISMISSED")
                        (binding as ActivityScanLeadBinding).barcodeScanner.barcodeView.resume()
                }
            }
    }
}
