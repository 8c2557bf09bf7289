package countries

import app.country.Country
import Y3.q0_2
import app.binding.ContainerItemBinding

class CountryViewHolder(val binding: ContainerItemBinding, val countryClickListener: (Country) -> Unit) : q0_2(binding.root) {

    companion object {
        /**
         * e never reads viewType and always builds this holder, so 0 is the only type.
         */
        val viewType = 0
    }
}
