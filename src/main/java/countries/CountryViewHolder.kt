package countries

import app.country.Country
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerItemBinding

class CountryViewHolder(val binding: ContainerItemBinding, val countryClickListener: (Country) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * onCreateViewHolder never reads viewType and always builds this holder, so 0 is the only
         * type.
         */
        val viewType = 0
    }
}
