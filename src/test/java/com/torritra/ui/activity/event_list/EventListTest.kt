/*
 * Runs the event picker of a multi-event build. Before any test, the store.eventType property is
 * set so Store loads in this class's sandbox as MULTI; after the class it is cleared. loadedList
 * builds EventListActivity and waits until its adapter holds events, and row lays the list out so
 * a row's view holder exists. The tests check that touching a row starts LoginActivity with that
 * event, that a splash with no signed-in user starts the list, that the Past chip keeps only ended
 * events, and that Add to calendar starts a calendar edit Intent.
 */
package com.torritra.ui.activity.event_list

import testing.FreshAppRule
import android.content.Intent
import android.provider.CalendarContract
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.models.event_list.EventListItem
import com.torritra.ui.activity.login.LoginActivity
import databinding.ItemAllEventBinding
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Assert.assertEquals
import com.torritra.exin2022.R
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInBackendRule
import testing.TestSession

/**
 * Pick an event in a multi-event build (store.eventType MULTI), as the splash opens the list for a
 * signed-out user. Store reads the setting once, when it loads; the extra instrumented package gives
 * this class a sandbox of its own, so Store loads here with MULTI and other classes keep SINGLE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.torritra.di"])
class EventListTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()

        // The enum's name gives the property the text MULTI, the same value the first test asserts
        // Store reports.
        @BeforeClass @JvmStatic fun multiEvent() { System.setProperty("store.eventType", Store.EventType.MULTI.name) }

        // Clearing the property keeps it from reaching classes that run later in the same JVM.
        @AfterClass @JvmStatic fun singleEventAgain() { System.clearProperty("store.eventType") }
    }

    private fun loadedList(): EventListActivity {
        val list = Robolectric.buildActivity(EventListActivity::class.java).setup().get()
        // events is null until loaded; comparing with true turns that null into false, so the wait
        // goes on.
        TestSession.await("the event list") { list.allEventsAdapter?.events?.isNotEmpty() == true }
        return list
    }

    private fun row(list: EventListActivity, position: Int): ItemAllEventBinding {
        val recycler: RecyclerView = list.binding.recyclerAllEvents
        // Without a real window the recycler has no size; measuring and laying it out at 1080 by
        // 4000 pixels binds the rows, so findViewHolderForAdapterPosition can return a holder for
        // position 0.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return (recycler.findViewHolderForAdapterPosition(position) as com.torritra.ui.adapters.event_list.AllEventsAdapter.AllEventViewHolder).binding
    }

    @Test
    fun pickAnEventOpensLoginForIt() {
        assertEquals("MULTI", Store.eventType)
        val list = loadedList()
        // Both lists are sorted, so only which events appear is checked, not the order they are
        // shown in.
        assertEquals(listOf("Harbor Lights Summit", "Riverside Design Days", "Northfield Tech Forum").sorted(),
            list.allEventsAdapter!!.events!!.mapNotNull { it.name }.sorted())
        val picked = list.allEventsAdapter!!.events!![0]
        TestSession.assertSeen(list.binding.recyclerAllEvents, "the events")
        TestSession.assertSeen(list.binding.recyclerAllEvents.getChildAt(0).findViewById(R.id.layoutEvent), "the first event")
        row(list, 0).layoutEvent.performClick()
        // The login screen may start after asynchronous work; peeking leaves the Intent queued for
        // the read below.
        TestSession.await("the login screen") { shadowOf(list).peekNextStartedActivity() != null }
        val next = shadowOf(list).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The picked event travels as a Parcelable EventListItem under the key event; matching ids
        // shows the touched row's event was passed on.
        assertEquals(picked.id, next.getParcelableExtra<EventListItem>("event")?.id)
    }

    @Test
    fun signedOutSplashOpensTheEventList() {
        // This test signs no one in before the splash starts.
        val splash = Robolectric.buildActivity(com.torritra.ui.activity.splash.SplashScreenActivity::class.java).setup().get()
        TestSession.await("the splash's next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(EventListActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun pastChipListsOnlyEndedEvents() {
        val list = loadedList()
        // Checking the chip filters the list; the wait compares the whole list of names, so any
        // extra event keeps it waiting.
        list.binding.chipPast.isChecked = true
        TestSession.await("the past events") { list.allEventsAdapter?.events?.map { it.name } == listOf("Northfield Tech Forum") }
    }

    @Test
    fun addToCalendarOpensTheCalendarEditor() {
        val list = loadedList()
        val event = list.allEventsAdapter!!.events!![0]
        // row lays the list out first, so the first row's Add to calendar view exists before it is
        // clicked.
        row(list, 0).tvAddToCalendar.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, next.action)
        // The event name must arrive as the calendar entry's title extra.
        assertEquals(event.name, next.getStringExtra(CalendarContract.Events.TITLE))
    }
}
