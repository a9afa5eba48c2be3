/*
 * Shows a filterable list of engaged users for an exhibitor, one card per AnalyticsItem, with
 * name, designation and organisation, a lead status badge, an action count, an avatar and an
 * optional hybrid-attendance icon. The constructor list is held in items, while filteredItems is
 * what the RecyclerView actually shows; getItemCount and onBindViewHolder both index
 * filteredItems. EngageUserFilter builds its result from items on each query, and publishResults
 * swaps that result into filteredItems before redrawing. Binding also reads the IS_HYBRID flag
 * from AppPrefs, creating that shared holder on the first bind if it does not exist yet.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.weldetec.AnalyticsItem
import androidx.core.content.ContextCompat
import databinding.EngageUserItemBinding
import java.util.Locale
import app.ui.AppPrefs
import app.ui.CommonUtils2

class ExhibitorEngageAdapter(
    var items: ArrayList<AnalyticsItem>?, private val context: Context,
    val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * The list currently shown; EngageUserFilter.publishResults replaces it as a whole.
     */
    private var filteredItems: ArrayList<AnalyticsItem> = ArrayList()

    init {
        // Points filteredItems at the same list object as items, not a copy, so the full list
        // shows until a filter runs; a null items throws here.
        filteredItems = items!!
    }

    override fun getItemCount(): Int = filteredItems.size


    /**
     * The cast means only EngageUserItemBinding instances may be passed in, which
     * onCreateViewHolder ensures.
     */
    inner class EngageViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: EngageUserItemBinding? = binding as EngageUserItemBinding
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast assumes every holder came from onCreateViewHolder, which only creates
        // EngageViewHolder.
        with((holder as EngageViewHolder)) {

            // Create the shared preferences holder on first use
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.let {
                    val prefsName = StringBuilder("TORRITRA_APP_")
                    // The preferences name is "TORRITRA_APP_", then the app name, an underscore, and
                    // Store.prefsNameSuffix.
                    prefsName.append(context.getString(R.string.app_name))
                    prefsName.append('_')
                    prefsName.append(Store.prefsNameSuffix)
                    it.preferences = context.getSharedPreferences(prefsName.toString(), Context.MODE_PRIVATE)
                }
            }
            // A missing holder and a missing key both yield false, which hides the hybrid layout
            // for every row.
            val isHybrid = AppPrefs.instance?.getBoolean("IS_HYBRID", false) ?: false
            if (isHybrid) {
                // engTyp 2 shows the on-site icon, any other non-null value shows the virtual
                // icon, and null hides the layout.
                if (filteredItems[position].engTyp != null) {
                    binding?.hybridLayout?.visibility = View.VISIBLE
                    if (filteredItems[position].engTyp == 2) {
                        binding?.hybridIcon?.setImageResource(R.drawable.ic_hybrid_on_site)
                    } else {
                        binding?.hybridIcon?.setImageResource(R.drawable.ic_hybrid_virtual)
                    }
                } else {
                    binding?.hybridLayout?.visibility = View.GONE
                }
            } else {
                binding?.hybridLayout?.visibility = View.GONE
            }
            itemView.setOnClickListener(
                ItemClickListener(this@ExhibitorEngageAdapter, position, this)
            )

            // Visibility is set again on each bind because rows are reused; content and status are
            // shown and the placeholder hidden whatever the item holds.
            binding!!.contentLayout.visibility = View.VISIBLE
            binding!!.statusText.visibility = View.VISIBLE
            binding!!.placeholderLayout.visibility = View.GONE
            filteredItems[position].user?.let {

                val firstName: String? = it.firstName
                val lastName: String? = it.lastName
                firstName?.let {
                    // The name is written only when both first and last name are non-empty, so "A"
                    // and "B" give "A B"; otherwise nameText keeps its previous text.
                    if (it.isNotEmpty() && lastName != null && lastName.isNotEmpty()) {
                        binding!!.nameText.text = "${firstName} ${lastName}"
                    }
                }
                val designtaion: String? = it.designation
                designtaion?.let {
                    if (it.isNotEmpty()) {
                        binding!!.designationText.text = it
                    }
                }

                // Overrides the designation written above when an organisation name exists:
                // designation "Engineer" and organisation "X" become "Engineer", the R.string.AT
                // text, then "X", joined by spaces; with no organisation the plain designation
                // stays.
                designtaion?.let { de ->
                    if (de.isNotEmpty()) {
                        val on = it.organisationName
                        if (on != null && on.isNotEmpty()) {
                            val at = context.resources.getString(R.string.AT)
                            binding!!.designationText.text = "${designtaion} ${at} ${on}"
                        } else {
                            binding!!.designationText.text = designtaion
                        }
                    }
                }


            }

            val status = filteredItems[position].status
            val actioncount = filteredItems[position].actionCount
            // Writes the raw status first; the COLD, HOT or WARM branch below replaces this text
            // for every value.
            status?.let {
                if (it.isNotEmpty()) {
                    binding!!.statusText.text = it
                }
            }
            // A null actionCount leaves actionCountText unchanged.
            if (actioncount != null) {
                binding!!.actionCountText.text = actioncount.toString()
            }

            // Like the optional block above, this step allows user and its profilePictures to be
            // null.
            val user = filteredItems[position].user
            // Initials come from the first name alone; when it is null or empty, name is "", so
            // name!! below cannot fail and imagename is empty.
            val name =
                if (!user?.firstName.isNullOrEmpty()) user?.firstName else ""
            val imagename: String =
                if (name!!.isNotEmpty()) CommonUtils2.getInitialsFromName(name) else ""
            var profile = ""
            // The avatar URL is Store.imageBaseUrl, then "profile/", then the original picture
            // file name; it stays empty when there is no file name.
            if (!user?.profilePictures?.orignal.isNullOrEmpty()) {
                profile = "${Store.imageBaseUrl}profile/${user?.profilePictures?.orignal}"
            }

            CommonUtils2.loadImageDefault(
                context,
                binding!!.ivEngageUserProfilePicture,
                binding!!.ivEngageUserProfilePicture,
                profile,
                imagename
            )
            // This rounded background, with 3sdp corners and zero stroke width, is the COLD style;
            // the HOT and WARM branches build their own in their own colours.
            val innerColor: Int = ContextCompat.getColor(context, R.color.color_20_25CBF2)
            val stroke: Int = ContextCompat.getColor(context, R.color.color_20_25CBF2)
            val strokeWidth = 0
            val gradientDrawable: GradientDrawable = CommonUtils2.createRoundedBackground(
                innerColor,
                stroke,
                strokeWidth,
                context.resources.getDimension(R.dimen._3sdp),
                0
            )

            // Compares exact strings, so any status other than "COLD" or "HOT", including null or
            // "hot" in lower case, falls into the WARM branch.
            if (status == "COLD") {
                binding?.statusText?.text = context.getString(R.string.COLD)
                binding!!.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_25CBF2
                    )
                )
                binding!!.statusText.background = gradientDrawable
            } else if (status == "HOT") {
                binding?.statusText?.text = context.getString(R.string.HOT)
                binding!!.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_f0554b
                    )
                )
                val innerColor: Int = ContextCompat.getColor(context, R.color.color_20_f0554b)
                val stroke: Int = ContextCompat.getColor(context, R.color.color_20_f0554b)
                val strokeWidth = 0
                val gradientDrawable: GradientDrawable = CommonUtils2.createRoundedBackground(
                    innerColor,
                    stroke,
                    strokeWidth,
                    context.resources.getDimension(R.dimen._3sdp),
                    0
                )

                binding!!.statusText.background = gradientDrawable
            } else {
                binding?.statusText?.text = context.getString(R.string.WARM)
                binding!!.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_fc9b00
                    )
                )
                val innerColor: Int = ContextCompat.getColor(context, R.color.color_20_fc9b00)
                val stroke: Int = ContextCompat.getColor(context, R.color.color_20_fc9b00)
                val strokeWidth = 0
                val gradientDrawable: GradientDrawable = CommonUtils2.createRoundedBackground(
                    innerColor,
                    stroke,
                    strokeWidth,
                    context.resources.getDimension(R.dimen._3sdp),
                    0
                )

                binding!!.statusText.background = gradientDrawable
            }
        }
    }

    override fun getFilter(): Filter {
        // Each call returns a new filter bound to this adapter.
        return EngageUserFilter(this)
    }

    class EngageUserFilter(private val adapter: ExhibitorEngageAdapter) : Filter() {
        /**
         * Android's Filter runs this off the main thread; a null charSequence becomes the text
         * "null" through toString, and an empty query returns the items list itself, so the full
         * list shows again.
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val query = charSequence.toString()
            val resultList: ArrayList<AnalyticsItem>
            if (query.length == 0) {
                resultList = adapter.items!!
            } else {
                val filtered = ArrayList<AnalyticsItem>()
                // Matching is a case-insensitive substring test on first name only, using
                // Locale.ROOT. Items without a user or firstName do not match.
                for (item in adapter.items!!) {
                    // For example, firstName "ABCd" with query "bC" matches, because after
                    // lowering case "abcd" contains "bc".
                    if (item.user?.firstName?.lowercase(Locale.ROOT)
                            ?.contains(query.lowercase(Locale.ROOT)) == true
                    ) {
                        filtered.add(item)
                    }
                }
                resultList = filtered
            }
            val results = FilterResults()
            results.values = resultList
            return results
        }

        /**
         * Runs on the main thread; replaces the shown list with the result and redraws every row,
         * since no finer change notification is made.
         */
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            val filtered: ArrayList<AnalyticsItem> =
                filterResults?.values as ArrayList<AnalyticsItem>
            adapter.filteredItems = filtered
            adapter.notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates without a parent view, producing the only holder type that onBindViewHolder
        // accepts.
        val binding = EngageUserItemBinding.inflate(inflater)
        return EngageViewHolder(binding)


    }
}
