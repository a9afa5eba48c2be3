/*
 * Builds a themed text view whose constructor reads fifteen attribute indices and sets background,
 * text, hint, drawable-tint, link and state colours. It then sets the text locale from stored
 * preferences. The autoLink attribute decides whether setText parses HTML and adds links: the
 * constructor stores it as a view tag under TV_ENABLE_AUTO_LINK, and setText reads that tag on
 * every call. TextView's own constructor calls setText before the tag exists, so that call takes
 * the plain branch. The finally block creates the shared PrefsStore when it is missing and picks a
 * locale for the current event id.
 */
package com.torritra.theme.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.widget.TextViewCompat

import app.theme.ThemeColors
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import config.EventIdProvider
import utils.ClickableLinkMovementMethod
import app.ui.PrefsStore
import prefs.LocaleKeyResolver
import styleables.ThemeStyleables
import html.HtmlTagHandler

import java.util.Locale

class CustomThemeTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        LayoutInflater.from(context)
        // Link colour starts as the accent colour and is overridden later only when the linkColor
        // attribute is set.
        this.setLinkTextColor(ThemeColors.getAccentColor(context))
        val a = context.obtainStyledAttributes(attrs, ThemeStyleables.CustomThemeTextView, defStyleAttr, 0)
        var backgroundColor: String? = null
        var textColor: String? = null
        var cornerRadius = resources.getDimension(R.dimen._500sdp)
        var textOpacity = 0
        // fontOpacity defaults to 30 and is used only for the colour given to
        // RoundedDrawable.create after the corner radius and 1.
        var fontOpacity = 30
        var hintColor: String? = null
        var showBackground = false
        var autoLink = false
        try {
            backgroundColor = a.getString(0)
            textColor = a.getString(5)
            showBackground = a.getBoolean(6, false)
            cornerRadius = a.getDimension(2, cornerRadius)
            textOpacity = a.getInt(7, 0)
            fontOpacity = a.getInt(1, 30)
            hintColor = a.getString(9)
            autoLink = a.getBoolean(4, false)
            val selectedColorDefault = a.getString(10)
            val unSelectedColorDefault = a.getString(13)
            val enableDefaultStateColors = a.getBoolean(
                12, false)
            val tintColor: String? = a.getString(
                3)
            a.getBoolean(
                11,
                false)
            val linkColor = a.getString(14)
            // setText learns about autoLink only through this tag, so it must be set before any
            // text is assigned after construction.
            setTag(R.id.TV_ENABLE_AUTO_LINK,autoLink)
            a.getString(8)
            a.recycle()
            // An existing recognised drawable is recoloured with the primary colour; the
            // backgroundColor attribute fills the background only when there is none.
            if (background != null) {
                val primaryColors = ThemeColors.resolveColor(
                    context,
                    context.getString(R.string.PRIMARY_COLOR)
                )
                when (val drawable = background) {
                    is ShapeDrawable -> drawable.paint?.color = primaryColors
                    is GradientDrawable -> drawable.setColor(primaryColors)
                    is ColorDrawable -> drawable.color = primaryColors
                }
            } else if (!backgroundColor.isNullOrEmpty()) {
                setBackgroundColor(
                    ThemeColors.resolveColor(
                        context,
                        backgroundColor,
                        defaultColor = "#FFFFFF",
                    )
                )
            }
            if (!textColor.isNullOrEmpty()) {
                val color = ThemeColors.resolveColor(context, textColor, textOpacity)
                setTextColor(color)
                val hintColor = ThemeColors.resolveColor(context, textColor, 60, "#000000")
                setHintTextColor(hintColor)

                // The tint colour prefers attribute 3 and falls back to textColor, both with
                // "#000000" as default. Because this sits inside the textColor branch, a tint
                // attribute on its own changes nothing.
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ThemeColors.resolveColor(
                            context,
                            if (!tintColor.isNullOrEmpty()) {
                                tintColor
                            } else {
                                textColor
                            },
                            defaultColor = "#000000"
                        )
                    )
                )
            }

            if (!linkColor.isNullOrEmpty()) {
                val color = ThemeColors.resolveColor(context, linkColor)
                this.setLinkTextColor(color)
            }

            // This replaces the single text colour with a state list, where the first matching row
            // wins. A selected view gets the first colour. Any other view without state_empty gets
            // the second, at 40. The third, accent at 90, applies only when state_empty is present
            // and state_checked is absent.
            if (enableDefaultStateColors) {
                // Both custom colours must be present to replace the accent and primary-font
                // defaults of the first two rows; a single one on its own is ignored.
                if (!selectedColorDefault.isNullOrEmpty() && !(unSelectedColorDefault.isNullOrEmpty())) {
                    this.setTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_empty), intArrayOf(-android.R.attr.state_checked)),
                            intArrayOf(
                                ThemeColors.resolveColor(
                                context,
                                selectedColorDefault
                            ),
                                ThemeColors.resolveColor(
                                    context,
                                    unSelectedColorDefault,
                                    40
                                ),
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.ACCENT_COLOR),
                                    90
                                )
                            )))
                } else {
                    this.setTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_empty), intArrayOf(-android.R.attr.state_checked)),
                            intArrayOf(
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.ACCENT_COLOR)
                                ),
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.PRIMARY_FONT_COLOR),
                                    40
                                ),
                                ThemeColors.resolveColor(
                                    context,
                                    context.getString(R.string.ACCENT_COLOR),
                                    90
                                )
                            )))
                }
            }

            // This replaces any background set above with a rounded drawable. Its fill is
            // backgroundColor or the primary colour at textOpacity, its corner radius comes from
            // attribute 2 or _500sdp, and its second colour is hintColor or the primary font
            // colour at fontOpacity. The hintColor used here is the attribute string, not the
            // colour int declared in the textColor branch.
            if (showBackground) {
                this.background = RoundedDrawable.create(
                    ThemeColors.resolveColor(context,
                        if (!backgroundColor.isNullOrEmpty()) {
                            backgroundColor
                        } else {
                            context.getString(R.string.PRIMARY_COLOR)
                        },
                        textOpacity),
                    cornerRadius,
                    1,
                    ThemeColors.resolveColor(context,
                        if (!hintColor.isNullOrEmpty()) {
                            hintColor
                        } else {
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        },
                        fontOpacity,),
                    0
                )
            }
        } finally {
            // This runs whether or not the attribute and colour code above throws, so every path
            // that reaches it assigns a text locale.
            val eventId = EventIdProvider.getEventId()
            val appContext = TorritraApplicationClass.getAppContext()
            // Lazily create the shared preferences store
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
                val createdStore = PrefsStore.instance
                if (createdStore != null) {
                    // The preferences file name combines "TORRITRA_APP_", the TORRITRA_THEME string,
                    // '_' and Store.prefsNameSuffix. It is created once and shared through
                    // PrefsStore.instance.
                    createdStore.preferences = appContext.getSharedPreferences(
                        "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + '_' + Store.prefsNameSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }
            val prefsStore = PrefsStore.instance
            // "EN" is used when no store exists and is also passed as the fallback to
            // LocaleKeyResolver, which is given the event id and the "LOCALE_BY_EVENT_" prefix.
            textLocale = Locale(
                if (prefsStore != null) {
                    LocaleKeyResolver.resolveLocale(eventId, "LOCALE_BY_EVENT_", prefsStore, "EN")
                } else {
                    "EN"
                }
            )
        }
    }

    /**
     * Overrides the constructor's compound drawable tint with one colour for all states.
     */
    fun setDrawableTintColor(color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    /**
     * Overrides both the accent default and any linkColor attribute set in the constructor.
     */
    fun setLinkColor(linkColor: Int) {
        this.setLinkTextColor(linkColor)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // A missing or non-Boolean tag counts as false.
        val autoLink = getTag(R.id.TV_ENABLE_AUTO_LINK) as? Boolean ?: false
        if (autoLink) {
            // null becomes an empty string, and any '<' or '&' in plain text is read as markup.
            val html = text?.toString() ?: ""
            this.movementMethod = ClickableLinkMovementMethod()

            // Parse HTML tags
            val parsed = Html.fromHtml(html, null, HtmlTagHandler())

            // Extract URLSpans from the parsed text
            val spans = parsed.getSpans(0, parsed.length, URLSpan::class.java)
            val builder = SpannableString(parsed)

            // Apply Linkify
            val flags = Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.MAP_ADDRESSES
            // Linkify drops the URLSpans already in builder, so the anchors collected from parsed
            // are restored below at the same offsets.
            Linkify.addLinks(builder, flags)

            // Reapply the original URLSpans
            for (span in spans) {
                val start = parsed.getSpanStart(span)
                val end = parsed.getSpanEnd(span)
                builder.setSpan(span, start, end, 0)
            }
            super.setText(builder, BufferType.SPANNABLE)
        } else {
            // Without autoLink the text is passed on unchanged, but always as SPANNABLE, whatever
            // type was requested.
            super.setText(text, BufferType.SPANNABLE)
        }
    }
}
