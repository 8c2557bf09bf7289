package countries

import app.country.Country
import Y3.b_2

object CountryDiffCallback : b_2<Country>() {
    /**
     * a matches only equal countries, while b matches when codes are equal, which several
     * countries share (Canada and Jamaica are both 1).
     */
    override fun a(oldItem: Country, newItem: Country) = oldItem == newItem

    override fun b(oldItem: Country, newItem: Country) = oldItem.code == newItem.code
}
