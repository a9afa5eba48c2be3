/*
 * Tests ScanLeadActivity for a booth account. A helper signs in, waits for MainActivity's navigate
 * call to store the booth's PartnerId, stops the home screen, grants the camera and builds the
 * scanner. Scans are simulated by calling the activity's barcodeResult with a ZXing Result, so no
 * camera runs. A scanned code opens DelegateProfileBottomSheet. One test checks that the visitor's
 * name and lead choices are visible; the other opens the note sheet and checks that it survives
 * recreation.
 */
package com.torritra.ui.activity.scan_lead

import testing.FreshAppRule
import android.Manifest
import android.os.Looper
import app.bottomsheet.AddNotesBottomSheetFragment
import app.bottomsheet.DelegateProfileBottomSheet
import app.ui.AppPrefs
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StandInBackendRule
import testing.TestSession

/** The booth manager scans a visitor's QR code; the visitor's profile opens to qualify the lead. */
@RunWith(RobolectricTestRunner::class)
class ScanLeadTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** The booth manager, with the booth Main's navigate call stores, on the scanner (camera granted). */
    private fun openScanner(): ScanLeadActivity = scannerScreen().get()

    private fun scannerScreen(): org.robolectric.android.controller.ActivityController<ScanLeadActivity> {
        // Sends Robolectric's log output to standard out for the test run.
        ShadowLog.stream = System.out
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The wait ends once a positive PartnerId is stored, and 0 is what getInt returns while
        // the key is unset.
        TestSession.await("the booth from the navigate call") { AppPrefs.getInstance(TestSession.context)!!.getInt("PartnerId", 0) > 0 }
        // Home is paused and stopped, as it would be when the scanner opens over it.
        main.pause().stop()
        // The camera permission is granted on the application before the scanner is built.
        shadowOf(TestSession.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(ScanLeadActivity::class.java).setup()
    }

    /** The camera's part: ZXing hands the decoded text to the activity's BarcodeCallback. */
    private fun scan(scanner: ScanLeadActivity, text: String) =
        scanner.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

    @Test
    fun scanningAVisitorsCodeOpensTheirProfile() {
        val scanner = openScanner()
        scan(scanner, "qr-u1")
        TestSession.await("the visitor's profile") {
            (scanner.supportFragmentManager.findFragmentByTag(DelegateProfileBottomSheet.TAG) as DelegateProfileBottomSheet?)?.isAdded == true
        }
        // the sheet dragged open shows the visitor's name and the Hot/Warm/Cold choice
        val sheet = scanner.supportFragmentManager.findFragmentByTag(DelegateProfileBottomSheet.TAG) as DelegateProfileBottomSheet
        val b = sheet.layoutBottomSheetBinding
        TestSession.await("the visitor's name") { b.txtName.text.isNotEmpty() }
        (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        // Each view is checked in turn, and the label names the one that failed.
        for ((view, what) in listOf(b.txtName to "name", b.rbHot to "Hot", b.rbWarm to "Warm", b.rbCold to "Cold")) TestSession.assertSeen(view, "the lead's $what")
    }

    @Test
    fun theLeadsNoteSheetComesBackWhenTheScannerIsRecreated() {
        val screen = scannerScreen()
        scan(screen.get(), "qr-u1")
        TestSession.await("the visitor's profile") { screen.get().supportFragmentManager.findFragmentByTag(DelegateProfileBottomSheet.TAG)?.isAdded == true }
        val sheet = screen.get().supportFragmentManager.findFragmentByTag(DelegateProfileBottomSheet.TAG) as DelegateProfileBottomSheet
        // The note button adds the note sheet, and idling the looper lets that commit run before
        // the rebuild.
        sheet.layoutBottomSheetBinding.btnAddNote.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the fragment manager must restore the note sheet under its tag.
        assertTrue(TestSession.recreate(screen).supportFragmentManager.findFragmentByTag(AddNotesBottomSheetFragment.TAG) is AddNotesBottomSheetFragment)
    }
}
