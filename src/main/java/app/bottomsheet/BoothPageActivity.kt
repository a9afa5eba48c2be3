package app.bottomsheet

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.observers.BaseActivity

/**
 * Opens the booth of an attendee's exhibitor from their profile sheet: the booth's profile sheet
 * shown over this screen. ROOMTITLE titles the screen, BOOTH_ID names the booth.
 */
class BoothPageActivity : BaseActivity<ViewDataBinding>("BoothPageActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("ROOMTITLE")
        if (savedInstanceState == null) {
            val boothId = intent.getStringExtra("BOOTH_ID")?.toIntOrNull() ?: 0
            DorteRexViewProfileBottomSheetFragment.newInstance(boothId)
                .show(supportFragmentManager, DorteRexViewProfileBottomSheetFragment.TAG)
        }
    }
}
