package app.country

import com.steps.app.steps.v3.ui.scenes.inviteContacts.selectCountry.SelectCountryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J69: the country list hands the dialing code as dynamicText and the ISO code as countryCode, as EnterPhoneFragment reads them. */
@RunWith(RobolectricTestRunner::class)
class CountryTableTest {
    @Test
    fun rowsMapToCountryFields() {
        val countries = SelectCountryViewModel().countriesState.value!!
        assertEquals(Country("Afghanistan", 93, "778817663", "93", "AF"), countries.first())
        assertEquals("44", CountryCodes.lazyCountries.value["GB"]!!.dynamicText)
    }
}
