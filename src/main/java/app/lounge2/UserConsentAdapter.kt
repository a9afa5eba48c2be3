/*
 * Renders each GDPR user consent item as HTML text with clickable links, plus a checkbox for items
 * whose single-type id is 2. Placeholder tokens for terms and conditions and for the privacy
 * policy are replaced by their labels. Each label and its link target go into two lists kept in
 * step, so every occurrence of a label can carry a LinkListSpan that knows its index. The checkbox
 * tint is built once at construction, and checkbox changes go to a ConsentCheckListener for the
 * item.
 */
package app.lounge2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import html.HtmlTagHandler
import kotlin.jvm.internal.Ref
import app.observers.setTrimmedText
import app.theme.ThemeColors
import app.ui.LinkListSpan
import com.torritra.exin2022.R
import com.torritra.models.statecall.Gdpr
import com.torritra.models.statecall.UserConsentItem
import com.torritra.utils.URLSpanNoUnderline
import databinding.ItemUserConsentBinding
import java.util.regex.Pattern

class UserConsentAdapter(
    private var context: Context,
    var gdpr: Gdpr,
    private var useAccent: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userConsents: ArrayList<UserConsentItem> = ArrayList()
    private var checkTint: ColorStateList

    init {
        // The cast requires the model to hold an ArrayList; the adapter then shares that list
        // rather than copying it.
        userConsents = gdpr.userConsent as ArrayList<UserConsentItem>
        userConsents = gdpr.userConsent as ArrayList<UserConsentItem>
        val accentColor = if(useAccent) ThemeColors.resolveColorWithDefaults(context,context.getString(
            R.string.ACCENT_COLOR)) else ContextCompat.getColor(context, R.color.white)
        // The state sets pair by index with the two colors below: unchecked uses the primary font
        // color, and checked uses the accent color, or white when useAccent is false.
        val coloreStateList = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked) // checked
        )

        checkTint = ColorStateList(
            coloreStateList,
            intArrayOf(ThemeColors.resolveColorWithDefaults(context,context.getString(R.string.PRIMARY_FONT_COLOR),50), accentColor)
        )
    }

    override fun getItemCount(): Int {
        return userConsents.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as ConsentViewHolder
        if (!userConsents.isNullOrEmpty()) {
            val  userConsentItem= userConsents[position]
            var consent = userConsentItem.content
            var links= ArrayList<String>()
            var websites= ArrayList<String>()


            // Only a type id of 2 shows the checkbox; a null id or any other value hides it, which
            // also resets recycled rows.
            if (userConsentItem.userConsentSingleTypeId!=null&&userConsentItem.userConsentSingleTypeId!!.toInt()==2) {
                v.binding.checkbox.visibility=View.VISIBLE
                v.binding.checkbox.buttonTintList = checkTint
            } else
                v.binding.checkbox.visibility=View.GONE

            // The !! throws if the item's content is null. Each token found adds one entry to
            // links and to websites, so index i means the same document in both lists: with both
            // tokens present, 0 is terms and 1 is privacy. A missing label or link becomes the
            // text "null" through toString().
            if (consent?.contains("<|terms_and_conditions|>")!!)
            {
                consent =
                    consent.replace("<|terms_and_conditions|>", gdpr.termsAndConditions?.label.toString())
                links.add(gdpr.termsAndConditions?.label.toString())
                websites.add(gdpr.termsAndConditions?.link.toString())
            }
            if (consent.contains("<|privacy_policy|>")){
                consent = consent.replace("<|privacy_policy|>", gdpr.privacyPolicy?.label.toString())
                links.add(gdpr.privacyPolicy?.label.toString())
                websites.add(gdpr.privacyPolicy?.link.toString())

            }



            // Whatever this sets is replaced by the spanned text set at the end of this bind.
            setTrimmedText(consent, v.binding.tvConsentText)

            if(useAccent)
                v.binding.tvConsentText.setTextColor(ThemeColors.resolveColorWithDefaults(context,context.getString(
                    R.string.PRIMARY_FONT_COLOR)
                ))


            // Newlines become <br> and paragraph tags are removed before Html.fromHtml, which
            // would otherwise collapse the newlines and add paragraph spacing.
            var rawHtml=consent.replace("\n", "<br>").replace("<p>", "").replace("</p>", "")
            val textView=v.binding.tvConsentText
            textView.setLinkTextColor(ThemeColors.getAccentColor(context))
            val sequence = Html.fromHtml(rawHtml,null, HtmlTagHandler())
            val strBuilder = sequence as Spannable
            // Anchor spans are read from the parsed sequence, and their offsets are reused on the
            // copy, which has the same text. Linkify also detects web, email and phone patterns in
            // the copy.
            val strings: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            val textBuilder=SpannableString(sequence)
            Linkify.addLinks(textBuilder, Linkify.ALL)
            for (span in strings) {
            val end: Int = strBuilder.getSpanEnd(span)
            val start: Int = strBuilder.getSpanStart(span)
            val url = span.url
                textBuilder.setSpan(
                    URLSpanNoUnderline(url), start, end, 0
                )

        }
            // IntRef is a mutable holder passed to every LinkListSpan; it defaults to the app
            // color and becomes the accent when useAccent is true.
            val linkColorConfig= Ref.IntRef()
            linkColorConfig.element=ContextCompat.getColor(context,R.color.appColor)
            if(useAccent)
                linkColorConfig.element=ThemeColors.resolveColorWithDefaults(context,context.getString(R.string.ACCENT_COLOR))



            // The label is inserted as plain text, so it is matched literally
            for(i in 0..links.size-1){
                // Every occurrence of label i gets a span holding the whole websites list and
                // index i; labels whose link is empty get no span.
                var pattern= Pattern.compile(Pattern.quote(links.get(i))).matcher(textBuilder)
                if(!websites.get(i).isNullOrEmpty()) {
                    while (pattern.find()) {
                        textBuilder.setSpan(
                            LinkListSpan(
                                linkColorConfig,
                                context,
                                websites,
                                i
                            ), pattern.start(), pattern.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
            // LinkMovementMethod is needed for the spans to respond to taps, and the transparent
            // highlight hides the tap highlight.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(textBuilder, TextView.BufferType.SPANNABLE)
            textView.highlightColor=Color.TRANSPARENT




            
            // The listener is set on every bind so a recycled checkbox reports to the current
            // item.
            v.binding.checkbox.setOnCheckedChangeListener(ConsentCheckListener(userConsentItem))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ConsentViewHolder(
            ItemUserConsentBinding.inflate(
               inflater,
                parent,
                false
            )
        )
    }

    inner class ConsentViewHolder(val binding: ItemUserConsentBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
