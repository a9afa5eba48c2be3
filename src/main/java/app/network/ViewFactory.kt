/*
 * Builds the views of code-driven form screens (buttons, labelled and icon-bearing text fields,
 * label and styled text views, linear layouts, recycler views, image views and an inflated
 * file-upload row) and also holds generic helpers for maps, text appending, Huffman lookup tables,
 * hash map sizing, reader draining, network checks, request headers and coroutine start-up. Each
 * builder creates a fresh view, gives it LinearLayout.LayoutParams, sizes and colours it, and
 * returns it unattached for the caller to add to a LinearLayout parent. Theme colours come from
 * resolveColor with keys read from string resources, while background and icon styling is handed
 * to CommonUtils2. Several members only forward to another member with renamed or reordered
 * parameters, and the extensions below the object accept named parameters the members lack.
 * buildHuffmanTable relies on nextHuffmanKey to walk through bit-reversed codes.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.InputType
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.theme.ThemeColors.resolveColor
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.CommonUtils2.createRoundedBackground
import app.ui.CommonUtils2.dpToPx
import app.ui.CommonUtils2.setViewBackgroundWithStroke as setBackgroundColorWithStroke
import app.ui.CommonUtils2.setBackgroundStyle
import app.ui.CommonUtils2.setEditTextIcons
import app.ui.CommonUtils2.setViewBackgroundColor
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.exin2022.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Holds no state: every member works only from its arguments, the Context's resources and, for
 * getHeaders, the app preferences, so members can be called in any order.
 */
object ViewFactory {

fun createButton(
    context: Context,
    text: String,
    width: Int,
    height: Int,
    topMargin: Float,
    textSize: Float = 12f,

    leftIcon: Int = 0, backgroundStyle: Int = 0
): TextView {
    // The Button is returned typed as TextView; its size comes from the wrap-content layout params
    // set below.
    val button = Button(context)
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    // topMargin is taken as pixels with the fraction dropped, and the same value becomes the
    // bottom margin, so 12.7f gives 12 px above and 12 px below.
    layoutParams.topMargin = topMargin.toInt()
    layoutParams.bottomMargin = layoutParams.topMargin
    button.layoutParams = layoutParams
    button.compoundDrawablePadding = 20
    // Gives 100 dp of horizontal padding on each side through dpToPx and no vertical padding; the
    // icon sits 20 px from the text through compoundDrawablePadding.
    button.setPadding(
        dpToPx(100f, context),
        0,
        dpToPx(100f, context),
        0
    )
    // A leftIcon of 0 puts no drawable on any side.
    button.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0)
    button.text = text
    button.textSize = textSize
    button.typeface = ResourcesCompat.getFont(context, R.font.circular_std_book)
    button.setTextColor(resolveColor(context, context.getString(R.string.ACCENT_COLOR)))
    // The recolouring below depends on the drawable class the resource inflates to. A
    // ShapeDrawable gets a plain PRIMARY_COLOR fill, and a GradientDrawable gets a
    // MAIN_BACKGROUND_COLOR fill with a PRIMARY_FONT_COLOR stroke. Anything else keeps the
    // resource as drawn, and so does a button with no background when backgroundStyle is 0. Both
    // lookups fall back to white.
    button.setBackgroundResource(backgroundStyle)
    val shape = button.background
    if (shape is ShapeDrawable) {
        setViewBackgroundColor(button, resolveColor(context, context.getString(R.string.PRIMARY_COLOR), defaultColor = "#FFFFFF"))
    } else if (shape is GradientDrawable) {
        setBackgroundColorWithStroke(
            button,
            resolveColor(context, context.getString(R.string.MAIN_BACKGROUND_COLOR), defaultColor = "#FFFFFF"),
            resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), defaultColor = "#FFFFFF")
        )
    }
    return button
}

/**
 * Wraps a new inner EditText in a CustomEditTextWithCounter. title becomes the counter's hint and
 * hint becomes the inner field's starting text. setBackgroundStyle and setEditTextIcons style only
 * the inner field, while the container gets its own rounded background.
 */
@SuppressLint("ClickableViewAccessibility")
fun createEditTextWithCounter(
    context: Context, isNumber: String?, leftIcon: Int, rightIcon: Int, backgroundStyle: Int, hint: String,
    title: String,
    inputType: Int, focusable: Boolean, singleLine: Boolean, bottomMargin: Float =100F, topMargin: Float =0F): CustomEditTextWithCounter {

    val customEditTextWithCounter=CustomEditTextWithCounter(context)
   customEditTextWithCounter.textHint = title
    customEditTextWithCounter.textSize = 14f
    customEditTextWithCounter.setTextHintColor(context.getString(R.string.PRIMARY_FONT_COLOR))
    // The inner EditText must be assigned before the calls below, which all reach it through
    // editTextView?. and would do nothing if it were null.
    customEditTextWithCounter.editTextView = EditText(context)
    val editLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    // Both margins go through dpToPx, so the default bottomMargin of 100 is density-scaled rather
    // than taken as raw pixels.
    editLayoutParams.bottomMargin = dpToPx(bottomMargin, context)
    editLayoutParams.topMargin = dpToPx(topMargin, context)
    customEditTextWithCounter.layoutParams = editLayoutParams
    val paddingDp = context.resources.getDimension(R.dimen._10sdp).toInt()
    // setPadding takes left, top, right, bottom, so this value ends up on the right side. It is
    // _20sdp, or _10sdp when a right icon is present, while the left side is always _10sdp.
    var leftPaddingDp = context.resources.getDimension(R.dimen._20sdp).toInt()
    if (rightIcon != 0) {
        leftPaddingDp = context.resources.getDimension(R.dimen._10sdp).toInt()
    }

    customEditTextWithCounter.editTextView?.setPadding(
        paddingDp, context.resources.getDimension(R.dimen._10sdp).toInt(),
        leftPaddingDp, context.resources.getDimension(R.dimen._10sdp).toInt()
    )
    customEditTextWithCounter.editTextView?.compoundDrawablePadding = dpToPx(40f, context)
    customEditTextWithCounter.editTextView?.setText(hint)
    customEditTextWithCounter.editTextView?.inputType = inputType
    customEditTextWithCounter.editTextView?.isSingleLine = singleLine
    // A multi-line field shows at most three lines and scrolls its own content with a Scroller and
    // a vertical scrollbar.
    if (!singleLine) {
        customEditTextWithCounter.editTextView?.maxLines = 3
        customEditTextWithCounter.editTextView?.setScroller(Scroller(context))
        customEditTextWithCounter.editTextView?.isVerticalScrollBarEnabled = true
        // While a finger is down the parent is told not to intercept, so a scrolling container
        // does not take the drag away from the field's own scrolling, and ACTION_UP gives
        // interception back. Views whose id is one of the three listed leave the parent free. A
        // freshly built EditText has no id, so that branch applies only if the caller assigns one
        // of those ids. Returning false lets the EditText handle every event as usual.
        customEditTextWithCounter.editTextView?.setOnTouchListener { v, event ->
            if (v.id == R.id.mobilenumberingoing || v.id == R.id.mobilenumberingoing2 || v.id == R.id.editTextSearch) {
                v.parent.requestDisallowInterceptTouchEvent(false)
                false
            } else {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }
    }
    // focusable sets focus in both modes and clickability together, so false gives a display-only
    // field that taps do not edit.
    customEditTextWithCounter.editTextView?.isFocusable = focusable
    customEditTextWithCounter.editTextView?.isFocusableInTouchMode = focusable
    customEditTextWithCounter.editTextView?.isClickable = focusable

    val backgroundStyle1 = backgroundStyle
    // backgroundStyle is a non-null Int, so let always runs; only a missing inner EditText skips
    // the call.
    backgroundStyle1.let {
        customEditTextWithCounter.editTextView?.let { it1 ->
            setBackgroundStyle(
                context,
                it1, it
            )
        }
    }
    customEditTextWithCounter.editTextView?.let {
        setEditTextIcons(
            context,
            it,
            leftIcon,
            rightIcon
        )
    }

    // An isNumber of "1" replaces the inputType argument with TYPE_CLASS_NUMBER, and null, empty
    // or any other string keeps inputType. The check must come after the earlier inputType
    // assignment to take effect.
    if (!isNumber.isNullOrEmpty()) {
        if (isNumber == "1") {
            customEditTextWithCounter.editTextView?.inputType=InputType.TYPE_CLASS_NUMBER
        }
    }

    // The container's rounded background is built by createRoundedBackground from the white and
    // color_e0e0e0 resources, whatever backgroundStyle is.
    customEditTextWithCounter.background= createRoundedBackground(ContextCompat.getColor(context, R.color.white),ContextCompat.getColor(context, R.color.color_e0e0e0),2,500f,0)
    return customEditTextWithCounter
}


/**
 * Inflates custom_file_input and passes four of its views to the callbacks before returning, so
 * callers can wire listeners or keep references while the row is still unattached.
 */
fun inflateFileInput(
    context: Context,
    textViewClosure: (TextView) -> Unit,
    linearLayoutClosure: (LinearLayout) -> Unit,
    secondlLayoutar: (LinearLayout) -> Unit,

    imageClosure: (ImageView) -> Unit
): View {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    // The layout is inflated with no parent, so its root's layout_ attributes do not become layout
    // params; the caller's addView supplies them.
    val inflatedView = inflater.inflate(R.layout.custom_file_input, null, false)

    val linearLayout = inflatedView.findViewById<LinearLayout>(R.id.linFileUploadLayout)
      val secondlLayout = inflatedView.findViewById<LinearLayout>(R.id.linFileNameLayout)
    val imageView = inflatedView.findViewById<ImageView>(R.id.imageFileDelete)
    val textView = inflatedView.findViewById<TextView>(R.id.tvUploadedFileName)

    // The callbacks run in this order. linearLayoutClosure receives linFileNameLayout and
    // secondlLayoutar receives linFileUploadLayout.
    textViewClosure(textView)
    linearLayoutClosure(secondlLayout)
    secondlLayoutar(linearLayout)
    imageClosure(imageView)

    return inflatedView
}

/**
 * A StaggeredGridLayoutManager lays items out in spanCount vertical columns, so items of different
 * heights pack without lining up in rows; spanCount 1 gives a single column. Padding is _2sdp on
 * the left and right and _1sdp at the bottom.
 */
fun createRecyclerView(context: Context, spanCount: Int = 1): RecyclerView {
    val recyclerView = RecyclerView(context)

    // Create layout parameters
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    layoutParams.bottomMargin = (0f / (context.resources
        .displayMetrics.densityDpi / 160f)).toInt()
    layoutParams.topMargin = (0f / (context.resources
        .displayMetrics.densityDpi / 160f)).toInt()
    recyclerView.layoutParams = layoutParams
    recyclerView.setPadding(context.resources.getDimension(R.dimen._2sdp).toInt(), 0,
        context.resources.getDimension(R.dimen._2sdp).toInt(), context.resources.getDimension(R.dimen._1sdp).toInt())

    // Set up the layout manager
    recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL)

    return recyclerView
}

fun createRecyclerViewDefault(
    context: Context,
    spanCount: Int = 1
): RecyclerView {
    val recyclerView = createRecyclerView(context, spanCount)
    return recyclerView
}

/**
 * width and height are raw pixels, 80 by default, and textcolor tints the image through a colour
 * filter.
 */
fun createImageView(context: Context, iconResId: Int, backgroundStyle: Int, textcolor: Int,
                    height: Int = 80, width: Int = 80): ImageView {
    val imageView = ImageView(context)
    val layoutParams = LinearLayout.LayoutParams(
       width,
       height
    )
    imageView.layoutParams = layoutParams
    // Each side's padding is 20 divided by densityDpi/160, so it shrinks on denser screens: 20 px
    // at 160 dpi, 10 px at 320 dpi and 6 px at 480 dpi after truncation.
    imageView.setPadding((20f / (context.resources
        .displayMetrics.densityDpi / 160f)).toInt(),
        (20f / (context.resources
            .displayMetrics.densityDpi / 160f)).toInt(),
        (20f / (context.resources
            .displayMetrics.densityDpi / 160f)).toInt(),
        (20f / (context.resources
            .displayMetrics.densityDpi / 160f)).toInt())
    imageView.setColorFilter(textcolor)
    imageView.setBackgroundResource(backgroundStyle)
    imageView.setImageResource(iconResId)
    return imageView
}


/**
 * Builds a plain EditText in which value is the starting text and hint the hint shown while the
 * field is empty. Both text colours come from the PRIMARY_FONT_COLOR key, the hint at alpha 60.
 */
@SuppressLint("ClickableViewAccessibility")
fun createEditText(context: Context, leftIcon: Int, rightIcon: Int, backgroundStyle: Int, value: String, hint: String, inputType: Int, focusable: Boolean, singleLine: Boolean, bottomMargin: Float = context.resources.getDimension(R.dimen._16sdp), topMargin: Float =0F): EditText {
    val editText = EditText(context)
    val editLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    // bottomMargin is already in pixels (its default is the _16sdp dimension) and is only
    // truncated, while topMargin is in dp and converted with dpToPx.
    editLayoutParams.bottomMargin = bottomMargin.toInt()
    editLayoutParams.topMargin = dpToPx(topMargin, context)
    editText.layoutParams = editLayoutParams
    val paddingDp = context.resources.getDimension(R.dimen._12sdp).toInt()
    editText.setPadding(paddingDp, context.resources.getDimension(R.dimen._10sdp).toInt(),paddingDp, context.resources.getDimension(R.dimen._10sdp).toInt())
    editText.compoundDrawablePadding = dpToPx(40f, context)
    editText.setText(value)
    editText.inputType = inputType
    editText.isSingleLine = singleLine
    editText.hint = hint
    editText.isFocusable = focusable
    editText.isFocusableInTouchMode = focusable
    editText.isClickable = focusable
    editText.textSize = 14f
    editText.setTextColor(resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
    editText.setHintTextColor(resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), alpha = 60))
      editText.apply {
        setBackgroundStyle(context, this, backgroundStyle)
    }
    setEditTextIcons(context, editText, leftIcon, rightIcon)
    // The tint list is applied after setEditTextIcons, so it recolours whatever icons that call
    // placed, using the accent colour at alpha 80 with black as fallback.
    TextViewCompat.setCompoundDrawableTintList(
        editText,
        ColorStateList.valueOf(resolveColor(context, context.getString(R.string.ACCENT_COLOR), defaultColor = "#000000", alpha = 80))
    )
    return editText
}

/**
 * Passes its hint as createEditText's value and its title as createEditText's hint, so hint here
 * is the field's starting text.
 */
fun createEditTextDefaults(context: Context, leftIcon: Int, rightIcon: Int, backgroundStyle: Int, hint: String, title: String, inputType: Int, focusable: Boolean, singleLine: Boolean, bottomMargin: Float = context.resources.getDimension(R.dimen._16sdp), topMargin: Float =0F): EditText {
    val editText = createEditText(context, leftIcon, rightIcon, backgroundStyle, hint, title, inputType, focusable, singleLine, bottomMargin, topMargin)
    return editText
}

/**
 * Works like createEditText but places and tints the icons itself. It never returns null, despite
 * the nullable return type. hint becomes the starting text and title the hint.
 */
@SuppressLint("ClickableViewAccessibility")
@JvmStatic
fun createEditTextWithIcons(context: Context, leftIcon: Int, rightIcon: Int, backgroundStyle: Int, hint: String?, title: String?, inputType: Int, focusable: Boolean, singleLine: Boolean, bottomMargin: Float, topMargin: Float): EditText? {

    val editText = EditText(context)
    val editLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    editLayoutParams.bottomMargin = bottomMargin.toInt()
    editLayoutParams.topMargin = dpToPx(topMargin, context)
    editText.layoutParams = editLayoutParams
    val paddingDp = context.resources.getDimension(R.dimen._12sdp).toInt()
    editText.setPadding(paddingDp, context.resources.getDimension(R.dimen._10sdp).toInt(),paddingDp, context.resources.getDimension(R.dimen._10sdp).toInt())
    editText.compoundDrawablePadding = dpToPx(40f, context)
    editText.setText(hint)
    editText.inputType = inputType
    editText.isSingleLine = singleLine
    editText.hint = title
    editText.isFocusable = focusable
    editText.isFocusableInTouchMode = focusable
    editText.isClickable = focusable
    editText.textSize = 14f
    editText.setTextColor(resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
    editText.setHintTextColor(resolveColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), alpha = 60))
    setBackgroundStyle(context, editText, backgroundStyle)

    val iconColor = resolveColor(context, context.getString(R.string.ACCENT_COLOR))

    // Create Drawable instances for left and right icons
    val leftDrawable = if (leftIcon != 0) {
        // A nonzero id that yields no drawable makes getDrawable return null and the !! throw
        // NullPointerException. Only the right icon is tinted; the left keeps its own colours.
        DrawableCompat.wrap(ContextCompat.getDrawable(context, leftIcon)!!)
    } else {
        null
    }

    val rightDrawable = if (rightIcon != 0) {
        // With SRC_IN the drawable keeps its shape and its visible pixels take the accent colour.
        DrawableCompat.wrap(ContextCompat.getDrawable(context, rightIcon)!!).apply {
            setTint(iconColor)
            setTintMode(PorterDuff.Mode.SRC_IN)
        }
    } else {
        null
    }
    // setCompoundDrawablesWithIntrinsicBounds uses absolute left and right. When the
    // is_right_to_left resource is true, the two drawables are therefore swapped here so leftIcon
    // appears on the right.
    if (context.resources.getBoolean(R.bool.is_right_to_left)) {
        editText.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, leftDrawable, null)
    }else {
        editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
    }

    return editText
}


@JvmStatic @JvmOverloads
fun createLabelTextView(context: Context, labelText: String, textColorName: Int, topMargin: Float, textSize: Float = 12f, fontFamily: Int = R.font.circular_std_book, topPadding: Int = 10, bottomPadding: Int = 10, isErrorLabel: Boolean = false): TextView {
    val labelName25 = TextView(context)
    val layoutParams25 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    var dpToPx10 = context.resources.getDimension(R.dimen._10sdp)
    layoutParams25.topMargin = topMargin.toInt()
    layoutParams25.leftMargin = dpToPx10.toInt()
    labelName25.layoutParams = layoutParams25
    labelName25.setPadding(0, topPadding, 0, bottomPadding)
    labelName25.text = labelText
    labelName25.gravity = Gravity.CENTER_VERTICAL
    labelName25.textSize = textSize
    labelName25.typeface = ResourcesCompat.getFont(context, fontFamily)

    // isErrorLabel forces a fixed red and ignores textColorName.
    if (isErrorLabel) {
        labelName25.setTextColor(Color.parseColor("#EF574C"))
    } else {
        labelName25.setTextColor(textColorName)
    }

    return labelName25
}

/**
 * Margins and side padding are divided by densityDpi/160, so the same arguments give fewer pixels
 * on denser screens: sidePadding 100 is 100 px at 160 dpi and 33 px at 480 dpi.
 */
fun createStyledTextView(
    context: Context,
    labelText: String,
    color: Int,
    topMargin: Float,
    bottomMargin: Float,
    textSize: Float,
    isBold: Boolean,
    fontPath: String,
    sidePadding: Float = 100f
): TextView {
    val textView = TextView(context)
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    layoutParams.topMargin = (topMargin / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    layoutParams.bottomMargin = (bottomMargin / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    textView.layoutParams = layoutParams
    textView.textSize = textSize
    if (isBold) {
        textView.setTypeface(null, Typeface.BOLD)
    }
    textView.setPadding((sidePadding / (context.resources.displayMetrics.densityDpi / 160f)).toInt(), 0, (sidePadding / (context.resources.displayMetrics.densityDpi / 160f)).toInt(), 0)
    // The font is loaded from the app's assets at fontPath on each call.
    textView.typeface = Typeface.createFromAsset(context.assets, fontPath)
    textView.text = labelText
    textView.setTextColor(color)
    return textView
}

fun createStyledTextViewDefaults(
    context: Context,
    text: String,
    color: Int,
    topMargin: Float,
    bottomMargin: Float,
    textSize: Float,
    isBold: Boolean,
    fontPath: String,
    sidePadding: Float = 100f
): TextView {
    val textView = createStyledTextView(context, text, color, topMargin, bottomMargin, textSize, isBold, fontPath, sidePadding)
    return textView
}

/**
 * The orientation argument, not the name, decides the direction. Margins are divided by the
 * density scale, so topMargin 100 gives 100 px at 160 dpi and 50 px at 320 dpi.
 */
fun createVerticalLayout(context: Context, orientation: Int, topMargin: Float, bottomMargin: Float): LinearLayout {
    val layout = LinearLayout(context)
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT

    layoutParams.topMargin = (topMargin / density).toInt()
    layoutParams.bottomMargin = (bottomMargin / density).toInt()
    layout.layoutParams = layoutParams
    layout.orientation = orientation

    return layout
}

/**
 * The defaults give a vertical layout with a top margin of 100 before the density division and no
 * bottom margin.
 */
fun createVerticalLayoutDefaults(
    context: Context,
    orientation: Int = LinearLayout.VERTICAL,
    topMargin: Float = 100f,
    bottomMargin: Float = 0f
): LinearLayout {
    val layout = createVerticalLayout(context, orientation, topMargin ,bottomMargin)
    return layout
}

/**
 * No layout manager is attached here, so the caller must set one before items can appear. All four
 * margins use the same division by densityDpi/160, and start and end follow the layout direction.
 */
fun createRecyclerViewWithMargins(
    context: Context,
    topMargin: Float,
    bottomMargin: Float,
    startMargin: Float,
    endMargin: Float
): RecyclerView {
    val recyclerView = RecyclerView(context)

    // Create layout parameters
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    layoutParams.topMargin = (topMargin / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    layoutParams.bottomMargin = (bottomMargin / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    layoutParams.marginStart = (startMargin / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    layoutParams.marginEnd = (endMargin / (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    recyclerView.layoutParams = layoutParams
    return recyclerView
}

fun makeGone(view:View){
    view.visibility=View.GONE
}

fun makeVisible(view:View){
    view.visibility=View.VISIBLE
}

// Returns a single-entry map holding the first entry of the given map.
fun <K, V> singletonMapOfFirst(map: Map<out K, V>): Map<K, V> {
    // An empty map makes next() throw NoSuchElementException. "First" follows the map's own
    // iteration order, and the returned map is immutable.
    val entry = map.entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

/**
 * transform takes precedence over the element's type. Without it, a CharSequence or null is
 * appended directly (Appendable writes null as the text "null"), a Char as one character, and
 * anything else through toString(). IOException from the Appendable propagates.
 */
@Throws(IOException::class)
fun <T> appendValue(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
    if (transform != null) {
        appendable.append(transform(element))
    } else if (element == null || element is CharSequence) {
        appendable.append(element as CharSequence?)
    } else if (element is Char) {
        appendable.append(element)
    } else {
        appendable.append(element.toString())
    }
}

// Fills a two-level lookup table for a canonical Huffman code: each entry stores the
// code length (or sub-table bits) in the upper 16 bits and the symbol (or sub-table offset) below.
fun buildHuffmanTable(rootTable: IntArray, tableOffset: Int, rootBits: Int, codeLengths: IntArray, codeLengthsSize: Int) {
    val sorted = IntArray(codeLengthsSize)
    // count[len] tallies codes of each length from 0 to 15; a length outside that range makes the
    // indexing throw.
    val count = IntArray(16)
    val offset = IntArray(16)
    var symbol = 0
    for (i in 0 until codeLengthsSize) {
        count[codeLengths[i]]++
    }
    // offset[len] becomes the first index in sorted for codes of that length. For example, counts
    // of 1, 2 and 1 for lengths 1, 2 and 3 give offsets 0, 1 and 3.
    offset[1] = 0
    for (len in 1 until 15) {
        offset[len + 1] = offset[len] + count[len]
    }
    // Symbols go into sorted grouped by length and, within a length, in ascending symbol order,
    // skipping length 0. Each offset is advanced as it is used, so afterwards offset[15] equals
    // the number of symbols with a nonzero length.
    for (i in 0 until codeLengthsSize) {
        if (codeLengths[i] != 0) {
            sorted[offset[codeLengths[i]]++] = i
        }
    }
    var tableSize = 1 shl rootBits
    // When only one symbol is used, the whole root table is filled with the bare symbol and a
    // length of 0 in the upper bits.
    if (offset[15] == 1) {
        for (i in 0 until tableSize) {
            rootTable[tableOffset + i] = sorted[0]
        }
        return
    }
    var subStep = 2
    var key = 0
    var len = 1
    var step = 2
    // For codes no longer than rootBits, keys are bit-reversed, so a code's bits are the low bits
    // of a table index. Each entry is copied to every index whose low len bits match, stepping by
    // 2^len. With rootBits 8 and len 2 the step is 4, and the entry fills 64 slots.
    while (len <= rootBits) {
        while (count[len] > 0) {
            val base = tableOffset + key
            val entry = (len shl 16) or sorted[symbol++]
            var index = tableSize
            do {
                index -= step
                rootTable[base + index] = entry
            } while (index > 0)
            // After each code the key advances to the next canonical code in bit-reversed form.
            key = nextHuffmanKey(key, len)
            count[len]--
        }
        len++
        step = step shl 1
    }
    // Longer codes go into sub-tables placed one after another after the root table. mask keeps
    // the low rootBits bits, which pick the root slot shared by a group of codes.
    val mask = tableSize - 1
    var subLen = rootBits + 1
    var lastLow = -1
    var currentOffset = tableOffset
    while (subLen <= 15) {
        while (count[subLen] > 0) {
            var low = key and mask
            // A new root prefix starts a new sub-table directly after the previous table;
            // tableSize still holds that table's size, which is the root's size for the first
            // sub-table.
            if (low != lastLow) {
                currentOffset += tableSize
                // Size the next sub-table so that it holds all remaining codes sharing this prefix
                var left = 1 shl (subLen - rootBits)
                // Example with rootBits 8 and subLen 9, where 1 code has length 9 and 2 have
                // length 10. left starts at 2; minus 1 leaves 1, so bits moves to 10 and left
                // becomes 2. Minus 2 leaves 0, which stops the loop, so the sub-table gets 2 extra
                // bits and 4 entries.
                var bits = subLen
                while (bits < 15) {
                    val remaining = left - count[bits]
                    if (remaining <= 0) {
                        break
                    }
                    bits++
                    left = remaining shl 1
                }
                val tableBits = bits - rootBits
                tableSize = 1 shl tableBits
                // The root slot holds the sub-table's total bit width in the upper 16 bits and,
                // below them, the distance from that root slot to the sub-table's start.
                rootTable[tableOffset + low] = ((tableBits + rootBits) shl 16) or (currentOffset - tableOffset - low)
            } else {
                low = lastLow
            }
            // Inside the sub-table, the index is the key's bits above rootBits. Entries store only
            // the extra length subLen - rootBits and are replicated with subStep = 2^(subLen -
            // rootBits).
            val base = currentOffset + (key shr rootBits)
            val entry = ((subLen - rootBits) shl 16) or sorted[symbol++]
            var index = tableSize
            do {
                index -= subStep
                rootTable[base + index] = entry
            } while (index > 0)
            key = nextHuffmanKey(key, subLen)
            count[subLen]--
            lastLow = low
        }
        subLen++
        subStep = subStep shl 1
    }
}

/**
 * Orders null before any non-null value. Two nulls, or the same instance twice, compare equal
 * without calling compareTo.
 */
fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * A toIndex equal to size passes, as an exclusive end bound; negative values are not checked here.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Each call returns a new, not yet disposed Disposable whose dispose runs a runnable that does
 * nothing.
 */
fun emptyDisposable(): Disposable {
    val runnable = Functions.EMPTY_RUNNABLE
    return Disposables.fromRunnable(runnable)
}

/**
 * A null context gives false. Otherwise the result is true only when the ConnectivityManager has
 * an active network that reports isConnected.
 */
@JvmStatic
fun isNetworkAvailable(context: Context?): Boolean {
    var connected = false
    if (context != null) {
        val activeNetworkInfo: NetworkInfo? = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            connected = true
        }
    }
    return connected
}

/**
 * Copies the whole reader into a string in chunks of 8192 chars until read returns -1. The reader
 * is left open for the caller, and its IOException propagates.
 */
@Throws(IOException::class)
fun readFully(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

// Resumes the intercepted continuation; a failure while starting is passed to fatalCompletion.
@OptIn(InternalCoroutinesApi::class)
fun startCancellable(continuation: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    // intercepted() wraps the continuation with its dispatcher, so the resume may be scheduled
    // rather than run inline. Anything thrown during this start-up reaches fatalCompletion as a
    // failure instead of the caller.
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        fatalCompletion.resumeWith(Result.failure(e))
    }
}

// Increments a bit-reversed key of the given length.
fun nextHuffmanKey(key: Int, len: Int): Int {
    // step starts at the key's top bit. Set bits from the top are cleared by the final mask, and
    // the first clear bit is set, which is adding one in reversed bit order. For len 3 the keys
    // run 0, 4, 2, 6, 1, 5, 3, 7, and a key of all ones comes back unchanged.
    var step = 1 shl (len - 1)
    while ((key and step) != 0) {
        step = step shr 1
    }
    return (key and (step - 1)) + step
}

// Initial hash map capacity that holds the expected number of entries without resizing.
fun hashMapCapacity(expectedSize: Int): Int {
    // Sizes below 3 get one extra slot, and larger ones are divided by the 0.75 load factor plus
    // one: 2 gives 3, 12 gives 17 and 100 gives 134. Very large sizes give Int.MAX_VALUE, and
    // negative sizes are returned unchanged.
    var capacity = expectedSize
    if (capacity >= 0) {
        if (capacity < 3) {
            capacity++
        } else if (capacity < 1073741824) {
            capacity = (capacity / 0.75f + 1.0f).toInt()
        } else {
            capacity = Int.MAX_VALUE
        }
    }
    return capacity
}

// The callers' other name for isNetworkAvailable.
@JvmStatic
fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

// The profile sheet's names for the styled field label and the tag list
fun createTextView(context: Context, labelText: String, color: Int, topMargin: Float, bottomMargin: Float, textSize: Float, isBold: Boolean, fontPath: String): TextView =
    createStyledTextView(context, labelText, color, topMargin, bottomMargin, textSize, isBold, fontPath)

/**
 * Overloads the spanCount version by parameter count; this one sets margins but attaches no layout
 * manager.
 */
fun createRecyclerView(context: Context, topMargin: Float, bottomMargin: Float, startMargin: Float, endMargin: Float): RecyclerView =
    createRecyclerViewWithMargins(context, topMargin, bottomMargin, startMargin, endMargin)

// A group field's row header (title and delete icon side by side): the layout of createVerticalLayout
// in the orientation given, 0 being horizontal.
fun createHorizontalLayout(context: Context, orientation: Int, topMargin: Float, bottomMargin: Float): LinearLayout =
    createVerticalLayout(context, orientation, topMargin, bottomMargin)

/**
 * Forwards to the four-argument createHorizontalLayout, which builds the same layout as
 * createVerticalLayout.
 */
fun createHeaderLayout(context: Context, orientation: Int, topMargin: Float, bottomMargin: Float): LinearLayout =
    createHorizontalLayout(context, orientation, topMargin, bottomMargin)

// The profile screen's holder of a group field's rows and of one row's inputs: they stack one under
// the other, below paddingTop pixels.
fun createHorizontalLayout(context: Context, paddingTop: Float): LinearLayout {
    // Both margins are zero, and paddingTop is raw pixels with the fraction dropped.
    val layout = createVerticalLayout(context, LinearLayout.VERTICAL, 0f, 0f)
    layout.setPadding(0, paddingTop.toInt(), 0, 0)
    return layout
}

// inflateFileInput under the names the profile screen gives its views: the uploaded file's name,
// the layout showing it, the upload area and the delete icon.
fun createFileInput(
    context: Context,
    addFileNameTextView: (TextView) -> Unit,
    addSizeDetailLayout: (LinearLayout) -> Unit,
    addUploadLayout: (LinearLayout) -> Unit,
    addImageViewCapture: (ImageView) -> Unit
): View = inflateFileInput(context, addFileNameTextView, addSizeDetailLayout, addUploadLayout, addImageViewCapture)

// createEditText with its start and end padding set to padding pixels.
fun createPaddedEditText(context: Context, leftIcon: Int, rightIcon: Int, backgroundStyle: Int, value: String, hint: String, inputType: Int, focusable: Boolean, singleLine: Boolean, bottomMargin: Float, padding: Float): EditText {
    // topMargin takes its default of 0. createEditText's left and right padding are replaced,
    // while its top and bottom padding stay.
    val editText = createEditText(context, leftIcon, rightIcon, backgroundStyle, value, hint, inputType, focusable, singleLine, bottomMargin)
    editText.setPadding(padding.toInt(), editText.paddingTop, padding.toInt(), editText.paddingBottom)
    return editText
}

// The headers every call carries (those AuthHeaderInterceptor adds), for the calls that take them.
fun getHeaders(context: Context): HashMap<String, String> {
    // Builds a new mutable map on each call. Authorization is an empty string when the preferences
    // instance is null or holds no AccessToken.
    val headers = HashMap<String, String>()
    headers["accept"] = "application/json"
    headers["Content-Type"] = "application/json"
    headers["language"] = CommonUtils2.getLanguageIdDefault(context, true)
    headers["Authorization"] = AppPrefs.getInstance(context)?.getString("AccessToken", "") ?: ""
    return headers
}

// The activity's own loading dialog
fun showProgress(activity: app.observers.BaseActivity<*>) = activity.showProgress(activity)
}

/*
 * ViewFactory's views under the parameter names the profile, survey and onboarding screens call
 * them with. They are extensions so that a call the member of the same name fits (by position)
 * stays with the member; a call naming these parameters comes here.
 */

/**
 * The label: text in textColor (or textColorResId), textSize in sp (0 keeps the default), textStyle
 * a Typeface style, the top margin given as topMargin or marginTop, padding above and below (or
 * bottomPadding below), the font (fontResId or textViewTypeFace), at most maxLines lines (0: no
 * limit), and the error style (isError, isErrorStyle, showLabel or isFirstChild).
 */
fun ViewFactory.createLabelTextView(
    context: Context,
    text: String,
    textColor: Int = 0,
    textSize: Float = 0f,
    textStyle: Int = Typeface.NORMAL,
    marginTop: Int = 0,
    topMargin: Float = 0f,
    padding: Int = 10,
    fontResId: Int = R.font.circular_std_book,
    isError: Boolean = false,
    textColorResId: Int = textColor,
    bottomPadding: Int = padding,
    textViewTypeFace: Int = fontResId,
    maxLines: Int = 0,
    isErrorStyle: Boolean = false,
    showLabel: Boolean = false,
    isFirstChild: Boolean = false
): TextView {
    // This call resolves to the member createLabelTextView, because a member wins over an
    // extension when the arguments fit both. topMargin and marginTop are added as pixels, so 4f
    // and 8 give 12. Any of the four error flags switches to the member's red error colour.
    val label = createLabelTextView(
        context, text, textColorResId, topMargin + marginTop, fontFamily = textViewTypeFace,
        topPadding = padding, bottomPadding = bottomPadding,
        isErrorLabel = isError || isErrorStyle || showLabel || isFirstChild
    )
    // A textSize of 0 or less keeps the member's 12 sp default, and a maxLines of 0 or less leaves
    // the line count unlimited.
    if (textSize > 0f) {
        label.textSize = textSize
    }
    if (maxLines > 0) {
        label.maxLines = maxLines
    }
    // Applying textStyle to the font already loaded keeps its family while adding bold or italic;
    // Typeface.NORMAL leaves it plain.
    label.setTypeface(label.typeface, textStyle)
    return label
}

/** ViewFactory's vertical layout taking weight of its parent's free space, margin pixels below its top. */
fun ViewFactory.createVerticalLayoutDefaults(context: Context, weight: Float = 0f, margin: Float = 100f): LinearLayout {
    // The safe cast always succeeds because createVerticalLayout installs
    // LinearLayout.LayoutParams, and weight only has an effect inside a LinearLayout parent. A
    // margin of 100 at 480 dpi gives a 33 px top margin.
    val layout = createVerticalLayoutDefaults(context, topMargin = margin)
    (layout.layoutParams as? LinearLayout.LayoutParams)?.weight = weight
    return layout
}

/** The icon drawableId on backgroundResId, tinted tintColor. */
fun ViewFactory.createImageView(context: Context, drawableId: Int, backgroundResId: Int, tintColor: Int): ImageView =
    createImageView(context, drawableId, backgroundResId, tintColor, 80, 80)

/**
 * A group field's add button: text in textColor with the icon iconResId (drawableId) before it, on
 * the shape backgroundDrawable (drawableBack) filled with backgroundColor and rounded by
 * cornerRadius.
 */
fun ViewFactory.createButton(
    context: Context,
    text: String,
    textColor: Int,
    backgroundColor: Int,
    cornerRadius: Float,
    iconResId: Int = 0,
    backgroundDrawable: Int = 0,
    drawableId: Int = iconResId,
    drawableBack: Int = backgroundDrawable
): TextView {
    // Unlike the member createButton, this version takes its colours from the arguments rather
    // than theme keys and sets no margins or padding.
    val button = Button(context)
    button.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    button.text = text
    button.setTextColor(textColor)
    button.typeface = ResourcesCompat.getFont(context, R.font.circular_std_book)
    button.compoundDrawablePadding = 20
    button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
    button.setBackgroundResource(drawableBack)
    // mutate() gives this button its own drawable state, so changing the colour and corner radius
    // leaves other views using the same resource unchanged. A null background (drawableBack 0) or
    // a non-gradient drawable is left as it is, and cornerRadius is in pixels.
    val shape = button.background?.mutate()
    if (shape is GradientDrawable) {
        shape.setColor(backgroundColor)
        shape.cornerRadius = cornerRadius
    }
    return button
}
