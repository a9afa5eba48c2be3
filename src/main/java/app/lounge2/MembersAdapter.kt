/*
 * Shows a list of members as cards and binds each member's name, role line, group icon, bookmark
 * state, online dot and avatar into a reused grid item layout. The `sourceName` value chooses the
 * card margins and decides which member field is compared with the stored signed-in id to hide the
 * self overlay. Row clicks go through an `ItemClickListener` built from the holder, this adapter
 * and the bound position. Bookmark taps change the item in `memberList` and rebind only that row.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.PeopleProfileSheet
import app.clicks.ItemClickListener
import dorterex.ExhibitorTeamMemberFragment
import app.lounge.PeopleFragment
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.dorteRex.MembersItem
import databinding.AttendeeGridItemBinding
import java.util.regex.Pattern
import app.ui.AppPrefs
import app.ui.CommonUtils2

/**
 * `memberList` is read directly on every bind, so callers that change it must notify the adapter
 * themselves. `sourceName` is compared with the simple class names of the screens that use this
 * adapter.
 */
class MembersAdapter(
    var memberList: ArrayList<MembersItem>,
    val sourceName: String,
    val activity: Activity?,
    val context: Context,
    var listener: OnItemActionListener?
) :
    RecyclerView.Adapter<MembersAdapter.ViewHolder>() {
    /**
     * Copies `listener` once, when the adapter is built, so assigning `listener` later does not
     * change this field.
     */
    private var fallbackListener: OnItemActionListener? = listener
    var host: PeopleProfileSheet? = null

    /** The name the row click dispatcher reads the list by. */
    val members: ArrayList<MembersItem>
        get() = memberList
    /**
     * The count comes straight from the backing list, and the margin rules below depend on it.
     */
    override fun getItemCount(): Int {
        return memberList.size
    }

    /**
     * Binding resets every state the row can show, because recycled holders keep the views' values
     * from the previous item.
     */
    override fun onBindViewHolder(holder: MembersAdapter.ViewHolder, position: Int) {
        val vh: MembersAdapter.ViewHolder = holder

        if (sourceName == PeopleProfileSheet::class.java.simpleName) {

            // The cast assumes the card sits in a RelativeLayout. It only succeeds when the
            // binding and its card are present.
            val layoutParams = vh.binding?.cardLayout?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = context.resources.getDimensionPixelOffset(R.dimen._6sdp)
            layoutParams.bottomMargin = 0
            // Three items would get start and end margins of 3sdp/3sdp, 3sdp/3sdp and 3sdp/6sdp,
            // so only the last card gets the wider end gap. A single card gets zero margins on
            // both sides.
            if (itemCount > 1) {
                if (position == 0) {

                    layoutParams.marginStart =
                        context.resources.getDimensionPixelOffset(
                            R.dimen._3sdp)
                } else {
                    layoutParams.marginStart =
                        context.resources.getDimensionPixelOffset(
                            R.dimen._3sdp)
                }
                if (position == itemCount - 1) {
                    layoutParams.marginEnd =
                        context.resources.getDimensionPixelOffset(R.dimen._6sdp)
                } else {
                    layoutParams.marginEnd =
                        context.resources.getDimensionPixelOffset(R.dimen._3sdp)
                }
            } else {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
            }
            // Reassigning the params is needed for the new margins to take effect in layout.
            vh.binding?.cardLayout?.layoutParams = layoutParams
        }

        // A missing group list becomes an empty list, so the helper always gets a list.
        CommonUtils2.instance.showHybridIcon(
            context,
            vh.binding?.groupLayout,
            vh.binding?.groupIcon,
            memberList[position]?.groups ?: emptyList())

        // The listener captures `position` as it was at bind time.
        vh.itemView.setOnClickListener(ItemClickListener(vh, this@MembersAdapter, position))
        // The overlay is shown by default and is hidden below only when the row is the signed-in
        // user.
        vh.binding?.selfOverlay?.visibility = View.VISIBLE
        if (sourceName == PeopleProfileSheet::class.java.simpleName) {
            // Creates the shared AppPrefs on demand, with a preferences file named from the app
            // name and `Store.prefsSuffix`, so the stored id can be read even if nothing set it up
            // earlier.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let { prefs ->
                    prefs.sharedPreferences = context.getSharedPreferences(
                        "TORRITRA_APP_${context.getString(R.string.app_name)}_${Store.prefsSuffix}",
                        Context.MODE_PRIVATE)
                }
            }
            val storedId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

            // The null check on `id` stops a member with no id from matching.
            if (memberList[position].id != null && storedId == memberList[position].id) {
                vh.binding?.selfOverlay?.visibility = View.GONE
            }
        } else if (sourceName == PeopleFragment::class.java.simpleName) {
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let { prefs ->
                    prefs.sharedPreferences = context.getSharedPreferences(
                        "TORRITRA_APP_${context.getString(R.string.app_name)}_${Store.prefsSuffix}",
                        Context.MODE_PRIVATE)
                }
            }
            val storedId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

            if (memberList[position].id != null && storedId == memberList[position].id) {
                vh.binding?.selfOverlay?.visibility = View.GONE
            }
        } else if (sourceName == DorteRexViewProfileBottomSheetFragment::class.java.simpleName) {
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let { prefs ->
                    prefs.sharedPreferences = context.getSharedPreferences(
                        "TORRITRA_APP_${context.getString(R.string.app_name)}_${Store.prefsSuffix}",
                        Context.MODE_PRIVATE)
                }
            }
            val storedId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

            if (memberList[position].userId != null && storedId == memberList[position].userId) {
                vh.binding?.selfOverlay?.visibility = View.GONE
            }
        } else if (sourceName == ExhibitorTeamMemberFragment::class.java.simpleName) {
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let { prefs ->
                    prefs.sharedPreferences = context.getSharedPreferences(
                        "TORRITRA_APP_${context.getString(R.string.app_name)}_${Store.prefsSuffix}",
                        Context.MODE_PRIVATE)
                }
            }
            val storedId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

            if (memberList[position].userId != null && storedId == memberList[position].userId) {
                vh.binding?.selfOverlay?.visibility = View.GONE
            }
        }

        // For first name "Ana" and last name "Lee", the name becomes "Ana Lee". It is also used
        // later to build the avatar initials.
        var fullName = ""
        if (memberList[position].firstName != null &&
            (memberList[position].firstName as String).isNotEmpty()
        ) {
            fullName = memberList[position].firstName!!
        }
        if (memberList[position].lastName != null &&
            (memberList[position].lastName as String).isNotEmpty()
        ) {
            fullName += " ${memberList[position].lastName}"
        }
        vh.binding?.nameView?.text = fullName
        // With both values present, the role line is the designation, then the localized AT
        // string, then the organisation. Otherwise it shows whichever one exists. If neither
        // exists, the line is set to empty so that text from a recycled row is cleared.
        if (memberList[position].designation != null &&
            (memberList[position].designation as String).isNotEmpty() &&
            memberList[position].organisationName != null &&
            (memberList[position].organisationName as String).isNotEmpty()
        ) {
            vh.binding?.designationView?.text =
                "${memberList[position].designation} ${context.resources.getString(
                    R.string.AT)} ${memberList[position].organisationName}".trim().toString()
        } else if (memberList[position].organisationName != null &&
            (memberList[position].organisationName as String).isNotEmpty()
        ) {
            vh.binding?.designationView?.text =
                memberList[position].organisationName?.let { it.trim().toString() }
        } else if (!memberList[position].designation.isNullOrEmpty()) {
            vh.binding?.designationView?.text =
                memberList[position].designation?.let { it.trim().toString() }
        } else {
            vh.binding?.designationView?.text = ""
        }

        // A null bookmark flag counts as not bookmarked.
        if (memberList[position].isBookmark == true) {
            vh.binding?.bookmarkIcon?.setImageResource(R.drawable.ic_bookmark_selected)
        } else {
            vh.binding?.bookmarkIcon?.setImageResource(R.drawable.ic_meet_bookmark)
        }

        // The online dot is hidden, not just made invisible, for offline or unknown members.
        if (memberList[position].isOnline == true) {
            vh.binding?.onlineIndicator?.visibility = View.VISIBLE
        } else {
            vh.binding?.onlineIndicator?.visibility = View.GONE
        }

        // Passes the current flag, and `toggleBookmark` stores its inverse.
        vh.binding?.bookmarkIcon?.setOnClickListener {
            toggleBookmark(position, memberList[position].isBookmark == true)
        }

        // For a first name made only of whitespace, the trimmed value is empty and the initials
        // branch is skipped.
        var initialLetter = memberList[position].firstName?.trim { it <= ' ' }
        if (initialLetter != "") {
            // Initials are only used when the trimmed base URL starts with a letter
            val trimmedBaseUrl = Store.baseUrl.trim { it <= ' ' }
            // The regex is applied to the first character when the trimmed URL is longer than one
            // character, and otherwise to the whole one-character string. A URL beginning with "h"
            // therefore matches.
            val isPackageLink = trimmedBaseUrl.isNotEmpty() &&
                Pattern.matches("[A-Za-z]",
                    if (trimmedBaseUrl.length > 1) trimmedBaseUrl[0].toString() else trimmedBaseUrl)
            if (isPackageLink) {

                // Uses the first character of the trimmed first name, uppercased, so "ana" gives
                // "A".
                initialLetter = "${memberList[position].firstName?.trim { it <= ' ' }?.get(0)}"
                    .uppercase()
                CommonUtils2.instance.buildProfileImageUrl(Store.baseUrl, initialLetter, true)
            } else {
                CommonUtils2.instance.buildProfileImageUrl(Store.baseUrl, "", false)
            }
        } else {
            CommonUtils2.instance.buildProfileImageUrl(Store.baseUrl, "", false)
        }
        // The picture URL stays empty unless `orignal` is a non-empty string. With "a.jpg", it
        // becomes the base URL followed by "profile/a.jpg".
        var profilePictureUrl = ""
        if (memberList[position].profilePictures?.orignal != null) {
            if (memberList[position].profilePictures?.orignal != null &&
                (memberList[position].profilePictures?.orignal as String).isNotEmpty()
            ) {
                profilePictureUrl =
                    "${Store.baseUrl}profile/${memberList[position].profilePictures?.orignal}"
            }
        }

        // The loader gets the avatar view, the initials view, the possibly empty URL and initials
        // computed from the full name. This lets it fill in a picture or initials.
        vh.binding?.avatar?.let {
            CommonUtils2.instance.loadImageDefault(
                context,
                it,
                vh.binding?.initialsView,
                profilePictureUrl,
                CommonUtils2.instance.getInitialsFromName(fullName)
            )

        }
    }


    /**
     * Each holder wraps a freshly inflated grid item binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersAdapter.ViewHolder {
        val view = AttendeeGridItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(view)
    }

    /**
     * Changes only the in-memory item and asks the adapter to rebind that one position. This
     * redraws the bookmark icon without touching other rows.
     */
    fun toggleBookmark(position: Int, bookmarkValue: Boolean) {
        memberList[position].isBookmark = !(bookmarkValue)
        notifyItemChanged(position)

    }

    /**
     * Declares a callback that takes a boolean, an action name and a position.
     */
    interface OnItemActionListener {
        fun onItemAction(dataModel: Boolean, action: String, position: Int)
    }

    /**
     * Converts dp to pixels using the display density and truncates the result to an Int. For
     * example, 10dp at density 2.0 gives 20 pixels.
     */
    fun Context.dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.resources.displayMetrics).toInt()
    }

    /**
     * Keeps the inflated binding so that binding can reach the card's child views by field instead
     * of by lookup.
     */
    inner class ViewHolder(viewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        var binding: AttendeeGridItemBinding? = viewBinding as AttendeeGridItemBinding?
    }
}
