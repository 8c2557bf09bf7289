package com.steps.app.steps.v3.ui.scenes.inviteContacts.selectCountry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.CountryCodes

class SelectCountryViewModel : ViewModel() {
    /**
     * A copied list taken once at construction; later changes to the map do not reach
     * countriesState.
     */
    private val countries = CountryCodes.lazyCountries.value.values.toList()
    val countriesState = MutableLiveData(countries)
}
