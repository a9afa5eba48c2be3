/*
 * Wraps an EditText in a RelativeLayout with a TextView on its right that shows how many
 * characters are left before the length limit. The attribute constructor runs loadAttributes and
 * then initViews, which builds and styles both children from the fields loadAttributes filled in.
 * After each edit, textWatcher recalculates the counter and forwards events to one optional
 * TextChangeListener. The one-argument constructor builds no children, so editText and counterView
 * stay null until editTextView is assigned.
 */
package com.torritra.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.theme.ThemeColors
import com.torritra.exin2022.R
import androidx.core.content.res.ResourcesCompat
import styleables.ThemeStyleables
import app.ui.CommonUtils2

class CustomEditTextWithCounter : RelativeLayout {
    var minHeight = 0

    private var maxLength = 200
    var maxHeight = 0f
    var lines = 0
    var minLines = 0
    var fontResourceId = 0
    var inputType = 0
    var textSize = 0f
    private var clickable = false
    private var focusable = true
    private var gravity = Gravity.START
    var drawablePadding = 0f
    var editText: EditText? = null
    var counterView: TextView? = null
    private var changeListener: TextChangeListener? = null
    private var hintColor = "#172DE3"
    private var hint = ""
    private var count = 200

    constructor(context: Context) : super(context) {
        if (background == null)
            CommonUtils2.setBackgroundStyle(getContext(), this, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        if (background == null)
            CommonUtils2.setBackgroundStyle(getContext(), this, 0)

        loadAttributes(context, attrs)
        initViews()
    }

    /**
     * Reads the CustomEditText styleable by index and falls back to the literal defaults when an
     * attribute is absent. It must run before initViews, which only reads these fields.
     */
    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomEditText, 0, 0)
        try {
            hintColor = a.getString(8) ?: "#172DE3"
            hint = a.getString(9) ?: ""
            textSize = a.getFloat(13, 14f)
            maxHeight = a.getDimension(11, 0f)
            minLines = a.getInt(12, 1)
            fontResourceId = a.getResourceId(6, 0)
            inputType = a.getInt(5, 0)
            lines = a.getInt(14, 0)
            textSize = a.getFloat(13, 14f)
            maxLength = a.getInteger(7, 200)
            gravity = a.getInteger(0, Gravity.START)
            drawablePadding = a.getDimension(4, 0f)
            minHeight =
                a.getDimension(3, 0f).toInt()
            a.getBoolean(10, true)
            clickable = a.getBoolean(2, false)
            focusable = a.getBoolean(1, true)

            count = maxLength
        } finally {
            a.recycle()
        }
    }

    /**
     * Expects editText and counterView to exist already, since it dereferences both with !!. The
     * counter is reset to the new limit minus the current length, for example limit 50 with 12
     * characters shows 38. The right padding is then recalculated because the width of the counter
     * text may have changed.
     */
    fun setMaxLength(max: Int) {
        maxLength = max
        if (counterView != null) {
            if (editText!!.text.isNullOrEmpty())
                counterView?.text = maxLength.toString()
            else
                counterView?.text = "${maxLength - editText!!.text.length}"
        }

        // Assigning a new filters array drops any other InputFilter already set on the field.
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        val pl = editText!!.paddingLeft
        val pt = editText!!.paddingTop
        val pb = editText!!.paddingBottom
        val dimen = context.resources.getDimension(R.dimen._12sdp).toInt()
        var pr = dimen + counterView!!.paint.measureText(counterView!!.text.toString())
        editText!!.setPadding(pl, pt, pr.toInt(), pb)
    }

    /**
     * Builds the two children from the loaded fields and adds the counter after the field, so the
     * counter is drawn on top where they overlap.
     */
    fun initViews() {
        editText = EditText(context)
        counterView = TextView(context)
        counterView?.id = View.generateViewId()
        editText?.id = View.generateViewId()
        setFontColor()
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        editText?.layoutParams = params
        if (textSize > 0)
            editText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        editText?.hint = hint
        editText?.background = null

        // This hint color replaces the one setFontColor applied a few lines earlier.
        editText?.setHintTextColor(
            ThemeColors.resolveColorWithDefaults(
                getContext(),
                hintColor,
                60
            )
        )
        editText?.gravity = gravity
        counterView?.text = CommonUtils2.formatIntNumber(maxLength)
        var counterParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        counterParams.setMargins(0, 0, 30, 0)
        counterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        counterParams.addRule(RelativeLayout.CENTER_VERTICAL)
        counterView?.layoutParams = counterParams
        counterView?.gravity = gravity

        if (textSize > 0)
            counterView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 2)
        val pl = context.resources.getDimension(R.dimen._10sdp).toInt()
        // Right padding leaves room for the counter text
        val dimen = context.resources.getDimension(R.dimen._12sdp).toInt()
        // For example, with a limit of 200 the right padding is the _12sdp dimension plus the
        // measured width of the counter's initial text.
        var pr = dimen + counterView!!.paint.measureText(counterView!!.text.toString())
        val pt = context.resources.getDimension(R.dimen._10sdp).toInt()
        val pb = context.resources.getDimension(R.dimen._10sdp).toInt()
        editText?.setPadding(pl, pt, pr.toInt(), pb)
        // textWatcher is already initialized at this point, because property initializers run
        // before a secondary constructor's body.
        editText?.addTextChangedListener(textWatcher)
        editText?.setSingleLine(true)
        editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText?.isClickable = clickable
        editText?.isFocusable = focusable

        // A multi-line field leaves single-line mode and moves the counter to the bottom-right
        // corner, giving it the field's bottom padding.
        if (minLines > 1) {
            editText?.setSingleLine(false)
            editText?.minLines = minLines
            counterParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            counterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            counterView?.layoutParams = counterParams
            counterView?.setPadding(0, 0, 0, pb)
        }
        // Each remaining setting is applied only when its field is non-zero or positive, so the
        // zero defaults leave the EditText's own values in place.
        if (lines > 0)
            editText?.setLines(lines)
        if (minHeight > 0)
            editText?.minHeight = minHeight
        if (fontResourceId > 0)
            editText?.typeface = ResourcesCompat.getFont(context, fontResourceId)
        if (inputType != 0)
            editText?.inputType = inputType
        if (drawablePadding > 0)
            editText?.compoundDrawablePadding = drawablePadding.toInt()
        if (maxHeight > 0)
            editText?.maxHeight = maxHeight.toInt()


        addView(editText)
        addView(counterView)


    }

    /**
     * Returns the trimmed text, or an empty string when no field exists yet.
     */
    val text: String
        get() = if (editText != null) editText?.text.toString().trim() else ""

    // The names other callers give the inner field and its hint. A field handed in here (the
    // fields ViewFactory builds in code) becomes the one shown, with its counter.
    @get:JvmName("readEditTextView") @set:JvmName("assignEditTextView") var editTextView: EditText?
        get() = editText
        set(value) {
            // The explicit JVM names are needed because getEditTextView and setEditTextView below
            // would otherwise clash with this property's generated accessors. Assigning removes
            // every child, keeps the existing counter or creates one with the same right-aligned,
            // centered rules, and attaches textWatcher to the new field. The length filter,
            // padding and colors from initViews are not applied to it.
            removeAllViews()
            editText = value
            counterView = counterView ?: TextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 30, 0)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
            }
            value?.addTextChangedListener(textWatcher)
            addView(value)
            addView(counterView)
        }

    /**
     * The setter gets its own JVM name so it does not clash with setTextHint below. It only stores
     * the value, which reaches the field at the next setFontColor call.
     */
    @set:JvmName("assignTextHint") var textHint: String
        get() = hint
        set(value) { hint = value }


    /**
     * Switches to background style 3 when focus is gained and style 0 when it is lost, but only
     * for a focusable view whose background is null.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (focusable) {
            if (background == null) {
                if (gainFocus)
                    CommonUtils2.setBackgroundStyle(getContext(), this, 3)
                else
                    CommonUtils2.setBackgroundStyle(getContext(), this, 0)
            }
        }
    }

    // Updates the remaining-characters counter and forwards events to the listener
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            changeListener?.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            changeListener?.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            // For example, with maxLength 200 and 5 characters typed, count becomes 195 and the
            // counter shows that number. The counter is updated before the listener's
            // afterTextChanged runs.
            this@CustomEditTextWithCounter.count = (maxLength - s.length)
            counterView?.text = CommonUtils2.formatIntNumber(this@CustomEditTextWithCounter.count)
            changeListener?.afterTextChanged(s)
        }
    }

    fun setClickListener(clickListener: OnClickListener) {
        editText?.setOnClickListener(clickListener)
    }

    /**
     * Uses the flag for touch-mode focusability and its inverse for clickability, and hides the
     * counter in either case.
     */
    fun setDisable(isDisable: Boolean) {
        editText?.setFocusableInTouchMode(isDisable)
        editText?.isClickable = !isDisable
        counterView?.visibility = View.GONE
    }

    fun getEditTextView(): EditText? = editText

    fun setEditTextView(editView: EditText) {
        editTextView = editView
    }

    /**
     * hintColor drives all three colors: the field's text, its hint and the counter's text.
     */
    fun setFontColor() {

        editText?.setTextColor(
            ColorStateList.valueOf(
                ThemeColors.resolveColorWithDefaults(
                    getContext(),
                    hintColor
                )
            )
        )
        editText?.setHintTextColor(
            ColorStateList.valueOf(
                ThemeColors.resolveColorWithDefaults(
                    getContext(),
                    hintColor,
                    50
                )
            )
        )
        editText?.hint = hint
        counterView?.setTextColor(
            ColorStateList.valueOf(
                ThemeColors.resolveColorWithDefaults(
                    getContext(),
                    hintColor
                )
            )
        )
    }

    /**
     * The new text passes through textWatcher, so the counter updates too.
     */
    fun setText(text: String) {
        editText?.setText(text)

    }

    fun setTextHint(hint: String) {
        this.hint = hint
    }

    /**
     * Only stores the color; setFontColor must run afterwards to apply it.
     */
    fun setTextHintColor(color: String) {
        hintColor = color
    }

    /**
     * Mirrors TextWatcher with nullable arguments; textWatcher forwards each event to it.
     */
    interface TextChangeListener {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        fun afterTextChanged(s: Editable?)
    }

    /**
     * Keeps a single listener, and each call replaces the previous one.
     */
    fun setTextChangeListeners(changeListener: TextChangeListener) {
        this@CustomEditTextWithCounter.changeListener = changeListener
    }
}
