/*
 * Handles row clicks for several adapters with one View.OnClickListener whose stored kind picks
 * what happens in onClick. The location pickers (kinds 0, 1 and 3) hide the soft keyboard, keep a
 * single selected row and refresh the list. Kind 1 also calls the city picker's listener, and kind
 * 3 calls the region spinner listener if it is set. The gender (2) and survey option (4) kinds
 * toggle the clicked item and record the answer on their adapter. The exhibitor, vote and product
 * kinds (5, 6, 7) open a bottom sheet and disable the tapped view for a short delay.
 */
package adapters

import analytics.AnalyticsHelper
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.PeopleProfileSheet
import app.lounge2.QuestionsAdapter
import app.survey.CheckboxRadioAdapter
import app.dorterex.ProductDetailBottomSheetFragment
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.lounge.EmptyCallback as AttendeeDetailArgs
import app.dorterex.adapter.ExhibitorsAdapter
import app.dorterex.adapter.ProductImageAdapter
import app.dorterex.adapter.QnaVoteListAdapter
import com.torritra.analytics.AnalyticsEnum
import com.torritra.exin2022.R
import com.torritra.models.onboarding.Gender
import com.torritra.models.survey.Option
import com.torritra.models.dorteRex.ProductImagesModel
import org.json.JSONObject

/**
 * Routes clicks for several adapters through one listener; kind picks the branch in onClick. Each
 * constructor fixes its kind and argument order. For kinds 0, 1 and 3 target is the view holder
 * and payload the adapter, for 4 to 7 target is the adapter, and for 2 target is the
 * GenderAdapter with the Gender as payload. A new kind needs a constructor and a matching
 * branch with the same casts.
 */
class DispatchingClickListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val position: Int,
    private val payload: Any
) : View.OnClickListener {

    constructor(adapter: ExhibitorsAdapter, position: Int, holder: ExhibitorsAdapter.ExhibitorViewHolder) : this(5, adapter, position, holder)
    /**
     * Kinds 0, 1 and 3 take the holder first and the adapter second. Kinds 5, 6 and 7 take the
     * adapter first, with the holder stored as payload.
     */
    constructor(holder: CountryAdapter.CountryViewHolder, adapter: CountryAdapter, position: Int) : this(0, holder, position, adapter)
    constructor(holder: CityAdapter.CityViewHolder, adapter: CityAdapter, position: Int) : this(1, holder, position, adapter)
    constructor(genderView: GenderAdapter, position: Int, gender: Gender) : this(2, genderView, position, gender)
    constructor(holder: RegionAdapter.RegionViewHolder, adapter: RegionAdapter, position: Int) : this(3, holder, position, adapter)
    constructor(adapter: CheckboxRadioAdapter, position: Int, option: Option) : this(4, adapter, position, option)
    constructor(adapter: QnaVoteListAdapter, holder: QnaVoteListAdapter.QnaVoteViewHolder, position: Int) : this(6, adapter, position, holder)
    constructor(adapter: ProductImageAdapter, position: Int, holder: ProductImageAdapter.ProductViewHolder) : this(7, adapter, position, holder)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as CountryAdapter.CountryViewHolder
                val adapter = payload as CountryAdapter
                val rlParent = holder.binding!!.rlParent
                // The keyboard is hidden using the clicked row's window token before the selection
                // changes.
                val inputMethodManager =
                    rlParent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(rlParent.windowToken, 0)
                // Every shown country is cleared before the clicked one is marked, so at most one
                // row in filteredCountries ends up selected. The ranged notify then refreshes just
                // the clicked row.
                if (!adapter.filteredCountries.isNullOrEmpty()) {
                    adapter.filteredCountries.forEach { it.isSelected = false }
                    adapter.notifyDataSetChanged()
                }
                adapter.filteredCountries[position].isSelected = true
                adapter.notifyItemRangeChanged(position, 1)
            }
            1 -> {
                val holder = target as CityAdapter.CityViewHolder
                val adapter = payload as CityAdapter
                val rlParent = holder.binding!!.rlParent
                val inputMethodManager =
                    rlParent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(rlParent.windowToken, 0)
                // Unlike kinds 0 and 3, this clears the full cities list. CityAdapter's filter
                // keeps references to the same items, so a city hidden by the current search is
                // unselected as well.
                if (!adapter.cities.isNullOrEmpty()) {
                    adapter.cities.forEach { it.isSelected = false }
                    adapter.notifyDataSetChanged()
                }
                // position is the row's place in the shown (filtered) list.
                adapter.filteredCities[position].isSelected = true
                // Any city click enables the picker's done button. listener is non-null here,
                // while the region branch uses a safe call on spinnerListener.
                adapter.listener.enableDoneButton()
                adapter.notifyItemRangeChanged(position, 1)
            }
            2 -> {
                val view2 = target as GenderAdapter
                val gender = payload as Gender
                // In radio style every gender is cleared first. The new flag is the negation of
                // the payload's isSelected as read after that loop.
                if (view2.radioStyle)
                    for (i in view2.gender) i.isSelected = false
                view2.gender[position].isSelected = !gender.isSelected
                // onItemClick receives the clicked gender's name, or an empty string if it has
                // none, whether the item was just selected or deselected.
                view2.onItemClick(view2.gender[position].name ?: "")
                view2.notifyDataSetChanged()
            }
            3 -> {
                val holder = target as RegionAdapter.RegionViewHolder
                val adapter = payload as RegionAdapter
                val rlParent = holder.binding!!.rlParent
                val inputMethodManager =
                    rlParent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(rlParent.windowToken, 0)
                if (!adapter.filteredRegions.isNullOrEmpty()) {
                    adapter.filteredRegions.forEach { it.isSelected = false }
                    adapter.notifyDataSetChanged()
                }
                adapter.filteredRegions[position].isSelected = true
                adapter.spinnerListener?.enableDoneButton()
                adapter.notifyItemRangeChanged(position, 1)
            }
            4 -> {
                val adapter = target as CheckboxRadioAdapter
                val item = payload as Option
                // Any option click sets readOnly and hides the error text, before the answer is
                // worked out.
                adapter.readOnly = true
                adapter.errorText.visibility = View.GONE
                // For a radio question the previous answer and other-answer are reset, so clicking
                // a selected radio option leaves both as empty strings.
                if (adapter.isRadio) {
                    adapter.options.forEach { it.isSelected = false }
                    adapter.saveRequest.answer = ""
                    adapter.saveRequest.answerOther = ""
                }

                // The clicked option takes the opposite of the payload's isSelected, and the
                // question is flagged for saving.
                adapter.options[position].isSelected = !item.isSelected
                adapter.question.saveSurvey = true
                if (adapter.isRadio) {
                    if (adapter.options[position].isSelected) {
                        val id = adapter.options[position].id
                        // For a radio question, option id -1 stores the lowercased OTHER string
                        // resource as the answer and calls onAnswerChanged(true). Any other id
                        // stores the id as text and calls onAnswerChanged(false).
                        if (id != null && id == -1) {
                            adapter.saveRequest.answer = adapter.context.getString(R.string.OTHER).lowercase()
                            adapter.onAnswerChanged(true)
                        } else {
                            adapter.saveRequest.answer = adapter.options[position].id?.toString()
                            adapter.onAnswerChanged(false)
                        }
                    }
                } else {
                    val id = adapter.options[position].id
                    // For a checkbox question, option id -1 keeps its lowercased value in
                    // answerOther while it is ticked. Other ids are added to selectedIds only if
                    // not already there, and removed when unticked.
                    if (id != null && id == -1) {
                        if (adapter.options[position].isSelected) {
                            adapter.saveRequest.answerOther = adapter.options[position].value?.lowercase()
                        } else {
                            adapter.saveRequest.answerOther = ""
                        }
                    } else {
                        if (adapter.options[position].isSelected) {
                            if (adapter.selectedIds.none { it == adapter.options[position].id })
                                adapter.options[position].id?.let { id -> adapter.selectedIds.add(id) }
                        } else {
                            adapter.options[position].id?.let { id -> adapter.selectedIds.remove(id) }
                        }
                    }

                    // A question whose isRequired is "NO" in any case always gets selectedIds as
                    // its answer, even when empty. A required question with no ids gets null,
                    // unless answerOther is filled. For example, a required question with only the
                    // -1 option ticked keeps the empty selectedIds as its answer, with the text in
                    // answerOther.
                    if (adapter.question.isRequired.equals("NO", ignoreCase = true)) {
                        adapter.saveRequest.answer = adapter.selectedIds
                    } else if (adapter.selectedIds.size < 1) {
                        if (adapter.saveRequest.answerOther.isNullOrEmpty())
                            adapter.saveRequest.answer = null
                        else
                            adapter.saveRequest.answer = adapter.selectedIds
                    } else adapter.saveRequest.answer = adapter.selectedIds
                }
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val adapter = target as ExhibitorsAdapter
                val holder = payload as ExhibitorsAdapter.ExhibitorViewHolder
                // The exhibitor id must be non-null and is converted with toInt before it is
                // passed to the profile sheet.
                val id = adapter.exhibitors[position].exhibitorId!!
                DorteRexViewProfileBottomSheetFragment.newInstance(id.toInt()).show((adapter.context as FragmentActivity).supportFragmentManager, DorteRexViewProfileBottomSheetFragment.TAG)
                // Disabling layoutExhibitor for 200 ms on the main looper stops a fast second tap
                // from opening another profile sheet.
                holder.binding!!.layoutExhibitor.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    holder.binding!!.layoutExhibitor.isEnabled = true
                }, 200)
            }
            6 -> {
                val adapter = target as QnaVoteListAdapter
                val holder = payload as QnaVoteListAdapter.QnaVoteViewHolder
                // The sheet receives the bound position. The attendee id put in its arguments is
                // looked up with holder.adapterPosition, the holder's current place in the
                // adapter.
                val peopleDetailSheetFragment = PeopleProfileSheet(
                    position,
                    QuestionsAdapter::class.java.simpleName,
                    AttendeeDetailArgs()
                )
                val bundle = Bundle()
                bundle.putString("AttendeeId", adapter.qnaVotes[holder.adapterPosition].id)
                peopleDetailSheetFragment.arguments = bundle
                peopleDetailSheetFragment.show(
                    (adapter.activity as FragmentActivity).supportFragmentManager,
                    PeopleProfileSheet.TAG
                )

                // The vote icon stays disabled for 500 ms, longer than the 200 ms used by kinds 5
                // and 7.
                holder.binding!!.ivQnAVote.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        holder.binding!!.ivQnAVote.isEnabled = true
                    },
                    500
                )
            }
            7 -> {
                val adapter = target as ProductImageAdapter
                val holder = payload as ProductImageAdapter.ProductViewHolder
                val bundle = Bundle()
                bundle.putString(
                    "ACTION",
                    AnalyticsEnum.TorritraAnalyticsActionEnum.PRODUCT_VIEW.toString()
                )
                bundle.putString(
                    "TYPE",
                    AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString()
                )
                // TYPE_ID carries adapter.columnCount as text, the same value that is sent as
                // booth id in the attributes below.
                bundle.putString("TYPE_ID", adapter.columnCount.toString())
                bundle.putString("PRODUCT_IMAGE", adapter.arrayListProductAndServices[position].img_file_name)

                // attributes is still empty when the TORRITRA event is sent. The booth keys are
                // added only before the AMPLITUDE event, and both events share the same bundle.
                val attributes = JSONObject()
                // The same bundle is tracked twice. The TORRITRA event has an empty event name,
                // and the AMPLITUDE event is named "click product".
                AnalyticsHelper(9).trackEvent(
                    adapter.activity,
                    AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
                    "",
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                    bundle,
                    attributes
                )

                attributes.put("booth id", adapter.columnCount)
                attributes.put("booth name", adapter.exhibitorId)
                AnalyticsHelper(9).trackEvent(
                    adapter.activity,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "click product",
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                    bundle,
                    attributes
                )
                // Five fields of the clicked product are copied into a new ProductImagesModel,
                // which is the only data the detail sheet is given.
                val productImagesModel = ProductImagesModel()
                productImagesModel.description = adapter.arrayListProductAndServices[position].description
                productImagesModel.button_label = adapter.arrayListProductAndServices[position].button_label
                productImagesModel.link = adapter.arrayListProductAndServices[position].link
                productImagesModel.title = adapter.arrayListProductAndServices[position].title
                productImagesModel.img_file_name = adapter.arrayListProductAndServices[position].img_file_name
                val productDetailBottomSheetFragment =
                    ProductDetailBottomSheetFragment(productImagesModel)
                productDetailBottomSheetFragment.show(
                    (adapter.activity as FragmentActivity).supportFragmentManager,
                    ProductDetailBottomSheetFragment.TAG
                )

                // The whole row is disabled for 200 ms after the sheet is shown, so a second tap
                // does not open another detail sheet.
                holder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    holder.itemView.isEnabled = true
                }, 200)
            }
        }
    }
}
