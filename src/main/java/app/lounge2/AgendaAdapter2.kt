/*
 * Shows one row per entry of dates, in list order. Each row reads that date's session list from
 * agendaItemMap and shows the first session's start time and day. The day is labelled with
 * TODAY_SESSION_DATE when it falls on the current calendar day. Each row also shows a session
 * count and a nested horizontal list of all that date's sessions, drawn by SessionAgendaAdapter.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DateHelper
import com.torritra.exin2022.R
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import databinding.SessionItemBinding
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Each string in dates must be a key of agendaItemMap whose list has at least one item with a
 * non-null agendaInfo, because binding dereferences the first item with !!.
 */
class AgendaAdapter2(
    private val agendaItemMap: HashMap<String, ArrayList<AgendaItemItem>>,
    private val dates:ArrayList<String>, val activity: Activity,
    val context: Context, val isLiveEnabled: Boolean,
    private val sessionViewType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val iHolder = holder as AgendaViewHolder

        // The holder is marked non-recyclable, so RecyclerView does not put it in the shared pool
        // for reuse at other positions.
        iHolder.setIsRecyclable(false)

        // A new horizontal layout manager is set on every bind, before the nested adapter is
        // attached below.
        iHolder.binding!!.recyclerSessions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The map key is taken from adapterPosition rather than the position argument.
        val sessionItems = agendaItemMap[dates[iHolder.adapterPosition]]
        val firstSession: AgendaItemItem? = sessionItems?.get(0)

        val agendaInfo: AgendaInfo = firstSession!!.agendaInfo!!

        agendaInfo.let {
            // startTimeMilli is a string of epoch milliseconds, parsed with toLong. When it is
            // null or empty, both the time and date texts are left as they were.
            if (it.startTimeMilli != null && it.startTimeMilli.length > 0){
                // The replacements are case-sensitive, so only lowercase markers change; for
                // example "9:30 am" becomes "9:30 AM".
                iHolder.binding!!.txtTime.text = (DateHelper.formatTime(
                            it.startTimeMilli.toLong(), context
                        ).replace("am", "AM", false)
                    .replace("pm", "PM", false))

                val currentDate = Date().time

                // Same-day detection compares two strings formatted with "dd MMMM yyyy": one for
                // now and one for the session start. Any difference in day, month or year selects
                // the plain date label.
                if (DateHelper.formatMillis(
                        currentDate, "dd MMMM yyyy", context
                    ) == DateHelper.formatMillis(
                            it.startTimeMilli.toLong(),
                            "dd MMMM yyyy",
                            context
                        )
                ) {
                    val formatted_date =
                        DateHelper.formatMillis(
                            it.startTimeMilli.toLong(),
                            "dd MMMM",
                            context
                        )
                    // The "dd MMMM" text is passed as the format argument of the
                    // TODAY_SESSION_DATE resource string.
                    iHolder.binding!!.txtDate.text =
                        activity.resources.getString(R.string.TODAY_SESSION_DATE, formatted_date)
                } else {
                    val formatted_date =
                        DateHelper.formatMillis(
                            it.startTimeMilli.toLong(),
                            "dd MMMM",
                            context
                        )

                    iHolder.binding!!.txtDate.text = formatted_date
                }
            }
        }
        // Only a list of exactly one uses the singular word; for 3 sessions the text is "3 "
        // followed by the SESSIONS string.
        if (sessionItems!!.size == 1) {
            iHolder.binding!!.txtSessionCount.text =
                "${sessionItems.size} ${activity.resources.getText(R.string.SESSION)}"
        } else {
            iHolder.binding!!.txtSessionCount.text =
                "${sessionItems.size} ${activity.resources.getText(R.string.SESSIONS)}"
        }

        // The nested adapter gets the same list object plus this class's simple name as its last
        // argument.
        iHolder.binding!!.recyclerSessions.adapter =
            SessionAgendaAdapter(
                activity,
                context,
                isLiveEnabled,
                sessionViewType,
                sessionItems,
                AgendaAdapter2::class.java.simpleName
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        val bind = SessionItemBinding.inflate(li)
        return AgendaViewHolder(bind)
    }

    /**
     * The cast to SessionItemBinding throws if any other binding type is passed in.
     */
    inner class AgendaViewHolder(row: ViewDataBinding) : RecyclerView.ViewHolder(row.root){
        var binding: SessionItemBinding? = row as SessionItemBinding

    }
}
