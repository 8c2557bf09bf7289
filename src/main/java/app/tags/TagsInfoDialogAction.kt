/*
 * Zero-argument callback for the tags info dialog that sends its fragment result and dismisses it.
 */
package app.tags

import android.os.Parcelable
import androidx.core.os.bundleOf

// kind 0 sends the close result, any other kind sends the done result
class TagsInfoDialogAction(
  val owner: TagsInfoDialogFragment,
  val kind: Int
) : () -> Unit {

  override fun invoke() {
    when (this.kind) {
      0 -> {
        this.owner.sendCloseResult()
      }

      else -> {
        val args = this.owner.arguments?.getParcelable<Parcelable>("ARGS") as? TagInfoArgs
        // Without readable TagInfoArgs no result is sent, but the dialog is still dismissed.
        if (args != null) {
          val bundle = bundleOf("ID" to args.id, "KEY_ACTION" to "ACTION_DONE")
          this.owner.parentFragmentManager.setFragmentResult(args.resultKey, bundle)
        }
        this.owner.dismiss()
      }
    }
  }
}
