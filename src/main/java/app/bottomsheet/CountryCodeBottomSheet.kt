/*
 * Builds the country picker dialog by hand. The country_code.json asset is read and parsed with
 * Gson into a list, which a CountryAdapter shows and filters as the search text changes. Selection
 * lives in each country's isSelected flag. Done reports the first flagged country, if there is
 * one, and closes the sheet either way.
 */
package app.bottomsheet

import adapters.CountryAdapter
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CountrySelectionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.onboarding.CountryData
import databinding.LayoutCountryCodeSheetBinding

/**
 * Phone country code picker over the bundled country_code.json. A tap marks a country; Done hands
 * it to countrySelectionListener.
 */
class CountryCodeBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = CountryCodeBottomSheet::class.java.simpleName
    }

    var countrySelectionListener: CountrySelectionListener? = null
    private lateinit var binding: LayoutCountryCodeSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The layout is inflated without a parent and put straight into the dialog, rather than
        // being returned from onCreateView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_country_code_sheet, null, false)
        bottomSheet.setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.SELECT_COUNTRY)
        binding.btnDone.text = getString(R.string.DONE)

        // The asset is read on every dialog creation, and use closes the reader even when reading
        // throws.
        val json = requireActivity().application.assets.open("country_code.json")
            .bufferedReader(Charsets.UTF_8).use { it.readText() }
        // A file without a countries array gives an empty list, so the adapter and Done work on an
        // empty list instead of null.
        val countries = Gson().fromJson(json, CountryData::class.java).countries ?: ArrayList()
        val adapter = CountryAdapter(countries, requireActivity(), requireContext())
        binding.rvCountries.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountries.adapter = adapter

        binding.edtTxtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Android's Filter runs its filtering off the calling thread and posts the results
                // back, so the rows change just after each edit.
                adapter.filter.filter(s.toString())
            }
        })
        binding.btnDone.setOnClickListener {
            // When no country is flagged, or no listener is set, nothing is reported, but the
            // sheet still closes.
            countries.find { it.isSelected }?.let { countrySelectionListener?.onCountrySelected(it) }
            dismiss()
        }
        return bottomSheet
    }
}
