package countries

import app.country.Country
import androidx.recyclerview.widget.DiffUtil

object CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
    /**
     * areContentsTheSame matches only equal countries, while areItemsTheSame matches when codes
     * are equal, which several countries share (Canada and Jamaica are both 1).
     */
    override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem

    override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.code == newItem.code
}
