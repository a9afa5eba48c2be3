package app.callbacks

import com.torritra.models.onboarding.CitiesItem
import com.torritra.models.onboarding.Country
import com.torritra.models.onboarding.CountryStateItem
import com.torritra.models.onboarding.RegionsItem

/** Receives the picks of the location sheet (country, region, city) and of the phone code sheet. */
interface CountrySelectionListener {
    fun onCountrySelected(country: CountryStateItem)

    fun onCountrySelected(country: Country)

    fun onRegionSelected(regionsItem: RegionsItem)

    fun onCitySelected(cityModel: CitiesItem)
}
