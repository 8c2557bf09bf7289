package app.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [text] in a short toast over this fragment's screen. */
fun Fragment.showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
