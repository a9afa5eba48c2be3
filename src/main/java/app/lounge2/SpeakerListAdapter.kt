/*
 * Fills a RecyclerView with speaker rows, taken from one of two lists chosen by cameFrom. When
 * cameFrom equals the simple name of SessionBottomSheet the rows come from speakersItemList;
 * otherwise they come from speakersItemListDetail. getItemCount and onBindViewHolder make the same
 * test, which keeps positions inside the list that is actually read. Each row shows the speaker's
 * name and either a profile photo URL or a letter placeholder through CommonUtils.loadImage. Its
 * horizontal margins depend on its position, so the outer edges get wider gaps than the spaces
 * between rows.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.session.SpeakersItem
import com.torritra.models.session.SpeakersItemDetail
import config.EventIdProvider
import databinding.SpeakerItemBinding
import java.util.Locale
import app.ui.CommonUtils2 as CommonUtils
import app.theme.ThemeColors
import app.bottomsheet.SessionBottomSheet

/**
 * cameFrom is compared against the class's simple name string, so a caller must pass exactly that
 * value to get the session list.
 */
class SpeakerListAdapter(
    private val speakersItemList: List<SpeakersItem?>,
    private val activity: Activity,
    private val context: Context,
    private val cameFrom: String,
    private val speakersItemListDetail: List<SpeakersItemDetail?>,
    private val pageName: String
) :
    RecyclerView.Adapter<SpeakerListAdapter.SpeakerViewHolder>() {
    inner class SpeakerViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast throws ClassCastException for any binding other than SpeakerItemBinding.
         */
        var layoutSessionSpeakerItemBinding: SpeakerItemBinding? = binding as SpeakerItemBinding
    }

    /**
     * The second argument is really the view type; there is a single layout, so it is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SpeakerViewHolder {
        return SpeakerViewHolder(
            SpeakerItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * This uses the same branch as onBindViewHolder. If the two tests differ, positions can run
     * past the end of the list that is read.
     */
    override fun getItemCount(): Int {
        return when {
            cameFrom == SessionBottomSheet::class.java.simpleName -> speakersItemList.size
            else -> speakersItemListDetail.size
        }
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps its view out of the recycled pool, so rows are
        // not reused for other positions while this holds.
        holder.setIsRecyclable(false)
        holder.layoutSessionSpeakerItemBinding!!.apply {

            if (cameFrom == SessionBottomSheet::class.java.simpleName) {
                val speaker = speakersItemList[position]
                if (speaker != null) {
                    // An empty or null name leaves the text view unchanged instead of clearing it.
                    if (speaker.name != null && speaker.name.length > 0) {
                        tvName.setText(speaker.name)
                    }

                    // profileImg is preferred and profileImgMySch is the fallback. With neither,
                    // the URL stays empty and loadImage is left with only the placeholder.
                    var profileURL = ""
                    if (speaker.profileImg != null && speaker.profileImg.length > 0) {
                        profileURL =
                            "${Store.imageBaseUrl}speaker/${EventIdProvider.eventId}/150/${speaker.profileImg}"
                    } else if (speaker.profileImgMySch != null && speaker.profileImgMySch.length > 0) {
                        profileURL =
                            "${Store.imageBaseUrl}speaker/${EventIdProvider.eventId}/150/${speaker.profileImgMySch}"
                    }

                    // The trim drops leading and trailing spaces and control characters, that is
                    // every char up to and including ' '.
                    val personName = speaker.name?.trim { it <= ' ' } ?: ""

                    // The letter check is made on the first character of the speaker's name
                    val shortName = if (personName != "") {
                        val baseUrlInitial = "${personName[0]}"
                        // The regex matches ASCII letters only. " anna" gives the placeholder for
                        // "A", while "Élodie" or "1st" fall to the generic placeholder with flag
                        // false.
                        if (baseUrlInitial.isNotEmpty() && Regex("[A-Za-z]").containsMatchIn(
                                if (baseUrlInitial.length > 1) baseUrlInitial[0].toString() else baseUrlInitial
                            )
                        ) {
                            CommonUtils.getPlaceholderImage(
                                Store.imageBaseUrl,
                                "${speaker.name!!.trim { it <= ' ' }[0]}".uppercase(Locale.ROOT),
                                true
                            )
                        } else {
                            CommonUtils.getPlaceholderImage(Store.imageBaseUrl, "", false)
                        }
                    } else {
                        CommonUtils.getPlaceholderImage(Store.imageBaseUrl, "", false)
                    }

                    CommonUtils.loadImage(
                        context,
                        ivSessionSpeaker, null,
                        profileURL,
                        shortName

                    )
                }

            } else {
                // This branch also paints rlName with the theme main background. Its photo URL
                // uses profileImg alone, with no fallback field.
                val speakerDetail = speakersItemListDetail[position]
                if (speakerDetail != null) {
                    if (speakerDetail.name != null && speakerDetail.name.length > 0) {
                        tvName?.setText(speakerDetail.name)
                    }


                    rlName?.setBackgroundColor(
                        ThemeColors.resolveColor(
                            context,
                            context.getString(
                                R.string.MAIN_BACKGROUND_COLOR
                            )
                        )
                    )

                    var profileURL = ""
                    if (speakerDetail.profileImg != null && speakerDetail.profileImg.length > 0) {
                        profileURL =
                            "${Store.imageBaseUrl}speaker/${EventIdProvider.eventId}/150/${speakerDetail.profileImg}"
                    }

                    // The placeholder choice repeats the first branch: an ASCII first letter gives
                    // an upper-case letter placeholder, and anything else gives the generic one.
                    val personName = speakerDetail.name.trim { it <= ' ' }

                    // The letter check is made on the first character of the speaker's name
                    val shortName = if (personName != "") {
                        val baseUrlInitial = "${personName[0]}"
                        if (baseUrlInitial.isNotEmpty() && Regex("[A-Za-z]").containsMatchIn(
                                if (baseUrlInitial.length > 1) baseUrlInitial[0].toString() else baseUrlInitial
                            )
                        ) {
                            CommonUtils.getPlaceholderImage(
                                Store.imageBaseUrl,
                                "${speakerDetail.name.trim { it <= ' ' }[0]}".uppercase(Locale.ROOT),
                                true
                            )
                        } else {
                            CommonUtils.getPlaceholderImage(Store.imageBaseUrl, "", false)
                        }
                    } else {
                        CommonUtils.getPlaceholderImage(Store.imageBaseUrl, "", false)
                    }

                    CommonUtils.loadImage(
                        context,
                        ivSessionSpeaker, null,
                        profileURL,
                        shortName

                    )
                }

            }


            // The cast needs rlName's parent to be a RelativeLayout. With one item both margins
            // are 12dp. Otherwise the first row gets 12 start and 6 end, the last 6 start and 12
            // end, and middle rows 6 on each side. So adjacent rows sit 12dp apart (6+6), matching
            // the outer edges.
            val lp = rlName.layoutParams as RelativeLayout.LayoutParams
            // itemCount is read from getItemCount, so it follows the same cameFrom choice as the
            // list being bound.
            if (itemCount == 1) {
                var rightMargin: Float = 12f
                lp.marginStart = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    rightMargin,
                    context.resources.displayMetrics
                )
                        ).toInt()
                lp.marginEnd = (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, rightMargin,
                    context.resources.displayMetrics
                )
                        ).toInt()
            } else {
                if (position == 0) {
                    var leftMargin: Float = 12f
                    var rightMargin: Float = 6f
                    lp.marginStart = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        leftMargin,
                        context.resources.displayMetrics
                    )
                            ).toInt()
                    lp.marginEnd = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        rightMargin,
                        context.resources.displayMetrics
                    )
                            ).toInt()
                } else if (position == itemCount - 1) {
                    var leftMargin: Float = 6f
                    var rightMargin: Float = 12f
                    lp.marginStart = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        leftMargin,
                        context.resources.displayMetrics
                    )
                            ).toInt()
                    lp.marginEnd = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        rightMargin,
                        context.resources.displayMetrics
                    )
                            ).toInt()
                } else {
                    var rightMargin: Float = 6f
                    lp.marginStart = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        rightMargin,
                        context.resources.displayMetrics
                    )
                            ).toInt()
                    lp.marginEnd = (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, rightMargin,
                        context.resources.displayMetrics
                    )
                            ).toInt()
                }
            }

            holder.itemView.setOnClickListener {
            }

        }
    }
}
