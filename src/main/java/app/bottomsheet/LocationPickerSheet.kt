/*
 * Shows a searchable bottom-sheet list where the user picks a country, a region or a city, and
 * reports the pick to a CountrySelectionListener. onCreateDialog inflates the layout, reads the
 * "cameFrom", "SelectedCountry" and "CityListData" arguments, and builds at most one of three
 * adapters. Whichever adapter field is non-null decides what the search box filters and what the
 * done button reports. Each adapter is handed this sheet as a callback. onClick finds the first
 * selected item in that adapter's filtered list, passes it to the listener and dismisses the
 * sheet.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CitiesItem
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.RegionsItem
import app.navigate.DisplayMetricsHelper as AppResource
import databinding.CountryBottomSheetBinding
import app.callbacks.CountrySelectionListener
import app.ui.CommonUtils2 as CommonUtils
import app.theme.ThemeColors
import adapters.CityAdapter
import adapters.CountryStateAdapter
import adapters.RegionAdapter

class LocationPickerSheet : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Assigned in onCreateDialog only after inflation, so reading this or activity before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private lateinit var activity: Activity

    private lateinit var binding: CountryBottomSheetBinding

    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private fun getBottomSheet(): BottomSheetDialog = bottomSheet

    /**
     * At most one of these is non-null for a sheet. The search watcher checks city, region,
     * country while onClick checks country, region, city, and the two agree only because a single
     * adapter is ever set.
     */
    private var adapterCountry: CountryStateAdapter? = null
    private var adapterRegion: RegionAdapter? = null
    private var adapterCity: CityAdapter? = null

    /**
     * Set by newInstance, or found in onCreate from the parent fragment or the host activity; when
     * null, picks are dropped but the sheet still dismisses.
     */
    private var listener: CountrySelectionListener? = null

    /**
     * Filled from the "SelectedCountry" argument; only its regions are used, to build the region
     * list.
     */
    private var selectedCountry: CountryStateItem? = null
    /**
     * Filled from "CityListData" only when "SelectedCountry" is absent, because the two keys are
     * read in an if/else-if.
     */
    private var cityList: ArrayList<CitiesItem>? = null

    private fun getHostActivity(): Activity = activity

    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds; the dialog
        // is kept so onClick can dismiss it later.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val sheet = getBottomSheet()
        sheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Inflated with no parent because setContentView below puts the root into the sheet's own
        // container; the field context is not set yet, so getContext() is used here.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.country_bottom_sheet_layout, null, false
        )

        bottomSheet.setContentView(binding.root)

        activity = requireActivity()
        context = requireContext()

        // The behavior belongs to the container that setContentView wrapped the root in, so this
        // must come after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)

        // The notch is given the _10dp height before its params go to
        // AppResource.applyLayoutParams, and the heightPixels of that result becomes the collapsed
        // peek height.
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()
        val layoutParams = binding.relNotch.layoutParams!!
        layoutParams.height = notchHeight
        var peekHeight = AppResource.applyLayoutParams(binding.relNotch, layoutParams)
            .heightPixels

        bottomSheetBehavior.setPeekHeight(peekHeight)

        CommonUtils.setBackgroundStyle(getHostActivity(), binding.etTxtSearch, 0)
        binding.doneButton.setOnClickListener(this)

        binding.etTxtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) = Unit

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Each keystroke filters the one adapter that exists, and the ?. calls make typing
                // do nothing when no list was built.
                when {
                    adapterCity != null -> {
                        adapterCity?.filter?.filter(p0.toString())
                        return
                    }
                    adapterRegion != null -> {
                        adapterRegion?.filter?.filter(p0.toString())
                        return
                    }
                    else -> {
                        adapterCountry?.filter?.filter(p0.toString())
                        return
                    }
                }

            }

        })

        // The accent color is passed as both color arguments of the rounded background.
        binding.doneButton.background = RoundedDrawable.create(
            ThemeColors.getAccentColor(requireActivity()),
            context.resources.getDimension(R.dimen._100sdp), context.resources.getDimension(R.dimen._1sdp)
                        .toInt(), ThemeColors.getAccentColor(requireActivity()), 0
        )

        // Defaults to empty, so a missing "cameFrom" key leads to the region branch, as does the
        // empty Bundle from newInstance.
        var comeFrom = ""
        if (arguments != null) {
            if (arguments!!.containsKey("SelectedCountry")) {
                selectedCountry =
                    arguments!!.getSerializable("SelectedCountry") as CountryStateItem?
            } else if (arguments!!.containsKey("CityListData")) {
                cityList =
                    arguments!!.getSerializable("CityListData") as ArrayList<CitiesItem>?
            }

            if (arguments!!.containsKey("cameFrom"))
                // The value must be a String; any other serializable type fails this cast with
                // ClassCastException.
                comeFrom = arguments!!.getSerializable("cameFrom") as String
        }


        // The country list comes from the bundled asset country_state_name.json, parsed by Gson
        // into CountryState. If that list is null or empty, no adapter is made and the empty
        // screen is not filled in.
        if (comeFrom.equals("Country", ignoreCase = true)) {
            binding.titleText.text = getString(R.string.SELECT_COUNTRY)
            val assetManager: AssetManager = getHostActivity().getApplication().getAssets()
            val inputStream = assetManager.open("country_state_name.json")
            val countryState_1 = Gson().fromJson(
                inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() },
                CountryState::class.java
            )

            if (countryState_1.countryState != null && countryState_1.countryState!!.isNotEmpty()) {
                val countryStates = countryState_1.countryState

                if (countryStates != null && countryStates.isNotEmpty()) {
                    // relEmptyScreen is handed to the adapter, so its image and texts are set up
                    // front even though it starts hidden.
                    binding.relEmptyScreen.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE

                    val emptyScreen = binding.emptyScreen
                    val emptyTitle = getString(R.string.NO_RESULT_FOUND)
                    val emptyDescription = getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
                    emptyScreen.ivEmptyScreen.setImageResource(R.drawable.ic_no_state)
                    emptyScreen.tvEmptyTitle.text = emptyTitle
                    emptyScreen.tvEmptyDescription.text = emptyDescription

                    adapterCountry = CountryStateAdapter(
                        countryStates, getHostActivity(), context,
                        binding.relEmptyScreen, this
                    )
                    binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.recyclerView.adapter = adapterCountry
                }
            }
        } else if (comeFrom.equals("City", ignoreCase = true)) {
            binding.titleText.text = getString(R.string.SELECT_CITY)
            // An absent or empty city list builds no adapter, which leaves search and the done
            // button inert.
            if (cityList != null && cityList!!.isNotEmpty()) {

                val emptyScreen = binding.emptyScreen
                val emptyTitle = getString(R.string.NO_RESULT_FOUND)
                val emptyDescription = getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
                emptyScreen.ivEmptyScreen.setImageResource(R.drawable.ic_no_state)
                emptyScreen.tvEmptyTitle.text = emptyTitle
                emptyScreen.tvEmptyDescription.text = emptyDescription

                binding.relEmptyScreen.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapterCity = CityAdapter(
                    cityList!!, getHostActivity(), context,
                    binding.relEmptyScreen, this
                )
                binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.recyclerView.adapter = adapterCity
            }
        } else {
            binding.titleText.text = getString(R.string.SELECT_STATE)
            // With no selected country, an empty list is passed so showRegions shows the empty
            // screen. A selected country whose regions is null throws NullPointerException at
            // regions!!.
            if (selectedCountry == null) {
                val regions = ArrayList<RegionsItem>()
                showRegions(regions)
            } else {
                val regions = selectedCountry?.regions
                showRegions(regions!!)
            }
        }

        return bottomSheet
    }

    @SuppressLint("SetTextI18n")
    private fun showRegions(regions: ArrayList<RegionsItem>) {
        if (regions.isNotEmpty()) {
            val emptyScreen = binding.emptyScreen
            val emptyTitle = getString(R.string.NO_RESULT_FOUND)
            val emptyDescription = getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
            emptyScreen.ivEmptyScreen.setImageResource(R.drawable.ic_no_state)
            emptyScreen.tvEmptyTitle.text = emptyTitle
            emptyScreen.tvEmptyDescription.text = emptyDescription

            binding.relEmptyScreen.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapterRegion = RegionAdapter(
                regions, getHostActivity(), context,
                binding.relEmptyScreen, this
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = adapterRegion
        } else {
            binding.relEmptyScreen.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            val emptyScreen = binding.emptyScreen
            val emptyTitle = getString(R.string.NO_RESULT_FOUND)
            val emptyDescription = getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
            emptyScreen.ivEmptyScreen.setImageResource(R.drawable.ic_no_state)
            emptyScreen.tvEmptyTitle.text = emptyTitle
            emptyScreen.tvEmptyDescription.text = emptyDescription
        }

    }

    /**
     * Restores full opacity and clickability; nothing in this class disables the button, so its
     * starting state comes from the layout.
     */
    fun enableDoneButton() {
        binding.doneButton.isEnabled = true
        binding.doneButton.alpha = 1.0f
        binding.doneButton.isClickable = true
    }

    /**
     * A listener set by newInstance is kept. Otherwise the parent fragment is tried before the
     * activity. A listener set by newInstance is a plain field, so it is gone when the system
     * recreates the fragment, and then this lookup is the only source.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        if (listener == null) {
            listener = parentFragment as? CountrySelectionListener
                ?: getActivity() as? CountrySelectionListener
        }
    }

    /**
     * The position indexes the filtered list, not the full one. For example, with filtered [A,
     * B(selected), C], position 1 reports B. With no selected item in view, nothing is reported
     * and the sheet stays open.
     */
    override fun onClick(view: View?) {

        var countryPosition = -1
        var regionPosition = -1
        var cityPosition = -1

        val viewId = view?.id
        if (viewId == binding.doneButton.id) {
            if (adapterCountry != null) {
                val list = adapterCountry?.filteredCountryStates
                if (list != null && list.isNotEmpty()) {
                    val size = list.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            if (list[i].isSelected) {
                                countryPosition = i
                                break
                            }
                        }
                    }
                }

                if (countryPosition >= 0) {
                    listener?.onCountrySelected(list!![countryPosition])
                    getBottomSheet().dismiss()
                }
            } else if (adapterRegion != null) {
                val list = adapterRegion?.filteredRegions
                if (list != null && list.isNotEmpty()) {
                    val size = list.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            if (list[i].isSelected) {
                                regionPosition = i
                                break
                            }
                        }
                    }
                }

                if (regionPosition >= 0) {
                    listener?.onRegionSelected(list!![regionPosition])
                    getBottomSheet().dismiss()
                }
            } else if (adapterCity != null) {
                val list = adapterCity?.filteredCities
                if (list != null && list.isNotEmpty()) {
                    val size = list.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            if (list[i].isSelected) {
                                cityPosition = i
                                break
                            }
                        }
                    }
                }

                if (cityPosition >= 0) {
                    listener?.onCitySelected(list!![cityPosition])
                    getBottomSheet().dismiss()
                }
            }
        }
    }

    companion object {
        @JvmField val TAG: String = LocationPickerSheet::class.java.simpleName

        /**
         * The listener is set directly and an empty Bundle is attached, so a "cameFrom" key and
         * its data must be added to arguments before the dialog is created for the country or city
         * modes to run.
         */
        @JvmStatic fun newInstance(listener: CountrySelectionListener): LocationPickerSheet {
            val LocationPickerSheetFragment = LocationPickerSheet()
            LocationPickerSheetFragment.listener = listener
            val bundle = Bundle()

            LocationPickerSheetFragment.arguments = bundle
            return LocationPickerSheetFragment
        }
    }

    // ItemClickListener's name for a city picked: the done button becomes usable
    fun onSelectionChanged() = enableDoneButton()
}
