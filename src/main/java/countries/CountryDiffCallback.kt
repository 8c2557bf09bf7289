package countries

import app.country.Country
import Y3.b_2

object CountryDiffCallback : b_2<Country>() {
    /**
     * a reports every pair as matching, while b matches only when codes are equal.
     */
    override fun a(oldItem: Country, newItem: Country) = true

    override fun b(oldItem: Country, newItem: Country) = oldItem.code == newItem.code
}
