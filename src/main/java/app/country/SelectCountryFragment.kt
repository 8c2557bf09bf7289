/*
 * Shows a searchable country list and returns the picked country to the parent fragment. Typed
 * search text goes to the shared view model. The view model's countriesLiveData then feeds the
 * adapter. A tap on a row runs onCountrySelected, which closes this screen and sends a fragment
 * result. The parent must listen with the same two string-resource keys.
 */
package app.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectCountryBinding
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.R
import countries.CountryAdapter
import com.steps.app.steps.v3.ui.scenes.inviteContacts.selectCountry.SelectCountryViewModel as CountryViewModel

@ScreenName(name = "SelectCountryFragment")
class SelectCountryFragment() :
    BindingFragment<SelectCountryBinding>() {
    /**
     * The view model is scoped to the parent fragment. The parent and this picker therefore share
     * one instance, including the current search results.
     */
    private val viewModel: CountryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The adapter is built lazily on first use and kept as a field. Its click callback is the only
     * path to onCountrySelected.
     */
    private val adapter by lazy { CountryAdapter { onCountrySelected(it) } }

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SelectCountryBinding = SelectCountryBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCountries.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountries.adapter = adapter
        // Every text change sends the whole current query again. Filtering is left entirely to the
        // view model.
        binding.etSearch.doAfterTextChanged {
            viewModel.searchQuery(it.toString())
        }
        binding.ivBack.setOnDebouncedClickListener {
            closeFragment()
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // emitted list replaces the adapter's contents.
        viewModel.countriesLiveData.observe(viewLifecycleOwner, adapter::submitList)
    }

    /** A country has been selected. Close fragment and return country to parent fragment */
    private fun onCountrySelected(country: Country) {
        // The result bundle stores the Country under the arg-country string key. Its Parcelable
        // form is what lets it go into bundleOf.
        closeFragment()
        setFragmentResult(
            getString(R.string.select_country_fragment_request_key),
            bundleOf(getString(R.string.select_country_fragment_arg_country) to country)
        )
    }
}
