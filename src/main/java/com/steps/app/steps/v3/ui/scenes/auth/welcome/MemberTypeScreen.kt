/*
 * Shows a list dialog of two plan types and hands the chosen one to selectedListener, which the
 * caller sets. With no listener, a tap only closes the dialog.
 */
package com.steps.app.steps.v3.ui.scenes.auth.welcome

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks for the member type: a free trial or a plan. */
class MemberTypeScreen : DialogFragment() {
    var selectedListener: OnSelectedListener? = null

    interface OnSelectedListener {
        fun onItemSelected(planType: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // which is the tapped row's index into planTypes, so row 0 gives FREE_TRIAL.
        val planTypes = arrayOf(PlanType.FREE_TRIAL, PlanType.PLAN_SELECTION)
        return AlertDialog.Builder(requireContext())
            .setItems(planTypes) { _, which -> selectedListener?.onItemSelected(planTypes[which]) }
            .create()
    }
}
