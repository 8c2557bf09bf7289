/*
 * Navigation event holding a phone number, its part without the country code, and the country
 * code.
 */
package enterphone

data class OpenConfirmCode(
    val number: String,
    val numberWithoutCountryCode: String,
    val countryCode: String,
) : NavigationEvent
