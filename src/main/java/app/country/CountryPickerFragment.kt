package app.country

/** The country picker, under the name the enter-phone screen gives it. */
typealias CountryPickerFragment = SelectCountryFragment
