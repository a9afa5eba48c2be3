/*
 * Binds speaker rows into a RecyclerView in one of four layouts, chosen by comparing cameFrom with
 * class simple names or with "SearchActivity". The import aliases do not change simpleName, so the
 * two featured modes match "SessionAgendaAdapter" and "UpcomingSessionSpeakersItem". getItemCount,
 * onCreateViewHolder, SpeakerViewHolder and onBindViewHolder each branch on cameFrom in the same
 * way. The bindings asserted non-null in onBindViewHolder hold because the holder's constructor
 * fills the one binding that onCreateViewHolder inflated. Row taps and bookmark taps go to the
 * host through itemListener.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.session.UpcomingSessionSpeakersItem
import com.torritra.models.speakers.SpeakersItem
import app.listeners.MultiClickListener
import app.theme.ThemeColors as ThemeColorHelper
import config.EventIdProvider
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.lounge.ReceptionFragment
import databinding.ExhibitorItemBinding
import databinding.FeaturedSpeakerRowBinding
import databinding.PeopleListItemBinding
import java.util.Locale
// The hosts pass these classes' simple names as cameFrom: the session cards' speaker strip and the
// upcoming sessions' speakers.
import app.lounge2.SessionAgendaAdapter as ExhibitorTabsFragment
import com.torritra.models.session.UpcomingSessionSpeakersItem as WebinarFragment

/**
 * activity supplies the resources for the "+N" badge, and context serves everything else,
 * including image loading and preferences. page matters only in the "SearchActivity" mode.
 */
class SpeakersAdapter(
    @JvmField val activity: Activity,
    private val context: Context,
    val speakersList: List<SpeakersItem?>,
    private val sessionSpeakersList: List<com.torritra.models.session.SpeakersItem?>,
    private val cameFrom: String = "",
    private val upComingSessionSpeakersList: List<UpcomingSessionSpeakersItem?> = listOf(),
    var mListener: OnItemActionListener,
    private val page: String = "",
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied once at construction, so assigning a new mListener later does not change the row
     * and bookmark clicks, which still go here.
     */
    @JvmField var itemListener = mListener

    /** The host's name, as the bookmark click's analytics reads it. */
    @JvmField val source = cameFrom


    /**
     * Inner, so its constructor can read the adapter's cameFrom. It keeps the ViewDataBinding in
     * one of three typed fields and leaves the other two null.
     */
    inner class SpeakerViewHolder : RecyclerView.ViewHolder {
        /** The row's position, under the name the bookmark click reads it by. */
        fun e(): Int = adapterPosition

        /**
         * Set for both featured modes; null otherwise.
         */
        var featuredBinding: FeaturedSpeakerRowBinding? = null
        /**
         * Set only when cameFrom is "SearchActivity".
         */
        var searchBinding: ExhibitorItemBinding? = null
        /**
         * Set for every other cameFrom, ReceptionFragment's included.
         */
        var peopleBinding: PeopleListItemBinding? = null

        /**
         * The cast must match the binding that onCreateViewHolder inflated for the same cameFrom;
         * a mismatch throws ClassCastException.
         */
        constructor(viewDataBinding: ViewDataBinding) : super(viewDataBinding.root) {
            if (cameFrom == ExhibitorTabsFragment::class.java.simpleName ||
                cameFrom == WebinarFragment::class.java.simpleName
            ) {
                featuredBinding = viewDataBinding as FeaturedSpeakerRowBinding
            } else if (cameFrom == "SearchActivity") {
                searchBinding = viewDataBinding as ExhibitorItemBinding?
            } else {
                peopleBinding = viewDataBinding as PeopleListItemBinding
            }
        }
    }

    /**
     * Session-agenda mode caps the strip at five cells: 3 speakers give 3, and 9 speakers give 5,
     * with the fifth cell becoming the "+N" badge. The last two branches both return
     * speakersList.size.
     */
    override fun getItemCount(): Int {
        return if (cameFrom == ExhibitorTabsFragment::class.java.simpleName) {
            if (sessionSpeakersList.size < 5) {
                sessionSpeakersList.size
            } else {
                5
            }
        } else if (cameFrom == WebinarFragment::class.java.simpleName) {
            upComingSessionSpeakersList.size

        } else if (cameFrom == "SearchActivity") {
            speakersList.size
        } else speakersList.size
    }

    /**
     * A null entry in the list for the current mode throws at the bang assertions below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val speakerItem = holder as SpeakerViewHolder

        if (cameFrom == ExhibitorTabsFragment::class.java.simpleName) {

            val speaker = sessionSpeakersList.get(position)!!
            var imageUrl: String = ""

            // The URL joins the base URL, "speaker/", the event id, "/150/" and the file name. For
            // a null or empty profileImg it stays empty, and only the placeholder is supplied.
            if (speaker.profileImg != null && speaker.profileImg.isNotEmpty()) {
                imageUrl =
                    Store.baseUrl + "speaker/" + EventIdProvider.eventId + "/150/" + speaker.profileImg
            }

            // A null name throws here.
            val placeholder = initialPlaceholder(speaker.name!!)

            CommonUtils2.loadImage(
                context,
                speakerItem.featuredBinding!!.imgSessionSpeaker,
                null,
                imageUrl,
                placeholder
            )

            // for the last item
            if (sessionSpeakersList.isNotEmpty()) {
                // itemCount is 5 only when the list holds five or more speakers. The cell at
                // position 4 then stands for everyone from the fifth speaker on: 12 speakers show
                // "+8" (12 − 4), and exactly 5 show "+1".
                if (itemCount == 5) {
                    if (speakerItem.layoutPosition == 4) {
                        speakerItem.featuredBinding!!.tvMoreSpeakers.visibility = View.VISIBLE
                        speakerItem.featuredBinding!!.imgSessionSpeaker.visibility = View.GONE
                        speakerItem.featuredBinding!!.tvMoreSpeakers.text =
                            "+" + ((sessionSpeakersList.size) - 4)
                        // The accent color is passed for both color arguments, along with the
                        // _500sdp dimension.
                        speakerItem.featuredBinding!!.tvMoreSpeakers.background =
                            CommonUtils2.createRoundedBackground(
                                ThemeColorHelper.getAccentColor(context),
                                ThemeColorHelper.getAccentColor(context),
                                0,
                                activity.resources.getDimension(R.dimen._500sdp).toFloat(),
                                1
                            )
                    } else {
                        // Both views are reset on the other positions because a recycled holder
                        // may still show the badge from position 4.
                        speakerItem.featuredBinding!!.tvMoreSpeakers.visibility = View.GONE
                        speakerItem.featuredBinding!!.imgSessionSpeaker.visibility = View.VISIBLE
                    }
                } else {
                    speakerItem.featuredBinding!!.tvMoreSpeakers.visibility = View.GONE
                }
            } else {
                speakerItem.featuredBinding!!.tvMoreSpeakers.visibility = View.GONE
                speakerItem.featuredBinding!!.imgSessionSpeaker.visibility = View.VISIBLE
            }


        } else if (cameFrom == WebinarFragment::class.java.simpleName) {
            val speaker = upComingSessionSpeakersList.get(position)!!
            var imageUrl: String = ""

            if (speaker.profileImg != null && speaker.profileImg.isNotEmpty()) {
                imageUrl =
                    Store.baseUrl + "speaker/" + EventIdProvider.eventId + "/150/" + speaker.profileImg
            }

            val placeholder = initialPlaceholder(speaker.name!!)

            // name() takes the first character of the trimmed name, so a null or blank name throws
            // here. The other branches guard against this.
            CommonUtils2.loadImage(
                context,
                speakerItem.featuredBinding!!.imgSessionSpeaker,
                null,
                imageUrl,
                placeholder,
                name(speaker.name!!).uppercase(
                    Locale.getDefault()
                )
            )
        } else if (cameFrom == "SearchActivity") {
            val speaker: SpeakersItem = speakersList.get(position)!!
            val searchBinding = speakerItem.searchBinding!!
            // Every bind replaces the container's params with full width and wrap-content height.
            searchBinding.mainContainer.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            // A null name or description shows as an empty string.
            speakerItem.searchBinding?.tvName?.text = if (speaker.name != null) speaker.name!! else ""
            speakerItem.searchBinding?.tvShortDesc?.text =
                if (speaker.shortDesc != null) speaker.shortDesc!! else ""

            // A null name gives the same placeholder as a blank one, with no letter and false.
            val placeholder = initialPlaceholder(speaker.name ?: "")

            var imageUrl: String = ""

            if (speaker.profileImg != null && speaker.profileImg.isNotEmpty()) {
                imageUrl =
                    Store.baseUrl + "speaker/" + EventIdProvider.eventId + "/150/" + speaker.profileImg
            }

            // Outside the "People" page, the logo view inside llProfileLogo gets the image, an
            // empty color argument and the initial, which is empty for a null or blank name. On
            // "People", the profile view is used and llProfileLogo's background resource is
            // cleared.
            if (page != "People") {
                searchBinding.ivProfileLogo.visibility = View.VISIBLE
                searchBinding.imgProfile.visibility = View.GONE
                CommonUtils2.loadImage(
                    context,
                    searchBinding.ivProfileLogo,
                    searchBinding.llProfileLogo,
                    imageUrl,
                    placeholder,
                    "",
                    (speaker.name?.takeIf { it.isNotBlank() }?.let { name(it) } ?: "").uppercase(Locale.getDefault())
                )
            } else {
                searchBinding.ivProfileLogo.visibility = View.GONE
                searchBinding.imgProfile.visibility = View.VISIBLE
                searchBinding.llProfileLogo.setBackgroundResource(0)
                val namePlaceholder = initialPlaceholder(speaker.name ?: "")
                CommonUtils2.loadImage(
                    context,
                    searchBinding.imgProfile,
                    null,
                    imageUrl,
                    namePlaceholder
                )
            }
        } else {
            val speaker: SpeakersItem = speakersList[position]!!
            val mainContainerLayoutParam =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)

            // Reception cards are half the system screen width minus _12sdp. On a 1080-pixel-wide
            // screen where _12sdp is 30 px, that is 1080 / 2 − 30 = 510 px. The width comes from
            // Resources.getSystem(), not from context.
            if (cameFrom == ReceptionFragment::class.java.simpleName) {
                val width: Float =
                    (Resources.getSystem().displayMetrics.widthPixels / 2 - context.resources.getDimension(
                        R.dimen._12sdp))
                val mainContainerLayout1 = RelativeLayout.LayoutParams(width.toInt(),
                    RelativeLayout.LayoutParams.WRAP_CONTENT)


                // The first card gets an 8 dp start margin and the last card an 8 dp end margin,
                // so the strip is inset at both ends; a one-item list gets both. At density 2.75,
                // 8 dp is 22 px.
                if (speakerItem.adapterPosition == 0) {
                    mainContainerLayout1.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8.toFloat(),
                        context.resources.displayMetrics
                    ).toInt()
                } else {
                    mainContainerLayout1.marginStart = 0
                }

                if (speakerItem.adapterPosition == itemCount - 1) {
                    mainContainerLayout1.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8.toFloat(),
                        context.resources.displayMetrics
                    ).toInt()
                } else {
                    mainContainerLayout1.marginEnd = 0
                }

                speakerItem.peopleBinding!!.mainContainer.layoutParams = mainContainerLayout1
            } else {
                // Other hosts get full width and wrap-content height.
                speakerItem.peopleBinding!!.mainContainer.layoutParams = mainContainerLayoutParam
            }

            // Creates the shared AppPrefs instance on first use, backed by a private preferences
            // file whose name joins the app name and Store.appId. Later binds reuse it.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.prefs =
                    context
                        .getSharedPreferences(
                            "TORRITRA_APP_" + context.getString(
                                R.string.app_name
                            ) + "_" + Store.appId,
                            Context.MODE_PRIVATE
                        )
            }

            // An empty string when no id is stored.
            val speakerId = AppPrefs.instance?.getString("speaker_id", "")


            // Hides the actions on the row whose speakerId equals the stored "speaker_id". A null
            // or empty speakerId shows them.
            if (speaker.speakerId != null && speaker.speakerId.isNotEmpty()) {
                if (speakerId == speaker.speakerId) {
                    speakerItem.peopleBinding!!.actionContainer.visibility = View.GONE
                } else {
                    speakerItem.peopleBinding!!.actionContainer.visibility = View.VISIBLE
                }
            } else {
                speakerItem.peopleBinding!!.actionContainer.visibility = View.VISIBLE
            }

            // A null isBookmark counts as not bookmarked.
            if (speaker.isBookmark == true) {
                speakerItem.peopleBinding!!.ivBookmark.setImageResource(R.drawable.ic_bookmark_selected)
            } else {
                speakerItem.peopleBinding!!.ivBookmark.setImageResource(R.drawable.ic_bookmark)
            }

            // MultiClickListener kind 4 flips the icon and the flag, then reports the state before
            // the tap through itemListener.onBookmark.
            speakerItem.peopleBinding!!.ivBookmark.setOnClickListener(
                MultiClickListener(speaker, this, speakerItem, speakerItem.peopleBinding!!)
            )

            speakerItem.peopleBinding!!.tvName.text = speaker.name
            speakerItem.peopleBinding!!.tvShortDesc.text = speaker.shortDesc

            val placeholder = initialPlaceholder(speaker.name ?: "")

            var imageUrl: String = ""

            if (speaker.profileImg != null && speaker.profileImg.isNotEmpty()) {
                imageUrl =
                    Store.baseUrl + "speaker/" + EventIdProvider.eventId + "/150/" + speaker.profileImg
                println("Profile pic => $imageUrl")
            }

            // Drops the alpha byte and formats the rest as six upper-case hex digits, so a parsed
            // 0x801A2B3C becomes "#1A2B3C".
            val accentColor = String.format(
                "#%06X",
                0xFFFFFF and ThemeColorHelper.getParsedColor(
                    context,
                    context.getString(R.string.ACCENT_COLOR)
                )
            )

            CommonUtils2.loadImage(
                context,
                speakerItem.peopleBinding!!.imgProfile,
                speakerItem.peopleBinding!!.profileBackground,
                imageUrl,
                placeholder,
                accentColor,
                (speaker.name?.takeIf { it.isNotBlank() }?.let { name(it) } ?: "").uppercase(
                    Locale.getDefault()
                )
            )
        }
        // Reads adapterPosition at tap time, so the position follows later moves. For a row that
        // has already been removed, RecyclerView reports NO_POSITION (-1). Every mode reports
        // viewClick true with a null speakerId.
        speakerItem.itemView.setOnClickListener {
            itemListener.onItemAction(true, null, speakerItem.adapterPosition)
        }


    }

    /**
     * Both featured modes inflate FeaturedSpeakerRowBinding. inflate(layoutInflater) has no
     * parent, so the XML layout params on the root are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (cameFrom == ExhibitorTabsFragment::class.java.simpleName) {
            val rowBinding: FeaturedSpeakerRowBinding =
                FeaturedSpeakerRowBinding.inflate(layoutInflater)
            SpeakerViewHolder(rowBinding)
        } else if (cameFrom == WebinarFragment::class.java.simpleName) {
            val rowBinding: FeaturedSpeakerRowBinding =
                FeaturedSpeakerRowBinding.inflate(layoutInflater)
            SpeakerViewHolder(rowBinding)
        } else if (cameFrom == "SearchActivity") {
            val dataBinding: ExhibitorItemBinding =
                ExhibitorItemBinding.inflate(layoutInflater)
            SpeakerViewHolder(dataBinding)
        } else {
            val rowBinding: PeopleListItemBinding =
                PeopleListItemBinding.inflate(layoutInflater)
            SpeakerViewHolder(rowBinding)
        }
    }


    /**
     * viewClick is true for a row tap, where speakerId is null. A bookmark tap comes through
     * onBookmark with the speaker's id.
     */
    interface OnItemActionListener {
        /**
         * onBookmark's default forwards the bookmark state before the tap as viewClick. A tap on
         * an already bookmarked speaker therefore arrives with viewClick true, the same as a row
         * tap, so an implementer that only overrides this method must tell the two apart by
         * speakerId.
         */
        fun onItemAction(
            viewClick: Boolean,
            speakerId: String?,
            position: Int,
        )

        /** A bookmark tap, with the bookmark state before the tap. */
        fun onBookmark(isBookmarked: Boolean, speakerId: String?, position: Int) =
            onItemAction(isBookmarked, speakerId, position)
    }

    /**
     * Returns the first character of the trimmed string. A blank string throws
     * StringIndexOutOfBoundsException, so callers must pass non-blank text.
     */
    private fun name(string: String): String {
        return string.trim().substring(0, 1)
    }

    // Upper-cased first letter of the name handed to the placeholder; empty for a blank name
    private fun initialPlaceholder(speakerName: String): String {
        // "  maria" gives "M" with true. "Émile" and "42" start outside A–Z, and "   " is blank,
        // so each of these gives an empty letter with false.
        return if (speakerName.trim() != "") {
            // The letter is passed only when the name starts with a Latin letter.
            if (isAlphabet(name(speakerName))) {
                CommonUtils2.getPlaceholderUrl(
                    Store.baseUrl,
                    name(speakerName).uppercase(Locale.ROOT),
                    true
                )
            } else {
                CommonUtils2.getPlaceholderUrl(Store.baseUrl, "", false)
            }
        } else {
            CommonUtils2.getPlaceholderUrl(Store.baseUrl, "", false)
        }
    }

    // True when the first character is a Latin letter
    private fun isAlphabet(string: String): Boolean {
        // Regex.matches needs the whole input to match, so only a single letter passes; longer
        // input is cut to its first character first.
        return string.isNotEmpty() &&
            Regex("[A-Za-z]").matches(if (string.length > 1) string[0] + "" else string)
    }

    // The row type MultiClickListener's bookmark tap reads
    companion object {
        /**
         * Equals the 0 that Adapter.getItemViewType returns by default. This adapter does not
         * override getItemViewType, so every row has this type.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
