package com.steps.app.steps.v3.ui.scenes.inviteContacts.selectCountry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.Country
import app.country.CountryCodes

class SelectCountryViewModel : ViewModel() {
    /**
     * A copied list taken once at construction; later changes to the map do not reach
     * countriesState.
     */
    private val countries = CountryCodes.lazyCountries.value.values.toList()
    val countriesState = MutableLiveData(countries)

    /** The list the country picker shows. */
    val countriesLiveData: MutableLiveData<List<Country>> get() = countriesState

    /**
     * Shows the countries whose name contains [query], ignoring case, or whose dialing code starts
     * with its digits ("+44" and "44" both find the United Kingdom); an empty query shows them all.
     */
    fun searchQuery(query: String) {
        val text = query.trim()
        val digits = text.removePrefix("+")
        countriesState.value = countries.filter {
            it.name.contains(text, ignoreCase = true) || (digits.isNotEmpty() && it.dynamicText.startsWith(digits))
        }
    }
}
