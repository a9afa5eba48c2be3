/*
 * Binds a leaderboard RecyclerView in two modes, chosen by comparing cameFrom with
 * ReceptionFragment's simple class name. In reception mode each ranked user appears in the
 * reception layout, with rank counted from 1 and a gradient background. Unless hideExtraItem is
 * set, one extra row is appended that shows currentUser's own rank and score. In any other mode
 * each user appears in the standard layout, with rank counted from 4 and no gradient. getItemCount
 * and onBindViewHolder must agree on that extra row: the count adds one, and the bind sends the
 * last position to bind() with no model.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import app.observers.setTrimmedText
import app.lounge.ReceptionFragment
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.Menus
import com.torritra.models.leaderboard.CurrentUser
import com.torritra.models.leaderboard.LeaderBoardUsersItem
import databinding.LeaderboardListItemBinding

/**
 * Constructor values are read directly by the inner view holder. leaderBoardUsersItem supplies the
 * ranked rows, and currentUser fills only the appended reception row. Setting hideExtraItem to
 * true drops that row, so every position maps to a list entry.
 */
class LeaderBoardAdapter(
    val arrayList: List<Menus>,
    val cameFrom: String,
    val activity: Activity,
    val context: Context,
    val leaderBoardUsersItem: List<LeaderBoardUsersItem?>,
    val currentUser: CurrentUser?,
    val hideExtraItem: Boolean = false
) : RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder>() {

    /** The name the row click dispatcher (ItemClickListener) reads the users by. */
    val leaderBoardUsers: List<LeaderBoardUsersItem?> get() = leaderBoardUsersItem

    /**
     * Worked count: with 10 users on the reception screen and hideExtraItem false this returns 11.
     * On any other screen, or with hideExtraItem true, it returns 10. An empty list on the
     * reception screen still gives one row, the current user's.
     */
    override fun getItemCount(): Int {
        var count = leaderBoardUsersItem.size
        // On the reception screen the current user gets an extra last row
        if (cameFrom == ReceptionFragment::class.java.simpleName && !hideExtraItem) {
            count++
        }
        return count
    }


    override fun onBindViewHolder(
        holder: LeaderBoardViewHolder,
        position: Int
    ) {

        if (cameFrom == ReceptionFragment::class.java.simpleName) {
            // Only the last reception position, and only while the extra row is shown, binds with
            // no model. Every other position indexes leaderBoardUsersItem directly, which stays in
            // range because the extra row is the only position past the list's end.
            if (position == itemCount - 1 && !hideExtraItem) {
                holder.bind()
            } else {
                holder.bind(leaderBoardUsersItem[position])
            }
        } else {
            holder.bind(leaderBoardUsersItem[position])
        }
        // A tap opens the person's profile sheet (ItemClickListener kind 10).
        holder.itemView.setOnClickListener(ItemClickListener(this, position, holder))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeaderBoardViewHolder {
        // The item is inflated without attaching to parent, because RecyclerView attaches the
        // returned holder's view itself.
        val inflater = LayoutInflater.from(parent.context)
        return LeaderBoardViewHolder(
            LeaderboardListItemBinding.inflate(inflater, parent, false)
        )
    }

    inner class LeaderBoardViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Held as a nullable var so bind can leave early when it is null. The cast throws
         * ClassCastException if a binding of another layout is ever passed in.
         */
        var binding: LeaderboardListItemBinding? = binding as LeaderboardListItemBinding

        /**
         * Called with no model only for the appended reception row, whose data comes from
         * currentUser instead. Rank numbers are taken from adapterPosition, the holder's position
         * at bind time.
         */
        fun bind(model: LeaderBoardUsersItem? = null) {
            val binding = this.binding ?: return
            binding.apply {

                imgUser.setBorderColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                // Both layouts and the frame visibility are set on every bind, not just the one in
                // use. Holders are recycled, so a holder last bound in the other mode would
                // otherwise keep its old visibility. The 2 dp border is converted to pixels with
                // the display metrics, so 2 dp becomes 6 px at a density of 3.
                if (cameFrom == ReceptionFragment::class.java.simpleName) {
                    binding.leaderboardFrame.visibility = View.GONE
                    binding.imgUser.borderWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        context.resources.displayMetrics
                    ).toInt()
                    binding.imgUserReception.setBorderColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.imgUserReception.borderWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        context.resources.displayMetrics
                    ).toInt()
                    binding.receptionLayout.visibility = View.VISIBLE
                    binding.standardLayout.visibility = View.GONE
                } else {
                    binding.leaderboardFrame.visibility = View.VISIBLE
                    binding.imgUser.borderWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        context.resources.displayMetrics
                    ).toInt()
                    binding.receptionLayout.visibility = View.GONE
                    binding.standardLayout.visibility = View.VISIBLE
                }

                // In the standard-mode row the locals start at defaults: "0" points, and empty
                // name, texts and picture path. A null model therefore still yields a row with
                // zero points and the generic avatar.
                if (cameFrom != ReceptionFragment::class.java.simpleName) {
                    var activityLevel = "0"
                    var name = ""
                    var designation = ""
                    var company = ""
                    var imgUrl = ""
                    model?.apply {
                        // A non-numeric activityLevel such as "12a" parses to null and falls back
                        // to 0, so the score always has a number to show.
                        if (this.activityLevel != null && this.activityLevel.isNotEmpty()) {
                            activityLevel = CommonUtils.formatIntNumber(
                                this.activityLevel.toIntOrNull() ?: 0
                            )
                        }
                        // Rank is adapterPosition plus 4, so the first row of this list shows 4
                        // and the tenth shows 13. It is set only when model is non-null.
                        binding.leaderBoardPosition.text =
                            CommonUtils.formatIntNumber(adapterPosition + 4)
                        if (user != null) {
                            name = if (userId == AppPrefs.getInstance(context)
                                    ?.getString("LoggedInUSerMongoId", "").toString()
                            ) {
                                (user.firstName + " " + user.lastName).trim()
                            } else {
                                (user.firstName + " " + user.lastName).trim()
                            }
                            designation = user.designation.toString()
                            company = user.organisationName.toString()

                            if (user.profilePictures != null) {
                                // The thumbnail wins over the full-size picture. With neither
                                // present, imgUrl stays empty and the load link built below ends
                                // in "profile/".
                                imgUrl = when {
                                    user.profilePictures.thumb != null -> {
                                        user.profilePictures.thumb.toString()
                                    }

                                    user.profilePictures.orignal != null -> {
                                        user.profilePictures.orignal.toString()
                                    }

                                    else -> {
                                        ""
                                    }
                                }
                            }
                        }
                    }
                    binding.txtUserName.text = name
                    // With both parts present they are joined as designation, the AT string and
                    // company. Otherwise whichever part is non-empty is shown through
                    // setTrimmedText. With neither, the text is cleared, so a recycled row keeps
                    // no stale line.
                    if (designation.isNotEmpty() && company.isNotEmpty()) {
                        val designationAtWithCompany = StringBuilder()
                            .append(designation)
                            .append(" ")
                            .append(context.resources.getString(R.string.AT))
                            .append(" ")
                            .append(company)
                            .toString()
                            .trim()
                        binding.tvLeaderBoardDesignation.text =
                            designationAtWithCompany.toString()
                    } else if (company.isNotEmpty()) {
                        binding.tvLeaderBoardDesignation.setTrimmedText(company)
                    } else if (designation.isNotEmpty()) {
                        binding.tvLeaderBoardDesignation.setTrimmedText(designation)
                    } else {
                        binding.tvLeaderBoardDesignation.text = ""
                    }
                    // The points text is the formatted level, a space and the PTS string; a
                    // missing level gives the formatted 0 followed by the PTS string.
                    binding.tvLeaderBoardScore.text = StringBuilder()
                        .append(activityLevel)
                        .append(" ")
                        .append(context.resources.getString(R.string.PTS))
                        .toString()


                    // The initial-based fallback avatar is built only when the displayed name is
                    // non-blank and starts with a letter. The initial itself is the uppercased
                    // first character of the name.
                    val userDummyInitialUrl = when {
                        // Trimming drops every character at or below the space, so the name "
                        // anna b" yields the initial 'a', which is passed as "A" with the flag
                        // true. A name starting with a digit, such as "7even", takes the generic
                        // URL with the flag false. displayName always holds exactly one character
                        // here, so the regex tests just that character.
                        binding.txtUserName.text.trim { it <= ' ' } != "" -> {
                            val builder = StringBuilder()
                            val displayName = builder
                                .append(binding.txtUserName.text.trim { it <= ' ' }[0])
                                .append("")
                                .toString()
                            if (displayName.length != 0 && Regex("[A-Za-z]").matches(
                                    if (displayName.length > 1) displayName[0] + "" else displayName
                                )
                            ) {
                                CommonUtils.buildProfileImageUrl(
                                    Store.getImageBaseUrl(),
                                    StringBuilder()
                                        .append(binding.txtUserName.text.trim { it <= ' ' }[0])
                                        .append("")
                                        .toString()
                                        .uppercase(),
                                    true
                                )
                            } else {
                                CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                            }
                        }

                        else -> {
                            CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                        }
                    }

                    // The primary link is the image base URL, then "profile/", then the chosen
                    // picture path. It is passed to loadImageDefault together with the
                    // initial-based URL, and only this mode also passes bgView.
                    val loadImageLink = StringBuilder()
                        .append(Store.getImageBaseUrl())
                        .append("profile/")
                        .append(imgUrl).toString()

                    CommonUtils.loadImageDefault(
                        context,
                        binding.imgUser,
                        binding.bgView,
                        loadImageLink,
                        userDummyInitialUrl
                    )
                } else {
                    // Reception mode: this is a regular ranked row unless it is the last position
                    // and the extra row is shown, mirroring the test in onBindViewHolder.
                    if (adapterPosition != itemCount - 1 || hideExtraItem) {
                        var name = ""
                        var designation = ""
                        var company = ""
                        var score = "0"
                        var imgUrl = ""
                        model?.apply {
                            if (activityLevel != null && activityLevel.isNotEmpty()) {
                                val pts = activityLevel.toIntOrNull()
                                score = CommonUtils.formatIntNumber(pts ?: 0)
                            }
                            // Ranks here count from 1, so adapterPosition 0 shows 1 and
                            // adapterPosition 9 shows 10.
                            binding.receptionLbPos.text =
                                CommonUtils.formatIntNumber(adapterPosition + 1)
                            user?.apply {
                                // The row whose userId equals the id stored in AppPrefs under
                                // LoggedInUSerMongoId gets a suffix, a space and the ME string in
                                // parentheses. Other users show just the trimmed full name.
                                if (userId == AppPrefs.getInstance(context)
                                        ?.getString("LoggedInUSerMongoId", "").toString()
                                ) {
                                    name = StringBuilder()
                                        .append((firstName + " " + lastName).trim())
                                        .append(" ")
                                        .append("(${context.resources?.getString(R.string.ME)})")
                                        .toString()

                                } else {

                                    name = StringBuilder()
                                        .append((firstName + " " + lastName).trim())
                                        .toString()

                                }

                                designation = this.designation.toString()
                                company = organisationName.toString()

                                if (profilePictures != null) {
                                    imgUrl = when {

                                        profilePictures.thumb != null -> {
                                            profilePictures.thumb.toString()
                                        }

                                        profilePictures.orignal != null -> {
                                            profilePictures.orignal.toString()

                                        }

                                        else -> ""
                                    }
                                }

                                val getDominantColor = dominantColor
                                val getGradient: Int
                                // A dominant colour is used only when it has at least 7
                                // characters, the length of a "#RRGGBB" string. Missing or shorter
                                // values such as "#FFF" fall back to a colour resource chosen by
                                // the uppercased first letter of the name, and take(1) keeps that
                                // safe for an empty name. Color.parseColor throws
                                // IllegalArgumentException for a long enough string it cannot
                                // parse.
                                if (getDominantColor.isNullOrEmpty() || getDominantColor.isEmpty() || getDominantColor.length < 7) {
                                    getGradient = ContextCompat.getColor(
                                        context,
                                        CommonUtils.getDominantColorRes(
                                            StringBuilder()
                                                .append(name.trim { it <= ' ' }.take(1))
                                                .append("")
                                                .toString()
                                                .uppercase()
                                        )
                                    )
                                } else {
                                    getGradient = Color.parseColor(getDominantColor)
                                }
                                // The gradient is drawn onto bgView only inside the user block, so
                                // it is applied only when the model has a non-null user.
                                if (cameFrom == ReceptionFragment::class.java.simpleName) {
                                    setGradientBackground(
                                        binding.bgView,
                                        getGradient,
                                        ThemeColors.resolveColorWithDefaults(
                                            context,
                                            context.getString(R.string.PRIMARY_COLOR)
                                        )
                                    )
                                }

                            }
                        }
                        // Name, designation, score and avatar are written after the model block.
                        // Rows with a null model or user therefore still overwrite every field
                        // with its default.
                        binding.txtUserName.text = name
                        if (designation.isNotEmpty() && company.isNotEmpty()) {
                            binding.tvLeaderBoardDesignation.text =
                                StringBuilder().append(designation).append(" ")
                                    .append(context.resources.getString(R.string.AT))
                                    .append(" ")
                                    .append(company).toString().trim()
                        } else if (company.isNotEmpty()) {
                            binding.tvLeaderBoardDesignation.setTrimmedText(company)
                        } else if (designation.isNotEmpty()) {
                            binding.tvLeaderBoardDesignation.setTrimmedText(designation)
                        } else {
                            binding.tvLeaderBoardDesignation.text = ""
                        }
                        binding.tvLeaderBoardScore.text = StringBuilder().append(score).append(" ")
                            .append(context.resources.getString(R.string.PTS)).toString()

                        // Same fallback-avatar rule as the standard list: name initial when the
                        // name is non-blank and starts with a letter, else the generic image.
                        val userDummyInitialUrl = when {
                            binding.txtUserName.text.trim { it <= ' ' } != "" -> {
                                val builder = StringBuilder()
                                val displayName = builder
                                    .append(binding.txtUserName.text.trim { it <= ' ' }[0])
                                    .append("")
                                    .toString()
                                if (displayName.length != 0 && Regex("[A-Za-z]").matches(
                                        if (displayName.length > 1) displayName[0] + "" else displayName
                                    )
                                ) {
                                    CommonUtils.buildProfileImageUrl(
                                        Store.getImageBaseUrl(),
                                        StringBuilder()
                                            .append(binding.txtUserName.text.trim { it <= ' ' }[0])
                                            .append("")
                                            .toString()
                                            .uppercase(),
                                        true
                                    )
                                } else {
                                    CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                                }
                            }

                            else -> {
                                CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                            }
                        }

                        // No background view is passed here. In this mode bgView receives the
                        // gradient from setGradientBackground instead.
                        CommonUtils.loadImageDefault(
                            context,
                            binding.imgUserReception,
                            null,
                            Store.getImageBaseUrl() + "profile/" + imgUrl,
                            userDummyInitialUrl
                        )

                    } else {

                        // Fields are cleared first, so when currentUser is null this row shows
                        // nothing from a previously bound user.
                        binding.receptionLbPos.text = ""
                        binding.tvLeaderBoardScore.text = ""
                        binding.txtUserName.text = ""
                        binding.tvLeaderBoardDesignation.text = ""
                        // The generic avatar is requested with a link ending in "profile/" before
                        // currentUser is read. The row therefore shows that placeholder when
                        // currentUser, or its user, is null.
                        CommonUtils.loadImageDefault(
                            context,
                            binding.imgUserReception,
                            null,
                            Store.getImageBaseUrl() + "profile/",
                            CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                        )
                        currentUser?.apply {
                            // A missing or non-numeric score or rank is shown as the formatted 0.
                            val score = CommonUtils.formatIntNumber(
                                currentUserScore?.toIntOrNull() ?: 0
                            )

                            binding.receptionLbPos.text = CommonUtils.formatIntNumber(
                                currentUserRank?.toIntOrNull() ?: 0
                            )

                            // This return leaves bind itself, since apply is inline. The rank text
                            // is already set by then, but the score, name, designation and avatar
                            // stay cleared for this row.
                            val user = this.user ?: return

                            // The name always carries the parenthesised ME suffix because this row
                            // is the current user's. It is therefore never blank, so indexing [0]
                            // below cannot fail. With empty first and last names it starts with
                            // '(': the colour key becomes "(" and the initial fails the letter
                            // test, giving the generic avatar.
                            val name = StringBuilder()
                                .append((user.firstName + " " + user.lastName).trim())
                                .append(" (")
                                .append(context.resources?.getString(R.string.ME))
                                .append(')')
                                .toString()

                            val designation = user.designation.toString()
                            val company = user.organisationName.toString()

                            // Safe calls are used because profilePictures may be null; the
                            // thumbnail again wins over the full-size picture.
                            val imgUrl = when {
                                user.profilePictures?.thumb != null -> user.profilePictures.thumb.toString()
                                user.profilePictures?.orignal != null -> user.profilePictures.orignal.toString()
                                else -> ""
                            }

                            val getDominantColor = user.dominantColor

                            // The same 7-character rule applies as in the ranked rows. Here the
                            // colour key is the first non-blank character of the suffixed name.
                            val getGradient =
                                if (getDominantColor.isNullOrEmpty() || getDominantColor.length < 7) {
                                    ContextCompat.getColor(
                                        context,
                                        CommonUtils.getDominantColorRes(
                                            StringBuilder()
                                                .append(name.trim { it <= ' ' }[0])
                                                .append("")
                                                .toString()
                                                .uppercase()
                                        )
                                    )
                                } else {
                                    Color.parseColor(getDominantColor)
                                }

                            if (cameFrom == ReceptionFragment::class.java.simpleName) {
                                setGradientBackground(
                                    binding.bgView,
                                    getGradient,
                                    ThemeColors.resolveColorWithDefaults(
                                        context,
                                        context.getString(R.string.PRIMARY_COLOR)
                                    )
                                )
                            }

                            binding.tvLeaderBoardScore.text =
                                StringBuilder().append(score).append(" ")
                                    .append(context.resources.getString(R.string.PTS)).toString()
                            binding.txtUserName.text = StringBuilder().append(name).toString()
                            if (designation.isNotEmpty() && company.isNotEmpty()) {
                                binding.tvLeaderBoardDesignation.text =
                                    StringBuilder().append(designation).append(" ")
                                        .append(context.resources.getString(R.string.AT))
                                        .append(" ")
                                        .append(company).toString().trim()
                            } else if (company.isNotEmpty()) {
                                binding.tvLeaderBoardDesignation.setTrimmedText(company)
                            } else if (designation.isNotEmpty()) {
                                binding.tvLeaderBoardDesignation.setTrimmedText(designation)
                            } else {
                                binding.tvLeaderBoardDesignation.text = ""
                            }

                            val userDummyInitialUrl = when {
                                binding.txtUserName.text.trim { it <= ' ' } != "" -> {
                                    val builder = StringBuilder()
                                    val displayName = builder
                                        .append(binding.txtUserName.text.trim { it <= ' ' }[0])
                                        .append("")
                                        .toString()
                                    if (displayName.length != 0 && Regex("[A-Za-z]").matches(
                                            if (displayName.length > 1) displayName[0] + "" else displayName
                                        )
                                    ) {
                                        CommonUtils.buildProfileImageUrl(
                                            Store.getImageBaseUrl(),
                                            StringBuilder()
                                                .append(binding.txtUserName.text.trim { it <= ' ' }[0])
                                                .append("")
                                                .toString()
                                                .uppercase(),
                                            true
                                        )
                                    } else {
                                        CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                                    }
                                }

                                else -> {
                                    CommonUtils.buildProfileImageUrl(Store.getImageBaseUrl(), "", false)
                                }
                            }
                            // A second load is issued for the same view, now with the user's
                            // picture path and initial-based URL, after the placeholder load at
                            // the start of this branch.
                            CommonUtils.loadImageDefault(
                                context,
                                binding.imgUserReception,
                                null,
                                StringBuilder()
                                    .append(Store.getImageBaseUrl())
                                    .append("profile/")
                                    .append(imgUrl).toString(),
                                userDummyInitialUrl
                            )
                        }
                    }
                }
            }
        }

    }


    /**
     * Builds a two-stop, left-to-right GradientDrawable with the dominant colour at the left edge
     * and the default colour at the right, with square corners. It is set as the view's
     * background, replacing whatever background a recycled view had.
     */
    fun setGradientBackground(
        frameLayout: View,
        getDominantColor: Int,
        getDefaultColor: Int
    ) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(getDominantColor, getDefaultColor)
        )
        gradientDrawable.cornerRadius = 0f
        frameLayout.background = gradientDrawable
    }



}
