/*
 * Builds the phone entry screen and reacts to its results. The binding is assembled by hand from
 * the inflated layout, then onViewCreated wires each control to an EnterPhoneCallback with a fixed
 * id, picks a starting country from the network country, and builds the clickable terms text.
 * showCountry writes dialCode and countryCode into the shared view model, and the send callback
 * later reads dialCode to form the full number. Validation results come back as NumberResult
 * actions, and setNumberValid turns them into error text and red borders.
 */
package enterphone

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import app.binding.EnterPhoneBinding
import app.binding.ContainerItemBinding
import app.country.Country
import app.country.CountryCodes
import app.lifecycle.collectFlowWhenCreated
import app.results.listenFragmentResult
import app.sheet2.ScreenName
import app.swipe.SpanClickListener
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnThrottledClickListener
import java.util.Locale
import com.steps.app.steps.R

@ScreenName(name = "EnterPhoneFragment")
class EnterPhoneFragment: BaseBindingFragment<EnterPhoneBinding>() {
    /**
     * Looks views up one at a time, and missingId always holds the id being looked up, so when a
     * lookup returns null, return@run leaves the block and the final throw names that id; a
     * missing ivBack, for example, reports R.id.ivBack.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EnterPhoneBinding {
        val view = inflater.inflate(
            R.layout.enter_phone_fragment,
            container,
            false
        )
        var missingId = R.id.btnSendCode
        run {
            val button = view.findViewById<MaterialButton>(R.id.btnSendCode) ?: return@run
            missingId = R.id.progress
            val circularGradientProgressView =
                view.findViewById<CircularGradientProgressView>(R.id.progress) ?: return@run
            missingId = R.id.etMobileNumber
            val etMobileNumber = view.findViewById<EditText>(R.id.etMobileNumber) ?: return@run
            missingId = R.id.flBottom
            val flBottom = view.findViewById<FrameLayout>(R.id.flBottom) ?: return@run
            missingId = R.id.ivBack
            val ivBack = view.findViewById<ImageView>(R.id.ivBack) ?: return@run
            // Present in the layout but not kept in the binding
            missingId = R.id.tvTitle
            view.findViewById<TextView>(R.id.tvTitle) ?: return@run
            missingId = R.id.tvError
            val tvError = view.findViewById<TextView>(R.id.tvError) ?: return@run
            missingId = R.id.tvSubtitle
            view.findViewById<TextView>(R.id.tvSubtitle) ?: return@run
            missingId = R.id.tvNotRightNow
            val tvNotRightNow = view.findViewById<TextView>(R.id.tvNotRightNow) ?: return@run
            missingId = R.id.tvTerms
            val tvTerms = view.findViewById<TextView>(R.id.tvTerms) ?: return@run
            missingId = R.id.containerItem
            val containerItem = view.findViewById<View>(R.id.containerItem) ?: return@run
            // containerItem must be a ConstraintLayout, or the cast throws ClassCastException; its
            // image and title throw at once rather than going through missingId.
            val containerRoot = containerItem as ConstraintLayout
            val item = containerItem.findViewById<ImageView>(R.id.image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerItem.resources.getResourceName(R.id.image)
                )
            val item2 = containerItem.findViewById<TextView>(R.id.title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerItem.resources.getResourceName(R.id.title)
                )
            return EnterPhoneBinding(
                view as ConstraintLayout,
                button,
                circularGradientProgressView,
                etMobileNumber,
                flBottom,
                ivBack,
                tvError,
                tvNotRightNow,
                tvTerms,
                ContainerItemBinding(
                    containerRoot,
                    containerRoot,
                    item,
                    item2,
                    0
                )
            )
        }
        // Reached only after a lookup in the block above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    val viewModel: EnterPhoneViewModel by viewModels()

    /**
     * Ids 4 and 5 send the terms and privacy spans to the EULA and privacy policy; the callback
     * only needs a context when it is clicked, not when the field is created.
     */
    private val termsSpan = SpanClickListener(EnterPhoneCallback(this, 4))

    private val privacySpan = SpanClickListener(EnterPhoneCallback(this, 5))

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.containerItem.root.setOnDebouncedClickListener(EnterPhoneCallback(this, 0))

        // Any edit clears the error state until the next send attempt reports again.
        binding.etMobileNumber.addTextChangedListener {
            setNumberValid(true)
        }
         binding.btnSendCode.setOnThrottledClickListener(EnterPhoneCallback(this, 1))
         binding.tvNotRightNow.setOnDebouncedClickListener(EnterPhoneCallback(this, 2))

         binding.ivBack.setOnDebouncedClickListener(EnterPhoneCallback(this, 3))
        // networkCountryIso is uppercased to match the keys of the countries map; a code not in
        // the map falls back to the first country, and a null code throws because of the !!
        // operator.
        val tm = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countriesMap = CountryCodes.lazyCountries.value
        val country =
            countriesMap
                .get(tm.networkCountryIso!!.uppercase(Locale.getDefault())) ?: CountryCodes.firstCountry()

        showCountry(country)

        // Both English phrases must appear literally in this string resource; if one is missing,
        // indexOf gives -1 and setSpan throws for a negative start.
        val text = getString(R.string.terms_privacy)
        val indexTermsOfUse = text.indexOf("Terms of Service");
        val indexPrivacyPolicy = text.indexOf("Privacy Policy");
        val spannable = SpannableString(text)
        // Terms of Service

        spannable.setSpan(
            termsSpan,
            indexTermsOfUse,
            indexTermsOfUse + "Terms of Service".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold Terms of Service
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            indexTermsOfUse,
            indexTermsOfUse + "Terms of Service".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Privacy Policy
        spannable.setSpan(
            privacySpan,
            indexPrivacyPolicy,
            indexPrivacyPolicy + "Privacy Policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold Privacy Policy
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            indexPrivacyPolicy,
            indexPrivacyPolicy + "Privacy Policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Both phrases get a click span, bold and the mango colour over the same range, so their
        // start and end must stay in step.
        spannable.setSpan(
            ForegroundColorSpan(this.requireContext().getColor(R.color.yellow_mango)),
            indexTermsOfUse,
            indexTermsOfUse + "Terms of Service".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(this.requireContext().getColor(R.color.yellow_mango)),
            indexPrivacyPolicy,
            indexPrivacyPolicy + "Privacy Policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply Text to TextView
        binding.tvTerms.setText(spannable)
        // LinkMovementMethod dispatches taps inside the text to ClickableSpan objects, and the
        // transparent highlight hides the tint it would otherwise draw on the tapped range.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTerms.highlightColor = Color.TRANSPARENT
        // A country picked in the picker comes back under the key result_country and replaces the
        // current one, updating dialCode for the next send.
        listenFragmentResult(this, "result_country") { country: Country ->
            showCountry(country)
        }
        // Actions reach handleAction from two sources: the view model data source observed for the
        // view lifecycle, and a flow collected through the activity.
        viewModel.getDataSource().asLiveData().observe(viewLifecycleOwner, ::handleAction)

        requireActivity().collectFlowWhenCreated(
            viewLifecycleOwner,
            listener = { handleAction(it) }
        )

    }

    /**
     * Only NumberResult changes the screen; any other action is ignored here.
     */
    private fun handleAction(action: EnterPhoneViewModel.Action) {
        if (action is NumberResult) {
            setNumberValid(action.isValid)
        }
    }

    /**
     * True hides the error text and puts the normal background back on both the number field and
     * the country container, so they always show the same state.
     */
    fun setNumberValid(isValid: Boolean) {
        binding.tvError.isVisible = !isValid

        // Keep in sync with `etMobileNumber`.
        val backgroundRes = if (isValid) {
            R.drawable.bg_active_edit_text_white
        } else {
            R.drawable.bg_red_stroke_stroke_rect_8_stroke
        }
        binding.etMobileNumber.background = requireContext().getDrawable(backgroundRes)
        binding.containerItem.container.background = requireContext().getDrawable(backgroundRes)
    }

    /**
     * A country whose dynamicText is 44 shows that in the title and sets dialCode to +44, which
     * the send callback puts before the typed digits.
     */
    fun showCountry(country: Country) {
        binding.containerItem.title.text = getString(
            R.string.logos_s_number,
            country.dynamicText
        )
        viewModel.dialCode = "+${country.dynamicText}"
        viewModel.countryCode = country.countryCode

        val context = requireContext()
        // Update country image view
        val countryCode = country.countryCode.lowercase()
        // Drawables are looked up by name, using the lowercased country code, and getIdentifier
        // returns 0 when no drawable has that name.
        val flagName = countryCode.lowercase(Locale.ENGLISH)
        // "do" is a Java keyword and cannot be a resource name
        val drawableId = context.resources.getIdentifier(
            if (flagName == "do") "do_" else flagName,
            "drawable",
            context.packageName
        )
        binding.containerItem.image.setImageResource(drawableId)
    }
    companion object {
        const val INDEX_ZERO = 0
    }
}
