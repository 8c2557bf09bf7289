package app.country

import com.steps.app.steps.v3.ui.scenes.inviteContacts.selectCountry.SelectCountryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J69: the country list hands the dialing code as dynamicText and the ISO code as countryCode, as
 * EnterPhoneFragment reads them, and the picker's search narrows it by name or dialing code.
 */
@RunWith(RobolectricTestRunner::class)
class CountryTableTest {
    @Test
    fun rowsMapToCountryFields() {
        val countries = SelectCountryViewModel().countriesState.value!!
        assertEquals(Country("Afghanistan", 93, "778817663", "93", "AF"), countries.first())
        assertEquals("44", CountryCodes.lazyCountries.value["GB"]!!.dynamicText)
    }

    @Test
    fun searchFindsCountriesByNameOrDialingCode() {
        val viewModel = SelectCountryViewModel()
        viewModel.searchQuery("kingdom")
        assertEquals(listOf("GB"), viewModel.countriesLiveData.value!!.map { it.countryCode })
        viewModel.searchQuery("+93")
        assertEquals(listOf("AF"), viewModel.countriesLiveData.value!!.map { it.countryCode })
    }
}
