/*
 * Watches the six code boxes, with kind 0 to 5 selecting the box. Only afterTextChanged acts.
 * Non-blank text moves focus to the next box and blank text moves it back to the previous one; the
 * first box only moves forward and the last only moves back. In every case the box's text is
 * stored in the matching codeDigits field.
 */
package app.verification

import android.text.Editable
import android.text.TextWatcher

class DigitTextWatcher(
    private val fragment: ConfirmCodeFragment,
    private val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // The first box has no previous box, so clearing it leaves focus in place.
                if (!s.isNullOrBlank()) {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeSecond.requestFocus()
                }
                // The whole box text is stored, with null stored as an empty string.
                fragment.viewModel.codeDigits.first =
                    (s?.toString() ?: "")
            }

            1 -> {
                if (!s.isNullOrBlank()) {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeThird.requestFocus()
                } else {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeFirst.requestFocus()
                }
                fragment.viewModel.codeDigits.second =
                    (s?.toString() ?: "")
            }

            2 -> {
                if (!s.isNullOrBlank()) {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeFourth.requestFocus()
                } else {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeSecond.requestFocus()
                }
                fragment.viewModel.codeDigits.third =
                    (s?.toString() ?: "")
            }

            3 -> {
                if (!s.isNullOrBlank()) {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeFifth.requestFocus()
                } else {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeThird.requestFocus()
                }
                fragment.viewModel.codeDigits.fourth =
                    (s?.toString() ?: "")
            }

            4 -> {
                if (!s.isNullOrBlank()) {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeSix.requestFocus()
                } else {
                    ConfirmCodeFragment.requireBinding(fragment).etCodeFourth.requestFocus()
                }
                fragment.viewModel.codeDigits.fifth =
                    (s?.toString() ?: "")
            }

            else -> {
                // Last digit.
                if (s.isNullOrBlank()) {
                    // The last box has no next box, so typing keeps focus here and only clearing
                    // moves back to the fifth.
                    ConfirmCodeFragment.requireBinding(fragment).etCodeFifth.requestFocus()
                }
                fragment.viewModel.codeDigits.six =
                    (s?.toString() ?: "")
            }
        }
    }
}
