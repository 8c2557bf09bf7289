/*
 * Turns an integer id into one action on the phone entry screen, so the fragment can give each
 * listener a Function0. Id 0 opens the country picker, 1 checks the number, 2 logs a not-now event
 * and closes, 3 closes, 4 opens the EULA and any other id opens the privacy policy.
 */
package enterphone

import app.country.CountryPickerFragment
import app.links.openEula
import app.links.openPrivacyPolicy
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class EnterPhoneCallback(private val fragment: EnterPhoneFragment, private val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> with(fragment) {
                navigator.showFragment(CountryPickerFragment(), parentFragmentManager)
            }
            1 -> with(fragment) {
                val viewModel = viewModel
                val number = binding.etMobileNumber.text.toString()
                val phoneNumber = viewModel.dialCode + number
                var isValid = false
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    val parsed = phoneUtil.parse(phoneNumber, Locale.getDefault().country)
                    // Valid only for a mobile number whose parsed national number equals the typed
                    // text exactly, so typing 740 012 3456 fails because nationalNumber has no
                    // spaces; a parse exception leaves it false.
                    if (phoneUtil.getNumberType(parsed) == PhoneNumberUtil.PhoneNumberType.MOBILE && number == parsed.nationalNumber.toString()) {
                        isValid = true
                    }

                } catch (e: Exception) { }
                // The send-code event is logged only when valid, but a NumberResult goes out
                // either way so the screen can show or clear the error.
                if (isValid) viewModel.sendCodeCoroutine()
                viewModel.sendAction(NumberResult(isValid))
            }
            2 -> with(fragment) {
                viewModel.notNowCoroutine()
                closeFragment()
            }
            3 -> fragment
                .closeFragment()
            4 -> fragment
                .requireContext()
                .openEula()
            else -> fragment
                .requireContext()
                .openPrivacyPolicy()
        }
    }
}
