/*
 * Routes a click to one of fourteen behaviours, chosen by an integer type that the constructor
 * fixes. The host, holder and data are stored untyped and cast back inside onClick. Feed and
 * contest rows hand the row's more icon to their fragment's delete menu or comment-delete popup.
 * Comment rows build a delete popup here; on the feed-detail path, the popup's parent layout gets
 * a type 0 listener that closes it and opens a yes/no bottom sheet. Other branches record a poll
 * vote, rebuild a poll's option editor from a popup, and send a ban or moderator request for a
 * room participant.
 */
package app.clicks

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsHelper
import app.bottomsheet2.YesNoBottomSheet
import app.listeners.PopupClickListener
import app.lounge2.AddImageClickListener
import app.lounge2.CommentsAdapter
import app.lounge2.FeedsAdapter
import app.lounge2.OptionTextWatcher
import app.lounge2.ParticipantsAdapter
import app.lounge2.PollListAdapter
import app.lounge2.UpdateOptionOnFocusLoss
import contest.ui.CommentAdapter
import contest.ui.ContestCommentAdapter
import contest.ui.ContestFeedAdapter
import com.torritra.analytics.AnalyticsEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.dorteRex.GetOptionItem
import com.torritra.ui.activity.feed.FeedDetailActivity
import databinding.ContestPostImageBinding
import databinding.ContestPostTextBinding
import databinding.ContestPostVideoBinding
import databinding.FeedDetailContentBinding
import databinding.FeedImageBinding
import databinding.FeedLinkBinding
import databinding.FeedTextBinding
import app.network.ViewFactory
import org.json.JSONObject
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2

/**
 * Each constructor sets both its parameter types and type, so the casts in onClick always match
 * the branch that type selects.
 */
class ActionClickListener : View.OnClickListener {

    /**
     * Owner of the action. It is an adapter for most types, the PopupWindow to close for types 0
     * and 6, and the popup dismissed after editing for type 8.
     */
    val host: Any
    /**
     * View holder or binding that supplies the anchor views. For type 0 it is the
     * FeedDetailActivity, and for type 6 it is the ParticipantsAdapter, whose mode and selected
     * flag decide the request.
     */
    val holder: Any
    /**
     * Item the action applies to. It can be a comment, feed or contest item, a participant target
     * id (type 6), the option list forwarded to onPollAction (type 7), or the PollListAdapter
     * itself (type 8).
     */
    val data: Any
    /**
     * Index supplied by the caller. Most types use it as an adapter position. In type 7 it is the
     * tapped option's index inside the poll, and the poll row comes from adapterPosition instead.
     */
    val position: Int
    /**
     * Branch selector for onClick. Each constructor sets it once to a value from 0 to 13, and
     * onClick has a branch for every one of those values.
     */
    val type: Int

    /**
     * Listener for the parent layout of the comment delete popup built in branch 1. It keeps the
     * popup, activity, comment and its position for the confirmation step.
     */
    constructor(host: PopupWindow, holder: FeedDetailActivity, data: CommentsItem, position: Int) {
        type = 0
        this.host = host
        this.holder = holder
        this.data = data
        this.position = position
    }

    /**
     * Comment row in CommentsAdapter. Clicking builds a delete popup, but only when the adapter's
     * context is a FeedDetailActivity.
     */
    constructor(
        host: CommentsAdapter,
        holder: CommentsAdapter.CommentViewHolder,
        position: Int,
        data: CommentsItem
    ) {
        type = 1
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    /**
     * Types 2 to 5 differ only in the binding class, which decides which name container's imgMore
     * anchors the fragment's delete menu.
     */
    constructor(host: FeedsAdapter, holder: FeedDetailContentBinding, position: Int, data: FeedsItem
    ) {
        type = 2
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    constructor(host: FeedsAdapter, holder: FeedTextBinding, position: Int, data: FeedsItem
    ) {
        type = 3
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    constructor(host: FeedsAdapter, holder: FeedImageBinding, position: Int, data: FeedsItem
    ) {
        type = 4
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    constructor(host: FeedsAdapter, holder: FeedLinkBinding, position: Int, data: FeedsItem
    ) {
        type = 5
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    /**
     * Participant action opened from a popup. The string data is the target id put into the
     * request.
     */
    constructor(host: PopupWindow, holder: ParticipantsAdapter, data: String, position: Int) {
        type = 6
        this.host = host
        this.holder = holder
        this.data = data
        this.position = position
    }

    /**
     * Poll vote. The option list is forwarded to the listener unchanged, while the selection
     * bookkeeping reads and writes the adapter's own items.
     */
    constructor(host: PollListAdapter, holder: PollListAdapter.PollViewHolder, position: Int, data: List<GetOptionItem>
    ) {
        type = 7
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    /**
     * Parameter order differs from the other constructors. The holder comes first, the
     * PollListAdapter is stored as data, and the popup is stored as host, matching the casts in
     * branch 8.
     */
    constructor(
        holder: PollListAdapter.PollViewHolder,
        data: PollListAdapter,
        position: Int,
        host: PopupWindow
    ) {
        type = 8
        this.holder = holder
        this.data = data
        this.position = position
        this.host = host
    }

    /**
     * Types 9 to 11 cover contest text, video and image posts. Each one passes the post's imgMore
     * icon, position and item to the adapter fragment's comment-delete popup.
     */
    constructor(
        host: ContestFeedAdapter,
        holder: ContestPostTextBinding,
        position: Int,
        data: ResponseContestItem
    ) {
        type = 9
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data

    }

    constructor(
        host: ContestFeedAdapter,
        holder: ContestPostVideoBinding,
        position: Int,
        data: ResponseContestItem
    ) {
        type = 10
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    constructor(
        host: ContestFeedAdapter,
        holder: ContestPostImageBinding,
        position: Int,
        data: ResponseContestItem
    ) {
        type = 11
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    /**
     * Contest comment row whose delete popup is assembled inside onClick instead of by the
     * fragment.
     */
    constructor(
        host: CommentAdapter,
        holder: CommentAdapter.CommentViewHolder,
        position: Int,
        data: ResponseContestItem
    ) {
        type = 12
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }

    /**
     * Contest comment row whose click is delegated to showMoreOptions.
     */
    constructor(
        host: ContestCommentAdapter,
        holder: ContestCommentAdapter.ViewHolder,
        position: Int,
        data: ResponseContestItem
    ) {
        type = 13
        this.host = host
        this.holder = holder
        this.position = position
        this.data = data
    }
    override fun onClick(v: View) {
        when (type) {
            // Branches 9, 10 and 11 are identical apart from the binding class cast from holder.
            9 -> {
                val _host = host as ContestFeedAdapter
                val _holder = holder as ContestPostTextBinding
                val _data = data as ResponseContestItem

                _host.fragment.showCommentDeletePopup(
                    _holder.nameContainer.imgMore,
                    position,
                    _data
                )
            }

            10 -> {
                val _host = host as ContestFeedAdapter
                val _holder = holder as ContestPostVideoBinding
                val _data = data as ResponseContestItem

                _host.fragment.showCommentDeletePopup(
                    _holder.nameContainer.imgMore,
                    position,
                    _data
                )
            }

            11 -> {
                val _host = host as ContestFeedAdapter
                val _holder = holder as ContestPostImageBinding
                val _data = data as ResponseContestItem

                _host.fragment.showCommentDeletePopup(
                    _holder.nameContainer.imgMore,
                    position,
                    _data
                )
            }

            13 -> {
                showMoreOptions(v)
            }

            // Builds the comment delete popup in place with the same sizing and placement steps as
            // branch 1. The context and fragment come from the adapter, and the delete text is
            // wired to PopupClickListener.
            12 -> {
                val _host = host as CommentAdapter
                val _holder = holder as CommentAdapter.CommentViewHolder
                val _data = data as ResponseContestItem

                val imgMore = _holder.binding.ivSelfMore
                val popupView1: View
                val fragment = _host.fragment
                // A fresh popup is created on every click, so nothing is carried over from an
                // earlier tap.
                val popupWindow = PopupWindow(_host.context)
                popupView1 = LayoutInflater.from(_host.context)
                    .inflate(R.layout.comment_delete_popup_layout, null)
                //fix the focus of popUpWindow
                popupWindow.isFocusable = true
                // Transparent background, so only the inflated layout's own drawing is visible
                // around the options.
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isOutsideTouchable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.contentView = popupView1
                popupWindow.elevation = 20.0f
                val location = IntArray(2)
                // Fills location with the icon's window coordinates in pixels. Index 1 is the top
                // edge used for the placement check.
                imgMore.getLocationInWindow(location)


                // Get the y (vertical position) of the view
                val yPositionOfView = location[1]
                val displayMetrics = _host.context.resources.displayMetrics
                // Despite its name, this is a pixel threshold: 2.4/3 of the screen height on
                // tablets and 2.2/3 otherwise. For a 1920-pixel phone screen it is 1920 * 2.2 / 3
                // = 1408.
                var heightInDp : Int
                if (_host.context.getResources()!!.getBoolean(R.bool.isTablet)) {
                    heightInDp = ((displayMetrics.heightPixels * 2.4) / 3).toInt()
                } else {
                    heightInDp = ((displayMetrics.heightPixels * 2.2) / 3).toInt()
                }
                // Example: an icon 60 pixels tall gives cellHeight 40, so the normal drop-down
                // offset is 40 / 2 - 25 = -5.
                val cellHeight = imgMore.height - 20
                // A newly built popup is not showing yet, so placement always runs on this path.
                if (!popupWindow.isShowing) {
                    // If the icon's top plus its height passes the threshold, the popup is shifted
                    // up by a fixed negative offset. With the numbers above, an icon at y 1380 and
                    // 60 pixels tall gives 1440 > 1408, which takes this branch.
                    if (imgMore.height + yPositionOfView > heightInDp) {
                        if (_host.context?.resources!!.getBoolean(R.bool.isTablet)) {
                            popupWindow.showAsDropDown(imgMore, 0, -115)
                        } else {
                            popupWindow.showAsDropDown(imgMore, 0, -150)
                        }
                    } else {
                        popupWindow.showAsDropDown(imgMore, 0, cellHeight / 2 - 25)
                    }
                }
                // The window root whose layout params are WindowManager.LayoutParams is the
                // grandparent of the content on SDK levels above 22 and the parent on older ones.
                // It exists only after showAsDropDown has attached the popup, so this must come
                // after showing it.
                val container: View
                if (Build.VERSION.SDK_INT > 22) {
                    container = popupWindow.contentView.parent.parent as View
                } else {
                    container = popupWindow.contentView.parent as View
                }

                // add flag
                val wm =
                    _host.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val p = container.layoutParams as WindowManager.LayoutParams
                // Adds the dim-behind flag but with a dim amount of 0, so nothing behind the popup
                // darkens. updateViewLayout pushes the changed params to the window that is
                // already shown.
                p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                p.dimAmount = 0.0f
                wm.updateViewLayout(container, p)
                val tvDelete = popupWindow.contentView.findViewById<TextView>(R.id.tvDelete)
                // Lets the delete label scroll its text if it is longer than its bounds.
                tvDelete.movementMethod = ScrollingMovementMethod()
                val clParent = popupWindow.contentView.findViewById<ConstraintLayout>(R.id.clDeleteCommentParent)
                // Taps on the popup's parent layout go to a PopupActionClickListener that is given
                // the delete text view.
                clParent.setOnClickListener(com.google.android.exoplayer2.ui.PopupActionClickListener(tvDelete))

                // The delete text gets everything needed to act on this comment: the popup,
                // adapter, fragment, contest item and position.
                tvDelete.setOnClickListener(PopupClickListener(popupWindow, _host, fragment, _data, position))
            }

            // Turns a poll row into an option editor. Result and status views are hidden, the add
            // layout and options container are shown, and one editable row is built per existing
            // option before the launching popup is closed.
            8 -> {
                val _holder = holder as PollListAdapter.PollViewHolder
                val _data = data as PollListAdapter
                val _host = host as PopupWindow

                // Safe calls mean a null binding skips these view updates instead of throwing.
                _holder.binding?.optionText?.isEnabled = true
                _holder.binding?.optionIcon?.visibility = View.GONE
                _holder.binding?.resultLayout?.visibility = View.GONE
                _holder.binding?.actionLayout?.visibility = View.GONE
                _holder.binding?.countLayout?.visibility = View.GONE
                _holder.binding?.statusText?.visibility = View.GONE
                _holder.binding?.addLayout?.visibility = View.VISIBLE
                _holder.binding?.optionsContainer?.visibility = View.VISIBLE


                // Clearing first means a repeated edit rebuilds the rows instead of appending a
                // second set.
                _holder.binding?.optionsContainer?.removeAllViews()
                // The poll at position must have a non-null option list, because its size is read
                // with !!. An empty list leaves the container empty, and the popup is still
                // dismissed.
                if (_data.items[position].option?.size!! > 0) {
                    for (op in 0 until _data.items[position].option?.size!!) {
                        // Rows are only built while the binding and its container are present
                        val optionsContainer = _holder.binding?.optionsContainer ?: continue

                        // Each row is a horizontal LinearLayout holding a weighted RelativeLayout
                        // (text field plus counter) followed by an image view.
                        val linearLayout = LinearLayout(_data.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = CommonUtils2.spToPx(_data.context.resources, 12)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            orientation = LinearLayout.HORIZONTAL
                        }

                        // Create RelativeLayout
                        val relativeLayout = RelativeLayout(_data.context).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                CommonUtils2.spToPx(_data.context.resources, 36),
                                1f
                            )
                        }

                        // Create EditText
                        val editText = EditText(_data.context).apply {
                            layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                CommonUtils2.spToPx(_data.context.resources, 36)
                            )
                            // This sets only the cap-sentences flag. setRawInputType further down
                            // sets the class to plain text, and imeOptions makes the keyboard show
                            // a done action.
                            inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                            // The font is loaded from assets again for every field created.
                            typeface = Typeface.createFromAsset(_data.context.assets, "fonts/circular_std_book.ttf")
                            setTextColor(
                                ThemeColors.resolveColor(
                                    _data.context,
                                    _data.context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                            isEnabled = true
                            textSize = 12f
                            hint = _data.context.resources.getString(R.string.TYPE_OPTION_HERE)
                            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                            setText(_data.items[position].option?.get(op)?.title ?: "")
                            setHintTextColor(
                                ThemeColors.resolveColor(
                                    _data.context,
                                    _data.context.getString(R.string.PRIMARY_FONT_COLOR),
                                    30
                                )
                            )
                            imeOptions = EditorInfo.IME_ACTION_DONE
                            setRawInputType(InputType.TYPE_CLASS_TEXT)
                            background = CommonUtils2.createRoundedBackground(
                                ThemeColors.resolveColor(
                                    _data.context,
                                    _data.context.getString(R.string.MAIN_BACKGROUND_COLOR)
                                ),
                                ThemeColors.resolveColor(
                                    _data.context,
                                    _data.context.getString(R.string.PRIMARY_FONT_COLOR),
                                    30
                                ),
                                1,
                                _data.context.resources.getDimension(R.dimen._500sdp), 0
                            )
                            setPadding(
                                CommonUtils2.spToPx(_data.context.resources, 14), 0,
                                CommonUtils2.spToPx(_data.context.resources, 14), 0
                            )
                        }

                        // Example: a title of 4 characters starts the counter at 30 - 4 = 26, and
                        // reaching the 30-character cap shows 0.
                        val textViewCount = TextView(_data.context).apply {
                            layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The counter starts at 30 minus the existing title's length. It
                                // then changes only through the text watcher attached below.
                                text = CommonUtils2.formatIntNumber(30 - editText.text.length)
                                marginEnd = CommonUtils2.spToPx(_data.context.resources, 20)
                                addRule(RelativeLayout.CENTER_VERTICAL)
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                            }
                            setTextColor(
                                ThemeColors.resolveColor(
                                    _data.context,
                                    _data.context.getString(R.string.PRIMARY_FONT_COLOR)
                                )
                            )
                        }

                        // Runs when the field's focus changes. It receives the adapter, poll index
                        // and option index op, so an edit is tied to this exact option.
                        editText.onFocusChangeListener = UpdateOptionOnFocusLoss(editText, _data, position, op)

                        // Every row gets an ImageView. Rows other than the last keep it blank,
                        // with no image, background or listener.
                        val addImageView = ImageView(_data.context).apply {
                            // Only the last option row gets the add button
                            if (op == _data.items[position].option?.size?.minus(1)) {
                                // With three options, only op = 2 equals size minus 1, so only the
                                // third row becomes the add button.
                                setImageResource(R.drawable.ic_add)
                                setColorFilter(
                                    ThemeColors.resolveColor(
                                        _data.context,
                                        _data.context.getString(R.string.ACCENT_COLOR)
                                    )
                                )
                                layoutParams = LinearLayout.LayoutParams(
                                    CommonUtils2.spToPx(_data.context.resources, 36),
                                    CommonUtils2.spToPx(_data.context.resources, 36)
                                ).apply {
                                    marginStart = CommonUtils2.spToPx(_data.context.resources, 12)
                                }
                                setPadding(
                                    CommonUtils2.spToPx(_data.context.resources, 2),
                                    CommonUtils2.spToPx(_data.context.resources, 2),
                                    CommonUtils2.spToPx(_data.context.resources, 2),
                                    CommonUtils2.spToPx(_data.context.resources, 2)
                                )
                                background = CommonUtils2.createRoundedBackground(
                                    ThemeColors.resolveColor(
                                        _data.context,
                                        _data.context.getString(R.string.MAIN_BACKGROUND_COLOR)
                                    ),
                                    ThemeColors.resolveColor(
                                        _data.context,
                                        _data.context.getString(R.string.PRIMARY_FONT_COLOR)
                                    ),
                                    1,
                                    _data.context.resources.getDimension(R.dimen._500sdp), 0
                                )
                                // The add button's listener receives this image view, the options
                                // container, the adapter, the poll index and a fixed 0.
                                setOnClickListener(
                                    AddImageClickListener(
                                        this,
                                        _holder.binding?.optionsContainer,
                                        _data,
                                        position,
                                        0
                                    )
                                )
                            }
                        }



                        // Attached after setText, so prefilling the title does not pass through
                        // the watcher. The counter's first value comes from the calculation above.
                        editText.addTextChangedListener(OptionTextWatcher(editText, textViewCount))

                        // Within a RelativeLayout, later children draw above earlier ones, so the
                        // counter sits over the field's right end.
                        relativeLayout.addView(editText)
                        relativeLayout.addView(textViewCount)

                        linearLayout.addView(relativeLayout)
                        linearLayout.addView(addImageView)

                        optionsContainer.addView(linearLayout)
                    }
                }
                // The popup that launched the edit closes only after all rows are in the
                // container.
                _host.dismiss()

            }

            // Records a vote for the tapped option: each option is marked YES or NO, the listener
            // is notified, and only this row is redrawn. Nothing happens while the adapter's role
            // is locked.
            7 -> {
                val _host = host as PollListAdapter
                val _holder = holder as PollListAdapter.PollViewHolder
                val _data = data as List<GetOptionItem>
                // A negative or out-of-range adapterPosition fails the bounds checks below, so the
                // click then does nothing.
                val mPosition = _holder.adapterPosition

                // Mark the clicked option as selected and all others as not selected
                if (!_host.role.isLocked) {
                    if (!_host.items.isNullOrEmpty() && mPosition >= 0 && mPosition < _host.items.size) {
                        // First pass keys on pollStatus. When it equals the live string, the click
                        // ends at the return, skipping the session check below even when the poll
                        // has no options.
                        if (_host.items[mPosition].pollStatus == _host.context.resources.getString(R.string.ACTION_LIVE)) {
                            if (_host.items[mPosition].option != null && !_host.items[mPosition].option?.isNullOrEmpty()!!) {
                                // The show-result field is set to the NO string before the row is
                                // redrawn.
                                _host.items[mPosition].isShowPollReuslt =
                                    _host.context.resources.getString(R.string.NO_CAPS)
                                // Matching is by option id. With ids 11, 12, 13 and position 1,
                                // the map becomes 11 NO, 12 YES, 13 NO, and duplicate ids would
                                // all get YES. If selectedOptions is null, nothing is recorded,
                                // but the listener is still called.
                                for (i in _host.items[mPosition].option?.indices!!) {
                                    if (_host.items[mPosition].option?.get(i)?.id == _host.items[mPosition].option?.get(position)?.id) {
                                        if (_host.items[mPosition].selectedOptions != null) _host.items[mPosition].selectedOptions!!.put(
                                            _host.items[mPosition].option?.get(
                                                i
                                            )?.id.toString(),
                                            _host.context.getString(R.string.YES_CAPS)
                                        )
                                    } else {
                                        if (_host.items[mPosition].selectedOptions != null) _host.items[mPosition].selectedOptions!!.put(
                                            _host.items[mPosition].option?.get(
                                                i
                                            )?.id.toString(),
                                            _host.context.getString(R.string.NO_CAPS)
                                        )
                                    }

                                }
                                // The listener gets the poll id and chosen option id as strings,
                                // empty strings in the two text slots, and the option list from
                                // the constructor.
                                _host.listener.onPollAction(
                                    _host.items[mPosition].pollId.toString(),
                                    _host.items[mPosition].option?.get(position)?.id.toString(), "",
                                    _data, ""
                                )

                                // Only the voted row is rebound, so other rows keep their state.
                                _host.notifyItemChanged(mPosition)
                            }
                            return
                        }
                    }
                }

                // Reached only when the first pass did not return: the role is locked, the index
                // is out of range, or pollStatus is not live. The same vote logic then runs, keyed
                // on sessionPollStatusType.
                if (!_host.role.isLocked) {

                    if (!_host.items.isNullOrEmpty() && mPosition >= 0 && mPosition < _host.items.size) {
                        if (_host.items[mPosition].sessionPollStatusType == _host.context.resources.getString(
                                R.string.ACTION_LIVE
                            )
                        ) {
                            if (_host.items[mPosition].option != null && !_host.items[mPosition].option?.isNullOrEmpty()!!) {
                                _host.items[mPosition].isShowPollReuslt =
                                    _host.context.resources.getString(R.string.NO_CAPS)
                                for (i in _host.items[mPosition].option?.indices!!) {
                                    if (_host.items[mPosition].option?.get(i)?.id == _host.items[mPosition].option?.get(
                                            position
                                        )?.id
                                    ) {
                                        if (_host.items[mPosition].selectedOptions != null) _host.items[mPosition].selectedOptions!!.put(
                                            _host.items[mPosition].option?.get(
                                                i
                                            )?.id.toString(),
                                            _host.context.getString(R.string.YES_CAPS)
                                        )
                                    } else {
                                        if (_host.items[mPosition].selectedOptions != null) _host.items[mPosition].selectedOptions!!.put(
                                            _host.items[mPosition].option?.get(
                                                i
                                            )?.id.toString(),
                                            _host.context.getString(R.string.NO_CAPS)
                                        )
                                    }

                                }
                                _host.listener.onPollAction(
                                    _host.items[mPosition].pollId.toString(),
                                    _host.items[mPosition].option?.get(position)?.id.toString(), "",
                                    _data, ""
                                )

                                _host.notifyItemChanged(mPosition)
                            }

                        }
                    }

                }

            }
            // Sends a room moderation request about one participant, after closing the popup it
            // came from.
            6 -> {
                val _host = host as PopupWindow
                val _holder = holder as ParticipantsAdapter
                val _data = data as String

                // The popup closes first, whichever request follows.
                if (_host.isShowing) _host.dismiss()

                // Exact, case-sensitive match on the mode string. Any other mode sends the
                // ROOM_OFF_AV_BY_MODERATOR request instead.
                if(_holder.mode == "Spectators"){
                    var mStatus = ""

                    // When selected is false, the action is YES and an analytics event is tracked.
                    // When it is true, the action is NO and no event is sent.
                    if(!_holder.selected){
                        mStatus="YES"
                         // The bundle stays empty. The event's details travel in the JSON object,
                         // with the room id and name read from preferences and empty when unset.
                         val propertiesBundle = Bundle()
                        val eventPropertiesJSONObject = JSONObject()
                        eventPropertiesJSONObject.put("action", "ban")
                        eventPropertiesJSONObject.put("room id",
                            AppPrefs.getInstance(_holder.context)!!.getString("roomId", ""))
                        eventPropertiesJSONObject.put("room name",
                            AppPrefs.getInstance(_holder.context)!!.getString("roomNAME", ""))
                        AnalyticsHelper(9)
                            .trackEvent(_holder.activity,
                                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                "room action",
                                _holder.mode,
                                propertiesBundle,
                                eventPropertiesJSONObject)
                    }
                    else{
                        mStatus="NO"
                    }

                    // Room and channel ids come from preferences with empty defaults, so a missing
                    // value produces an empty id rather than an error.
                    val userInteractionRequest = UserInteractionRequest()
                    userInteractionRequest.roomId = AppPrefs.getInstance(_holder.context)!!
                        .getString("roomId", "")
                    userInteractionRequest.roomChannelId = AppPrefs.getInstance(_holder.context)!!
                        .getString("roomChannelId", "")
                    userInteractionRequest.targetId = _data
                    userInteractionRequest.action = mStatus

                    val payload = Payload(userInteractionRequest)
                    val mRequest = Request(payload)
                    // The raise-hand listener, if set, hears about the position before the request
                    // is sent. viewModel must be non-null here.
                    _holder.raiseHandListener?.observeSelection(position)
                    // Connectivity is checked at send time and passed along with the wrapped
                    // request and its action key.
                    _holder.viewModel!!.sendInteraction(
                        ViewFactory.isNetworkConnected(_holder.context),
                        mRequest,
                        "ROOM_BAN_USER"
                    )
                }
                else{
                    // Same request shape as the ban branch, but action is left unset.
                    val userInteractionRequest = UserInteractionRequest()
                    userInteractionRequest.roomId = AppPrefs.getInstance(_holder.context)!!
                        .getString("roomId", "")
                    userInteractionRequest.roomChannelId = AppPrefs.getInstance(_holder.context)!!
                        .getString("roomChannelId", "")
                    userInteractionRequest.targetId = _data

                    val payload = Payload(userInteractionRequest)
                    val mRequest = Request(payload)
                    _holder.raiseHandListener?.observeSelection(position)
                    _holder.viewModel!!.sendInteraction(
                        ViewFactory.isNetworkConnected(_holder.context),
                        mRequest,
                        "ROOM_OFF_AV_BY_MODERATOR"
                    )

                }

            }

            // Branches 5 to 2 differ only in where the more icon lives. Link posts use
            // feedLinkNameContainer, and the others use feedNameContainer.
            5 -> {
                val _host = host as FeedsAdapter
                val _holder = holder as FeedLinkBinding
                val _data = data as FeedsItem

                _host.fragment.showDeleteMenu(_holder.feedLinkNameContainer.imgMore,position, _data)
            }

            4 -> {
                val _host = host as FeedsAdapter
                val _holder = holder as FeedImageBinding
                val _data = data as FeedsItem

                _host.fragment.showDeleteMenu(_holder.feedNameContainer.imgMore,position, _data)
            }

            3 -> {
                val _host = host as FeedsAdapter
                val _holder = holder as FeedTextBinding
                val _data = data as FeedsItem

                _host.fragment.showDeleteMenu(_holder.feedNameContainer.imgMore,position, _data)
            }

            2 -> {
                val _host = host as FeedsAdapter
                val _holder = holder as FeedDetailContentBinding
                val _data = data as FeedsItem

                _host.fragment.showDeleteMenu(_holder.feedNameContainer.imgMore,position, _data)
            }

            // Builds the comment delete popup for the feed-detail screen, with the same size,
            // placement and window-flag steps as branch 12.
            1 -> {
                val _host = host as CommentsAdapter
                val _holder = holder as CommentsAdapter.CommentViewHolder
                val _data = data as CommentsItem

                val imgMore = _holder.binding.ivSelfMore
                val popupView1: View

                // Only a FeedDetailActivity context builds the popup; with any other context the
                // click does nothing.
                if(_host.context is FeedDetailActivity){
                    val fragment = _host.context as FeedDetailActivity

                    val popupWindow = PopupWindow(fragment.context)
                    popupView1 = LayoutInflater.from(fragment.context)
                        .inflate(R.layout.comment_delete_popup_layout, null)
                    //fix the focus of popUpWindow
                    popupWindow.isFocusable = true
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupWindow.isOutsideTouchable = true
                    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.contentView = popupView1
                    popupWindow.elevation = 20.0f
                    val location = IntArray(2)
                    imgMore.getLocationInWindow(location)


                    // Get the y (vertical position) of the view
                    val yPositionOfView = location[1]
                    val displayMetrics = fragment.context.resources!!.displayMetrics
                    var heightInDp : Int
                    if (fragment.context.getResources()!!.getBoolean(R.bool.isTablet)) {
                        heightInDp = ((displayMetrics.heightPixels * 2.4) / 3).toInt()
                    } else {
                        heightInDp = ((displayMetrics.heightPixels * 2.2) / 3).toInt()
                    }
                    // Same offset arithmetic as branch 12: a 60-pixel icon gives cellHeight 40 and
                    // an offset of -5 when no upward shift is needed.
                    val cellHeight = imgMore.height - 20
                    if (!popupWindow.isShowing) {
                        if (imgMore.height + yPositionOfView > heightInDp) {
                            if (fragment.context.resources!!.getBoolean(R.bool.isTablet)) {
                                popupWindow.showAsDropDown(imgMore, 0, -115)
                            } else {
                                popupWindow.showAsDropDown(imgMore, 0, -150)
                            }
                        } else {
                            popupWindow.showAsDropDown(imgMore, 0, cellHeight / 2 - 25)
                        }
                    }
                    val container: View
                    if (Build.VERSION.SDK_INT > 22) {
                        // Must run after showAsDropDown, because only then does the content have
                        // the window root above it.
                        container = popupWindow.contentView.parent.parent as View
                    } else {
                        container = popupWindow.contentView.parent as View
                    }

                    // add flag
                    val wm =
                        fragment.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val p = container.layoutParams as WindowManager.LayoutParams
                    p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    p.dimAmount = 0.0f
                    // Applies the dim-behind flag with a zero dim amount to the shown popup
                    // window.
                    wm.updateViewLayout(container, p)

                    val tvDelete = popupWindow.contentView.findViewById<TextView>(R.id.tvDelete)
                    val clParent = popupWindow.contentView.findViewById<ConstraintLayout>(R.id.clDeleteCommentParent)
                    tvDelete.movementMethod = ScrollingMovementMethod()
                    // Wiring is the reverse of branch 12. The delete text gets a
                    // PopupActionClickListener pointing at the parent layout.
                    tvDelete.setOnClickListener(com.google.android.exoplayer2.ui.PopupActionClickListener(clParent))
                    // The parent layout gets a type 0 listener carrying the popup, activity,
                    // comment and position, which drives the confirmation.
                    clParent.setOnClickListener(
                        ActionClickListener(
                            popupWindow, fragment,
                            _data, position
                        )
                    )

                }
            }

            // Confirmation step for deleting a feed-detail comment, reached from the popup's
            // parent layout.
            0 -> {
                val _host = host as PopupWindow
                val _holder = holder as FeedDetailActivity
                val _data = data as CommentsItem

                // Acts only while the popup is still showing, so a second tap after it has closed
                // does nothing.
                if(_host.isShowing) {
                    _host.dismiss()
                    val message = _holder.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_PROCEED)
                    val confirm = _holder.getString(R.string.CONFIRM)
                    val cancel = _holder.getString(R.string.CANCEL)
                    // The submitter gets the activity, comment and position. The sheet has an
                    // empty title, and its message and labels come from string resources.
                    val submitter = CommentSubmitter(_holder, _data, position)
                    val bottomSheet = YesNoBottomSheet("", message, confirm, cancel)
                    // The sheet is shown through the activity's support fragment manager, and its
                    // listener is attached right after.
                    bottomSheet.show(_holder.supportFragmentManager, YesNoBottomSheet.TAG)
                    bottomSheet.setOptionsItemClickListener(submitter)
                }
            }
        }
    }

    /**
     * Handles type 13. It opens the fragment's comment-delete popup anchored on the contest
     * comment's ivMore icon, with the stored position and contest item.
     */
    private fun showMoreOptions(view: View) {
        val _host = host as ContestCommentAdapter
        val _holder = holder as ContestCommentAdapter.ViewHolder
        val _data = data as ResponseContestItem
        _host.fragment.showCommentDeletePopup(
            _holder.binding.nameContainer.ivMore,
            position,
            _data
        )
    }


}
