/*
 * Binds Q&A rows into CommentBinding views for a RecyclerView, drawing from one of two lists:
 * commentItems when type is "SESSION_TYPE", otherwise arrayList. getItemCount, onBindViewHolder
 * and addItems all branch on that same check, so the count and the bound data always come from the
 * same list. Each bind fills in the author line, the avatar loaded through Glide, the upvote label
 * and like tint, and the question and answer text. It then chooses which edit and action views to
 * show from isCompact, isOrganizer, layoutMode and whether the row belongs to the logged-in user.
 * Click listeners are built anew on every bind. Each holder's TextWatcher is swapped on rebind,
 * and showPopupMenu builds the edit/delete popup anchored to a row's view.
 */
package app.lounge2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import databinding.AttachmentPopupBinding
import databinding.CommentBinding
import app.lounge2.QnaCommentClickListener as CommentActionListener
import app.lounge2.CommentActionListener as PopupActionListener
import app.lounge2.AnswerActionClickListener as AnswerActorActionListener
import app.lounge2.ReplyFormClickListener as HolderActionListener
import app.lounge2.CharCountWatcher as AnswerCharCounter
import app.lounge2.LikeClickListener as Action
import app.clicks.ItemClickListener
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.dorteRex.ListItem
import java.util.Locale

/**
 * Adapter for Q&A
 */
class QuestionsAdapter(
        @JvmField var layoutMode: Int = 0,
        var label: String? = "",
        @JvmField var isOrganizer: Boolean? = false,
        var arrayList: ArrayList<ListItem>,
        val activity: Activity,
        @JvmField val context: Context,
        @JvmField var exhibitorId: String,
        @JvmField var isCompact: Boolean,
        var listener: ActionListener? = null,
        @JvmField var type: String? = "",
        @JvmField var commentItems: ArrayList<CommentsItem>? = arrayListOf()
) : RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder>() {

    /**
     * Set once from the constructor's listener in init. addItems later replaces listener but
     * leaves this field as it was.
     */
    @JvmField var callback: ActionListener? = null

    /** Redraws one question after its like changed (LikeClickListener). */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** The name the delete popup's dispatcher (ItemClickListener) reads the questions by. */
    val items: ArrayList<ListItem> get() = arrayList

    init {
        callback = listener
    }

    /**
     * Row action callback: an action code plus the question's id, comment text, answer text and
     * list position.
     */
    interface ActionListener {
        fun onAction(action: Int, questionId: String, comment: String, answer: String, position: Int)
    }

    /**
     * Counts the same list that onBindViewHolder reads: session comments when type is
     * "SESSION_TYPE" (0 if that list is null), otherwise arrayList.
     */
    override fun getItemCount(): Int {
        return if (type == "SESSION_TYPE") commentItems?.size ?: 0 else arrayList.size
    }

    /**
     * Wraps one row. The ViewDataBinding passed in must be a CommentBinding or the cast throws;
     * onCreateViewHolder only ever creates CommentBinding rows.
     */
    inner class QuestionViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var binding: CommentBinding? = binding as CommentBinding
        /**
         * The watcher currently attached to this row's answerInput. It is kept so the next bind
         * can detach it before attaching a fresh one.
         */
        var answerWatcher: TextWatcher? = null
    }

    /**
     * Session rows are handed to bindCommentItem and every other type draws from arrayList. Both
     * paths index their list by holder.adapterPosition rather than by the position argument.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        if (type != null && type == "SESSION_TYPE") {
            bindCommentItem(holder.adapterPosition, holder, commentItems)
        } else {

            val pos = holder.adapterPosition
            val listItem = arrayList

            // Builds the name from its non-empty parts. First "Ana" and last "Li" give "Ana Li"; a
            // last name "Li" alone gives " Li", which is trimmed where the name is displayed.
            var userName = ""
            if (listItem[pos].user?.firstName != null && listItem[pos].user?.firstName?.isNotEmpty() == true) {
                userName = listItem[pos].user?.firstName ?: ""
            }
            if (listItem[pos].user?.lastName != null && listItem[pos].user?.lastName?.isNotEmpty() == true) {
                userName = userName + ' ' + listItem[pos].user?.lastName
            }

            // Compact rows use the lowercased form of the ASKED string.
            val string = if (isCompact) {
                context.resources.getString(R.string.ASKED).lowercase()
            } else {
                context.resources.getString(R.string.ASKED)
            }

            // A row whose userId equals the stored "LoggedInUSerMongoId" pref shows the YOU string
            // in place of the author's name.
            if (listItem[pos].userId.toString() == AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()) {
                holder.binding?.userName?.text = context.resources.getString(R.string.YOU) + " " + string
            } else {
                holder.binding?.userName?.text = userName.trim() + " " + string
            }

            // Prefers a non-empty thumb, then a non-empty orignal picture. It falls back to an
            // empty name when neither exists or profilePictures is null.
            val userImage = if (listItem[pos].user?.profilePictures != null) {
                if (listItem[pos].user?.profilePictures != null && listItem[pos].user?.profilePictures?.thumb != null && listItem[pos].user!!.profilePictures?.thumb!!.isNotEmpty()) {
                    listItem[pos].user?.profilePictures?.thumb ?: ""
                } else if (listItem[pos].user?.profilePictures != null && listItem[pos].user?.profilePictures?.orignal != null && listItem[pos].user!!.profilePictures?.orignal!!.isNotEmpty()) {
                    listItem[pos].user?.profilePictures?.orignal ?: ""
                } else {
                    ""
                }
            } else {
                ""
            }

            // With no picture the URL ends at the profile/ segment. Whenever Glide fails to load,
            // the name avatar is shown instead, and DiskCacheStrategy.ALL caches both the fetched
            // and the transformed image.
            val imageUrl = "${Store.imageBaseUrl}profile/${userImage}"
            val avatarPlaceholder = CommonUtils2.getNameAvatar(userName)
            holder.binding?.avatar?.let {
                Glide.with(context).asBitmap().load(imageUrl).error(avatarPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
            }

            holder.binding?.avatar?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // A like count of 0 or 1 takes the UPVOTE label and larger counts take UPVOTES, so 1
            // reads with the singular label and 5 with the plural.
            val upvotes = if (listItem[pos].likes == 0) {
                context.getString(R.string.UPVOTE)
            } else {
                if (listItem[pos].likes == 1) {
                    context.getString(R.string.UPVOTE)
                } else {
                    context.getString(R.string.UPVOTES)
                }
            }

            holder.binding?.upvoteCount?.text = "${CommonUtils2.formatCount(listItem[pos].likes ?: 0)} $upvotes"

            // A null or empty comment clears the text, so a recycled row does not keep showing the
            // previous question.
            if (listItem[pos].comment != null && listItem[pos].comment!!.isNotEmpty()) {
                holder.binding?.commentText?.text = listItem[pos].comment.toString().trim()
            } else {
                holder.binding?.commentText?.text = ""
            }

            // Answer rendering
            if (listItem[pos].answer != null && listItem[pos].answer!!.isNotEmpty()) {
                holder.binding?.answerLayout?.visibility = View.VISIBLE

                // With an answer present, compact rows always show the edit icon. Full rows show
                // it only on the logged-in user's own question.
                if (isCompact) {
                    holder.binding?.editIcon?.visibility = View.VISIBLE
                } else {
                    if (listItem[pos].userId.toString() == AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()) {
                        holder.binding?.editIcon?.visibility = View.VISIBLE
                    } else {
                        holder.binding?.editIcon?.visibility = View.GONE
                    }
                }

                // An organizer in compact mode gets the answer action bar in place of the bottom
                // actions. layoutMode picks the side actions: 1 shows both, 2 right only, 3 left
                // only. Other values change none of the three views, so they keep whatever a
                // previous bind set.
                if (isOrganizer == true && isCompact) {
                    holder.binding?.actionsLayoutBottom?.visibility = View.GONE
                    holder.binding?.answerActions?.visibility = View.VISIBLE

                    when (layoutMode) {
                        1 -> {
                            holder.binding?.actionsLeft?.visibility = View.VISIBLE
                            holder.binding?.actionsRight?.visibility = View.VISIBLE
                            holder.binding?.actionsExtra?.visibility = View.GONE
                            // The delete drawable is applied only when type is neither "ROOMS" nor
                            // "SessionQnA". Otherwise deleteIcon keeps whatever image it already
                            // had.
                            if (type != "ROOMS" && type != "SessionQnA") {
                                holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                            }
                        }
                        2 -> {
                            holder.binding?.actionsLeft?.visibility = View.GONE
                            holder.binding?.actionsRight?.visibility = View.VISIBLE
                            holder.binding?.actionsExtra?.visibility = View.GONE
                            if (type != "ROOMS" && type != "SessionQnA") {
                                holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                            }
                        }
                        3 -> {
                            holder.binding?.actionsLeft?.visibility = View.VISIBLE
                            holder.binding?.actionsRight?.visibility = View.GONE
                            holder.binding?.actionsExtra?.visibility = View.GONE
                        }
                    }
                } else {
                    // Everyone else sees the bottom action row only in compact mode and never sees
                    // the answer action bar.
                    if (isCompact) {
                        holder.binding?.actionsLayoutBottom?.visibility = View.VISIBLE
                    } else {
                        holder.binding?.actionsLayoutBottom?.visibility = View.GONE
                    }
                    holder.binding?.answerActions?.visibility = View.GONE
                }

                // This runs while the previous bind's watcher is still attached, because the
                // watcher swap happens further down.
                val answerText = listItem[pos].answer.toString().trim()
                CommonUtils2.setLimitedText(context, answerText, holder.binding?.answerInput, 10000)

            } else {
                // Without an answer, the answer area and the bottom actions are hidden. Compact
                // rows still get the action bar, but without the edit icon.
                holder.binding?.answerLayout?.visibility = View.GONE
                holder.binding?.actionsLayoutBottom?.visibility = View.GONE
                if (isCompact) {
                    holder.binding?.answerActions?.visibility = View.VISIBLE
                    holder.binding?.editIcon?.visibility = View.GONE

                    // Same layoutMode mapping as the answered case, except that any value outside
                    // 1–3 falls through to right-only, matching mode 2.
                    when (layoutMode) {
                        1 -> {
                            holder.binding?.actionsLeft?.visibility = View.VISIBLE
                            holder.binding?.actionsRight?.visibility = View.VISIBLE
                            // Here the delete drawable needs a type other than "ROOMS" and
                            // isOrganizer exactly false; a null isOrganizer skips it.
                            if (type != "ROOMS" && isOrganizer == false) {
                                holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                            }
                        }
                        2 -> {
                            holder.binding?.actionsLeft?.visibility = View.GONE
                            holder.binding?.actionsRight?.visibility = View.VISIBLE
                            if (type != "ROOMS" && isOrganizer == false) {
                                holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                            }
                        }
                        3 -> {
                            holder.binding?.actionsLeft?.visibility = View.VISIBLE
                            holder.binding?.actionsRight?.visibility = View.GONE
                        }
                        else -> {
                            holder.binding?.actionsLeft?.visibility = View.GONE
                            holder.binding?.actionsRight?.visibility = View.VISIBLE
                            if (type != "ROOMS" && isOrganizer == false) {
                                holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                            }
                        }
                    }
                } else {
                    // In this non-compact branch the edit icon follows ownership: it is shown only
                    // when the row's userId is the logged-in user's.
                    holder.binding?.answerActions?.visibility = View.GONE
                    if (isCompact) {
                        holder.binding?.editIcon?.visibility = View.VISIBLE
                    } else {
                        if (listItem[pos].userId.toString() == AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()) {
                            holder.binding?.editIcon?.visibility = View.VISIBLE
                        } else {
                            holder.binding?.editIcon?.visibility = View.GONE
                        }
                    }
                }
            }

            holder.binding?.bottomLayout?.visibility = View.VISIBLE

            // Listeners are built fresh on each bind with the current list, position and holder,
            // so a recycled view never fires with an earlier row's data. Views sharing one
            // listener class are told apart by the trailing integer code.
            holder.binding?.avatar?.setOnClickListener(CommentActionListener(listItem, pos, holder, this, 0))
            holder.binding?.upvoteCount?.setOnClickListener(TypedActionListener(listItem, pos, this, type, holder))
            //Comment Edit Section
            holder.binding?.editIcon?.setOnClickListener(CommentActionListener(listItem, pos, holder, this, 1))

            // The accent tint needs both isLiked "YES" and a positive like count. Liked with zero
            // likes, or not liked at all, gets the primary font color.
            if (listItem[pos].isLiked == "YES") {
                val color = ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR))
                if ((listItem[pos].likes ?: 0) > 0) {
                    holder.binding?.likeIcon?.setColorFilter(color)
                } else {
                    val primaryColor = ThemeColors.getColor(context, context.getString(R.string.PRIMARY_FONT_COLOR))
                    holder.binding?.likeIcon?.setColorFilter(primaryColor)
                }
            } else {
                val primaryColor = ThemeColors.getColor(context, context.getString(R.string.PRIMARY_FONT_COLOR))
                holder.binding?.likeIcon?.setColorFilter(primaryColor)
            }

            // List rows pass codes 0, 1 and 2 to these three views; bindCommentItem passes 3, 4
            // and 5 for session rows.
            holder.binding?.likeContainer?.setOnClickListener(AnswerActorActionListener(listItem, pos, this, 0))
            holder.binding?.actionsRight?.setOnClickListener(AnswerActorActionListener(listItem, pos, this, 1))
            holder.binding?.actionsLeft?.setOnClickListener(AnswerActorActionListener(listItem, pos, this, 2))
            holder.binding?.actionsExtra?.setOnClickListener(HolderActionListener(holder, this, 0))
            holder.binding?.editRow?.setOnClickListener(TypedActionListener(listItem, pos, holder, this, type))
            holder.binding?.shareIcon?.setOnClickListener(CommentActionListener(listItem, pos, holder, this, 2))

            // Sets a Done keyboard action and plain text class on the answer field.
            // setRawInputType changes only the content type, leaving the field's other state
            // alone.
            holder.binding?.answerInput?.let {
                it.imeOptions = EditorInfo.IME_ACTION_DONE
                it.setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            // The counter is reset to the full 300 after the answer text was placed, so it reads
            // 300 until an edit fires the new watcher. Input length is capped at 300.
            holder.binding!!.charCount.text = CommonUtils2.formatCount(300)
            CommonUtils2.setMaxLength(holder.binding!!.answerInput, 300)
            // Detach the previous watcher before attaching a new one. Without this, each rebind of
            // a recycled holder would stack another watcher on the same input.
            holder.answerWatcher?.let { holder.binding?.answerInput?.removeTextChangedListener(it) }
            holder.answerWatcher = AnswerCharCounter(holder)
            holder.binding?.answerInput?.addTextChangedListener(holder.answerWatcher)

            // The like icon gets code 0 here and 1 for session rows.
            holder.binding?.likeIcon?.setOnClickListener(Action(listItem, holder, this, 0))

        }
    }

    /**
     * Inflated without a parent, so every holder wraps a CommentBinding, which is the type
     * QuestionViewHolder casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CommentBinding = CommentBinding.inflate(inflater)
        return QuestionViewHolder(binding)
    }

    /**
     * Appends rather than replaces. Session comments go to commentItems (nothing is added if that
     * list is null); otherwise listItem goes to arrayList. The list argument that does not match
     * the current type is ignored.
     */
    fun addItems(listItem: ArrayList<ListItem>, sessionQnAItem: ArrayList<CommentsItem>, listener: ActionListener?) {
        this.listener = listener
        if (type == "SESSION_TYPE") {
            this.commentItems?.addAll(sessionQnAItem)
        } else {
            arrayList.addAll(listItem)
        }
        // Redraws every row, since the appended range is not reported on its own.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun bindCommentItem(position: Int, holder: QuestionViewHolder, commentItem: ArrayList<CommentsItem>?)
    {
        // A null list binds nothing, leaving the row's views as they were last bound.
        val listItem = commentItem ?: return

        var userName = ""
        if (listItem[position].user?.firstName != null && listItem[position].user?.firstName?.isNotEmpty() == true) {
            userName = listItem[position].user?.firstName ?: ""
        }
        if (listItem[position].user?.lastName != null && listItem[position].user?.lastName?.isNotEmpty() == true) {
            userName = userName + ' ' + listItem[position].user?.lastName
        }

        val string =
            if (isCompact) {
                context.resources.getString(R.string.ASKED).lowercase()
            } else {
                context.resources.getString(R.string.ASKED)
            }

        // Ownership here compares user?.id, whereas list rows compare userId.
        if (listItem[position].user?.id.toString() ==
            AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()) {
            holder.binding?.userName?.text =
                context.resources.getString(R.string.YOU) + " " + string
        } else {
            holder.binding?.userName?.text = userName.trim() + " " + string
        }

        // Same thumb-then-orignal fallback as list rows.
        val userImage = if (listItem[position].user?.profilePictures != null) {
            if (listItem[position].user?.profilePictures != null && listItem[position].user?.profilePictures?.thumb != null && listItem[position].user!!.profilePictures?.thumb!!.isNotEmpty()) {
                listItem[position].user?.profilePictures?.thumb ?: ""
            } else if (listItem[position].user?.profilePictures != null && listItem[position].user?.profilePictures?.orignal != null && listItem[position].user!!.profilePictures?.orignal!!.isNotEmpty()) {
                listItem[position].user?.profilePictures?.orignal ?: ""
            } else {
                ""
            }
        } else {
            ""
        }

        val imageUrl = "${Store.imageBaseUrl}profile/${userImage}"

        // Letter placeholder from the first character of the user's name
        val avatarPlaceholder = if (userName.trim { it <= ' ' } != "") {
            // The initial is the first character after trimming spaces and control characters
            // (anything <= ' '). Only an ASCII letter gets an uppercased lettered avatar: "ana"
            // gives "A", while "9lives" or "Élise" get the generic one through ("", false).
            val baseInitial = userName.trim { it <= ' ' }[0] + ""
            if (baseInitial.isNotEmpty() &&
                Regex("[A-Za-z]").matches(if (baseInitial.length > 1) baseInitial[0] + "" else baseInitial)) {
                CommonUtils2.getLetterAvatar(Store.imageBaseUrl, (userName.trim { it <= ' ' }[0] + "").uppercase(), true)
            } else {
                CommonUtils2.getLetterAvatar(Store.imageBaseUrl, "", false)
            }
        } else {
            // A blank name also gets the generic avatar.
            CommonUtils2.getLetterAvatar(Store.imageBaseUrl, "", false)
        }
        holder.binding?.avatar?.let {
            Glide.with(context).asBitmap().load(imageUrl).error(avatarPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
        }

        holder.binding?.avatar?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val upvotes = if (listItem[position].likes == 0) {
            context.getString(R.string.UPVOTE)
        } else {
            if (listItem[position].likes == 1) {
                context.getString(R.string.UPVOTE)
            } else {
                context.getString(R.string.UPVOTES)
            }
        }
        holder.binding?.upvoteCount?.text = "${CommonUtils2.formatCount(listItem[position].likes ?: 0)} $upvotes"

        if (listItem[position].comment != null && listItem[position].comment!!.isNotEmpty()) {
            holder.binding?.commentText?.text = listItem[position].comment.toString().trim()
        } else {
            holder.binding?.commentText?.text = ""
        }

        // Answer rendering
        if (listItem[position].answer != null && listItem[position].answer!!.isNotEmpty()) {
            holder.binding?.answerLayout?.visibility = View.VISIBLE

            if (isCompact) {
                holder.binding?.editIcon?.visibility = View.VISIBLE
            } else {
                if (listItem[position].user?.id.toString() == AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()) {
                    holder.binding?.editIcon?.visibility = View.VISIBLE
                } else {
                    holder.binding?.editIcon?.visibility = View.GONE
                }
            }

            if (isOrganizer == true && isCompact) {
                holder.binding?.actionsLayoutBottom?.visibility = View.GONE
                holder.binding?.answerActions?.visibility = View.VISIBLE

                // Same layoutMode mapping as list rows, but no delete drawable is set for
                // organizers viewing answered session questions.
                when (layoutMode) {
                    1 -> {
                        holder.binding?.actionsLeft?.visibility = View.VISIBLE
                        holder.binding?.actionsRight?.visibility = View.VISIBLE
                        holder.binding?.actionsExtra?.visibility = View.GONE
                    }
                    2 -> {
                        holder.binding?.actionsLeft?.visibility = View.GONE
                        holder.binding?.actionsRight?.visibility = View.VISIBLE
                        holder.binding?.actionsExtra?.visibility = View.GONE
                    }
                    3 -> {
                        holder.binding?.actionsLeft?.visibility = View.VISIBLE
                        holder.binding?.actionsRight?.visibility = View.GONE
                        holder.binding?.actionsExtra?.visibility = View.GONE
                    }
                }
            } else {
                if (isCompact) {
                    holder.binding?.actionsLayoutBottom?.visibility = View.VISIBLE
                } else {
                    holder.binding?.actionsLayoutBottom?.visibility = View.GONE
                }

                holder.binding?.answerActions?.visibility = View.GONE
            }

            val answerText = listItem[position].answer.toString().trim()
            CommonUtils2.setLimitedText(context, answerText, holder.binding?.answerInput, 10000)
        } else {
            holder.binding?.answerLayout?.visibility = View.GONE
            holder.binding?.actionsLayoutBottom?.visibility = View.GONE
            if (isCompact) {
                holder.binding?.answerActions?.visibility = View.VISIBLE
                holder.binding?.editIcon?.visibility = View.GONE

                // Here the delete drawable depends only on isOrganizer being false; unlike list
                // rows, there is no type check.
                when (layoutMode) {
                    1 -> {
                        holder.binding?.actionsLeft?.visibility = View.VISIBLE
                        holder.binding?.actionsRight?.visibility = View.VISIBLE
                        if (isOrganizer == false) {
                            holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                        }
                    }
                    2 -> {
                        holder.binding?.actionsLeft?.visibility = View.GONE
                        holder.binding?.actionsRight?.visibility = View.VISIBLE
                        if (isOrganizer == false) {
                            holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                        }
                    }
                    3 -> {
                        holder.binding?.actionsLeft?.visibility = View.VISIBLE
                        holder.binding?.actionsRight?.visibility = View.GONE
                    }
                    else -> {
                        holder.binding?.actionsLeft?.visibility = View.GONE
                        holder.binding?.actionsRight?.visibility = View.VISIBLE
                        if (isOrganizer == false) {
                            holder.binding?.deleteIcon?.setImageResource(R.drawable.ic_delete)
                        }
                    }
                }
            } else {
                holder.binding?.answerActions?.visibility = View.GONE
                if (isCompact) {
                    holder.binding?.editIcon?.visibility = View.VISIBLE
                } else {
                    if (listItem[position].user?.id.toString() == AppPrefs.getInstance(context)?.getString("LoggedInUSerMongoId", "").toString()) {
                        holder.binding?.editIcon?.visibility = View.VISIBLE
                    } else {
                        holder.binding?.editIcon?.visibility = View.GONE
                    }
                }
            }
        }

        holder.binding?.bottomLayout?.visibility = View.VISIBLE

        // Session listeners receive the session list and codes 3, 4, 5 and 7. The upvote and
        // avatar listeners take the adapter before the holder, a different argument order from the
        // edit and edit-row listeners.
        holder.binding?.upvoteCount?.setOnClickListener(CommentActionListener(listItem, position, this, holder, 3))
        //Comment Edit Section
        holder.binding?.editIcon?.setOnClickListener(CommentActionListener(listItem, position, holder, this, 4))

        if (listItem[position].isLiked == "YES") {
            val color = ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR))
            if ((listItem[position].likes ?: 0) > 0) {
                holder.binding?.likeIcon?.setColorFilter(color)
            } else {
                holder.binding?.likeIcon?.setColorFilter(ThemeColors.getColor(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
            }
        } else {
            holder.binding?.likeIcon?.setColorFilter(ThemeColors.getColor(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
        }

        holder.binding?.likeContainer?.setOnClickListener(AnswerActorActionListener(listItem, position, this, 3))
        holder.binding?.actionsRight?.setOnClickListener(AnswerActorActionListener(listItem, position, this, 4))
        holder.binding?.actionsLeft?.setOnClickListener(AnswerActorActionListener(listItem, position, this, 5))

        // The counter starts at 300, and CommentCharCounter updates it on each edit. The previous
        // watcher is swapped out the same way as for list rows.
        holder.binding?.charCount?.text = CommonUtils2.formatCount(300)
        holder.answerWatcher?.let { holder.binding?.answerInput?.removeTextChangedListener(it) }
        holder.answerWatcher = CommentCharCounter(holder)
        holder.binding?.answerInput?.addTextChangedListener(holder.answerWatcher)

        holder.binding?.actionsExtra?.setOnClickListener(HolderActionListener(holder, this, 1))
        holder.binding?.editRow?.setOnClickListener(CommentActionListener(listItem, position, holder, this, 5))
        // Share uses a constructor that takes the holder first and no action code.
        holder.binding?.shareIcon?.setOnClickListener(CommentActionListener(holder, this, listItem, position))
        holder.binding?.avatar?.setOnClickListener(CommentActionListener(listItem, position, this, holder, 7))
        holder.binding?.likeIcon?.setOnClickListener(Action(listItem, holder, this, 1))

    }

    /**
     * Shows the menu for more actions like delete, and edit
     *
     * @param isExtra  If true shows the edit and delete entries, else a simple menu
     * @param view     Anchor of the menu
     * @param position Position of the item
     * @param holder   Holder of the item
     */
    fun showPopupMenu(isExtra: Boolean, view: ImageView, position: Int, holder: QuestionViewHolder) {
        // Both variants inflate a focusable PopupWindow sized to its content and drop it below the
        // anchor view. Each click listener receives the window.
        if (isExtra) {
            val binding = AttachmentPopupBinding.inflate(activity.layoutInflater)

            val popupWindow = PopupWindow(
                binding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

            popupWindow.showAsDropDown(view)
            // The popup's views are filled after it is shown; they belong to the root the window
            // already holds.
            binding.editLabel.text = context.resources.getString(R.string.EDIT)
            binding.editIcon.visibility = View.VISIBLE
            binding.editIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_edit))
            binding.editRow.visibility = View.VISIBLE
            // The edit row goes to the popup listener with the holder. The delete row goes to
            // ItemClickListener with the position, which reads the questions through items.
            binding.editRow.setOnClickListener(PopupActionListener(holder, this, popupWindow))
            binding.deleteIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_delete_product))
            binding.deleteIcon.visibility = View.VISIBLE
            binding.deleteRow.setOnClickListener(ItemClickListener(this, position, popupWindow))

        } else {
            val binding = AttachmentPopupBinding.inflate(activity.layoutInflater)

            val popupWindow = PopupWindow(
                binding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

            popupWindow.showAsDropDown(view)
            // In the simple variant the whole popup is a single click target, with the adapter
            // passed before the holder.
            binding.root.setOnClickListener(PopupActionListener(this, holder, popupWindow))
        }
    }
}
