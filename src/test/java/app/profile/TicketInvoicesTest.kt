/*
 * A Robolectric test opens the profile-sections screen on TICKET_INVOICES for a signed-in account.
 * It waits until TicketInvoicesFragment holds the invoice response, then checks that the
 * invoice-number text contains the expected number.
 */
package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import org.junit.Assert.assertTrue
import testing.TestSession

/** The tickets and invoices section shows the user's invoice. */
@RunWith(RobolectricTestRunner::class)
class TicketInvoicesTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun ticketInvoicesShowTheInvoice() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "TICKET_INVOICES")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var tickets: TicketInvoicesFragment? = null
        // The wait needs both the fragment and its response, because the invoice views are filled
        // only after the response arrives.
        TestSession.awaitLater("the invoice") {
            tickets = TestSession.find(activity, TicketInvoicesFragment::class.java)
            tickets?.ticketInvoiceResponse != null
        }
        // contains accepts any surrounding label text, as long as the number itself is shown.
        assertTrue(tickets!!.binding.tvInvoiceNumber.text.contains("HL-0001"))
    }
}
