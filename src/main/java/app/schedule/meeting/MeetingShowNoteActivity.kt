package app.schedule.meeting

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.meeting.ListSchedule

/**
 * Shows the note of one scheduled meeting (the message sent with the request), handed over as the
 * "ScheduleData" extra in JSON by the meeting sheet. The back arrow closes it.
 */
class MeetingShowNoteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_show_note)
        val schedule = Gson().fromJson(intent.getStringExtra("ScheduleData"), ListSchedule::class.java)
        findViewById<TextView>(R.id.txtMeetingNote).text = schedule?.message ?: ""
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
    }
}
