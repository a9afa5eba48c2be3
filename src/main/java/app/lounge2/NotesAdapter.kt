/*
 * Binds briefcase notes, switching each row's layout on the note's type. An AGENDA note shows the
 * agenda block with a "dd MMM" date and the agenda name. ATTENDEE and SPEAKER notes show the
 * person block, a profile image from loadProfileImage and an optional description line. Every row
 * gets the note text and two action buttons that pass the note to the onItemClick and onMoreClick
 * lambdas.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils2
import app.ui.DateHelper
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.profile.BriefcaseNote
import com.torritra.utils.CircularImageView
import config.EventIdProvider
import databinding.ItemNotesBinding

class NotesAdapter(val notes: ArrayList<BriefcaseNote>,activity:Activity,val context: Context,
    val onItemClick :(BriefcaseNote)->Unit,val onMoreClick:(BriefcaseNote)->Unit
   ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding
           = ItemNotesBinding.inflate(layoutInflater)
        return NoteViewHolder(binding)
    }

    override fun getItemCount() = notes.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder=holder as NoteViewHolder
        val note=notes[position]
        // Handlers are set again on each bind so a recycled row always reports its current note.
        viewHolder.binding.ivFirstAction.setOnClickListener { onItemClick(note) }
        viewHolder.binding.ivSecondAction.setOnClickListener { onMoreClick(note) }
        // Any other noteType matches no branch, so only the click handlers and the note text are
        // set for it.
        when (note?.noteType) {
            "AGENDA" -> {
                viewHolder.binding.layoutAgenda.visibility = View.VISIBLE
                viewHolder.binding.layoutPerson.visibility = View.GONE
                viewHolder.binding.ivProfile.visibility = View.GONE
                viewHolder.binding.tvDate.text =
                    DateHelper.formatMillis(note?.agenda?.agenda_date?.time?:0L,"dd MMM",context)
                viewHolder.binding.tvAgendaName.text = note?.agenda?.name
            }
            "ATTENDEE" -> {
                viewHolder.binding.layoutAgenda.visibility = View.GONE
                viewHolder.binding.layoutPerson.visibility = View.VISIBLE
                viewHolder.binding.ivProfile.visibility = View.VISIBLE
                // Missing parts become empty, and trim removes the stray space. A first name of
                // "Ann" with no last name gives "Ann".
                viewHolder.binding.tvName.text = "${note?.target?.firstName?:""} ${note?.target?.lastName?:""}".trim()
                loadProfileImage(viewHolder.binding.ivProfile,note?.target?.profilePictures?.thumb,note?.target?.firstName,note?.noteType)
                val designation= note?.target?.designation?:""
                val company= note?.target?.organisationName?:""
                var str=""
                // "Designer" at "Studio" gives "Designer <AT> Studio". A designation alone is
                // shown by itself. A company alone, or neither value, leaves the text empty and
                // the line hidden.
                if(designation.isNotEmpty()&&company.isNotEmpty())
                    str=StringBuilder().append(designation).append(' ').append(context.getString(R.string.AT)).append(' ').append(company).toString()
                else if(company.isEmpty()&&designation.isNotEmpty())
                    str=designation
                if(str.isNotEmpty())
                    viewHolder.binding.tvDescription.visibility = View.VISIBLE
                else
                    viewHolder.binding.tvDescription.visibility = View.GONE
                viewHolder.binding.tvDescription.text =str
            }
            "SPEAKER" -> {
                viewHolder.binding.layoutAgenda.visibility = View.GONE
                viewHolder.binding.layoutPerson.visibility = View.VISIBLE
                viewHolder.binding.ivProfile.visibility = View.VISIBLE
                viewHolder.binding.tvName.text = note?.speaker?.name?:""
                loadProfileImage(viewHolder.binding.ivProfile,note?.speaker?.profileImg,note?.speaker?.name,note?.noteType)
                val company=note?.speaker?.short_description?:""
                // The speaker's short_description fills the description line, which is hidden when
                // it is empty.
                if(company.isEmpty())
                    viewHolder.binding.tvDescription.visibility = View.GONE
                else viewHolder.binding.tvDescription.visibility = View.VISIBLE
                viewHolder.binding.tvDescription.text=company
            }
        }
        viewHolder.binding.tvNotes.text = note?.notes
    }

    private fun loadProfileImage(
        ivProfile: CircularImageView,
        imgName: String?,
        name: String?,
        noteType: String?,
    ) {
        var imgUrl = ""
        // A URL is built only for a non-empty image name. For any other type, or with no image
        // name, imgUrl stays empty and the initials are passed on with it.
        if((imgName?.length?:0)>0){
            // Speaker images are fetched under the current event id with the fixed segment 150,
            // while attendee images are fetched from "profile/" plus the name.
            if(noteType=="SPEAKER") imgUrl= Store.baseUrl+"speaker/"+EventIdProvider.eventId+"/"+150+"/" +imgName
            else if(noteType=="ATTENDEE") imgUrl= Store.baseUrl+"profile/"+imgName
        }
       // Initials come from the name passed in: the speaker's full name or the attendee's first
       // name.
       val initials=CommonUtils2.getInitialsFromFirstName(name?:"")
        CommonUtils2.loadImageDefault(context,ivProfile,null,imgUrl,initials)
    }

    inner class NoteViewHolder(val binding: ItemNotesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
