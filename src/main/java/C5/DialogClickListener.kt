package C5

import app.location2.ResultListener

/** Told whether the user approved a permission rationale dialog. */
fun interface DialogClickListener : ResultListener {
    fun onDialogClick(approved: Boolean)

    override fun onResult(result: Boolean) = onDialogClick(result)
}
