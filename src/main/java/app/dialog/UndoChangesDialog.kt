/*
 * Shows a confirmation dialog that cannot be cancelled by back press or outside touch, built on a
 * layout bound by hand. inflateBinding checks each required child view in turn and fails on the
 * first one missing. onViewCreated attaches two DialogClickListener instances. Mode 0 triggers a
 * back press on the activity of listener.owner and then dismisses the dialog. Mode 1 only
 * dismisses it. Because listener is lateinit, it has to be set before a mode 0 click happens.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.sheet2.BaseBindingDialog
import app.sheet2.ScreenName
import app.binding.ConstraintTextsBinding
import app.callback.ErrorSink
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Confirmation dialog with two buttons.
 */
@ScreenName(name = "UndoChangesConfirmDialog")
class UndoChangesDialog : BaseBindingDialog<ConstraintTextsBinding>() {

    /**
     * Read only on the mode 0 click path, where its owner is cast to Fragment. Reading it before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ErrorSink

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintTextsBinding {
        val root = inflater.inflate(2131558724, container, false)
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // error at the end names that view's resource.
        var id = 2131362884
        val titleView = ViewBindings.findChildViewById<TextView>(root, 2131362884)
        if (titleView != null) {
            id = 2131362886
            val subtitleView =
                ViewBindings.findChildViewById<TextView>(root, 2131362886)
            if (subtitleView != null) {
                id = 2131362923
                val positiveButton =
                    ViewBindings.findChildViewById<TextView>(root, 2131362923)
                if (positiveButton != null) {
                    id = 2131363013
                    val negativeButton =
                        ViewBindings.findChildViewById<TextView>(root, 2131363013)
                    if (negativeButton != null) {
                        id = 2131363069
                        val spaceView = ViewBindings.findChildViewById<View>(root, 2131363069)
                        if (spaceView != null) {
                            id = 2131363070
                            val buttonSpaceView =
                                ViewBindings.findChildViewById<View>(root, 2131363070)
                            if (buttonSpaceView != null) {
                                // Reached only when all six lookups succeed. The two spacer views
                                // are checked for presence but are not kept in the binding.
                                return ConstraintTextsBinding(
                                    root as ConstraintLayout,
                                    subtitleView,
                                    positiveButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if the third lookup fails, id still
        // holds the third ID and that resource name goes into the message.
        val resName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so it is already in place when the dialog is
        // created later.
        setStyle(STYLE_NO_TITLE, 2131952005)
        super.onCreate(savedInstanceState)
        // With this set, only the two click handlers can close the dialog.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            // The flag is added only when both the dialog and its window exist; otherwise nothing
            // happens.
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // titleView uses mode 0 (back press, then dismiss) and subtitleView uses mode 1 (dismiss
        // only).
        binding!!.titleView.setOnClickListener(
            DialogClickListener(
                this,
                0
            )
        )
        binding!!.subtitleView.setOnClickListener(
            DialogClickListener(
                this,
                1
            )
        )
    }
}
