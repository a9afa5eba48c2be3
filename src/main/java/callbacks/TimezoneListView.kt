package callbacks

import com.torritra.models.onboarding.Timezone

/** Receives the time zones loaded by BaseActivity.loadTimezones. */
interface TimezoneListView {
    fun onTimezonesLoaded(timezones: ArrayList<Timezone>)
}
