/*
 * A no-argument function whose behaviour depends on which constructor built it. One variant shows
 * a text snackbar on the home fragment. The other builds an array of object-kind serial
 * descriptors. Both variants use the same three fields with different meanings, and invoke casts
 * the fields back to the types that variant stored.
 */
package app.explore.model

import android.view.View
import app.snackbar.SnackbarUtils
import app.ui.dialog.TextOnlyItem
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

class ShowMessageOrDescriptors : () -> Any {
    // 0 shows a message on the fragment, 1 builds the element descriptors
    private val variant: Int
    /**
     * This is the descriptor count in variant 1 and the string resource id in variant 0.
     */
    private val number: Int
    private val primary: Any
    private val secondary: Any?

    constructor(count: Int, serialName: String, descriptor: mf.u_2) {
        variant = 1
        number = count
        primary = serialName
        secondary = descriptor
    }

    constructor(fragment: HomeFragment, testTagResId: Int, anchorView: View?) {
        variant = 0
        primary = fragment
        number = testTagResId
        secondary = anchorView
    }

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val fragment = primary as HomeFragment
                val type = fragment.getString(number)
                val item = TextOnlyItem(type, TextOnlyItem.defaultMargins)
                // When the constructor was given a null anchor, the snackbar attaches to the
                // fragment's binding root.
                val anchor = secondary as View? ?: fragment.binding.root
                SnackbarUtils.show(item, anchor)
                Unit
            }
            else -> {
                val count = number
                // This builds count entries, and the name for entry i is the serial name, a dot,
                // then e[i] of the descriptor, so e must hold at least count entries.
                Array(count) { i ->
                    A7.a_2.j(
                        (primary as String) + "." + (secondary as mf.u_2).e[i],
                        StructureKind.OBJECT,
                        emptyArray<SerialDescriptor>(),
                        kf.j_2.w
                    )
                }
            }
        }
    }
}
