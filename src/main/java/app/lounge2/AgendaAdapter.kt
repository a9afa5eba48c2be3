/*
 * Binds each agenda item's name into a plain TextView created in code. Each row gets a click
 * listener built from the adapter, the holder and the position.
 */
package app.lounge2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.torritra.models.people.AgendasItem

/** A speaker's sessions, one row each; a tap opens the session's sheet (ItemClickListener). */
class AgendaAdapter(val activity: Activity, val agendas: ArrayList<AgendasItem>) :
    RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder>() {

    inner class AgendaViewHolder(val title: TextView) : RecyclerView.ViewHolder(title) {
        /**
         * Refers to the same view as title and itemView.
         */
        @JvmField val a_5: View = itemView
    }

    override fun getItemCount(): Int = agendas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgendaViewHolder =
        AgendaViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: AgendaViewHolder, position: Int) {
        holder.title.text = agendas[position].name
        // The listener is set again on every bind, so a recycled row carries its current position
        // rather than an older one.
        holder.itemView.setOnClickListener(ItemClickListener(this, holder, position))
    }
}
