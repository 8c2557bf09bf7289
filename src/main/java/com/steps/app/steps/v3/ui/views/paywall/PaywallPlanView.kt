/*
 * A paywall card for one subscription offer. The constructor inflates the layout and binds its six
 * required child views. bindPlan stores an OfferDetail, sets its texts and click handling, and
 * then applies updateSelection, which swaps the background, the check icon and the header
 * visibility. setupPrice reads the stored plan, so it should follow bindPlan. Before that, plan
 * holds the constructor's default OfferDetail(0L, "year").
 */
package com.steps.app.steps.v3.ui.views.paywall

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.OfferDetail
import com.steps.app.steps.R
import contextres.ContextColors
import app.ui.lambda.DispatchingAction
import inflation.inflaterFor
import planbinding.PaywallPlanBinding
import app.map.screen.ScreenActionHandler
import viewext.onDebounceClick
import viewlookup.ViewFinder

class PaywallPlanView : ConstraintLayout {

    @JvmField
    val binding: PaywallPlanBinding

    @JvmField
    var plan: OfferDetail

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflaterFor(context).inflate(R.layout.view_paywall_plan, this)
        // Tracks the id of the view being looked up so a missing one can be reported.
        var missingId = R.id.icon
        // Each lookup leaves run with null when its view is missing, and missingId keeps the id
        // that failed. For example, if label is absent, missingId stays R.id.label and the
        // exception below names that id.
        val views = run {
            val icon = ViewFinder.find(this, R.id.icon) as AppCompatImageView? ?: return@run null
            missingId = R.id.llSelectedHeader
            val header = ViewFinder.find(this, R.id.llSelectedHeader) as ConstraintLayout? ?: return@run null
            missingId = R.id.label
            val label = ViewFinder.find(this, R.id.label) as TextView? ?: return@run null
            missingId = R.id.price
            val price = ViewFinder.find(this, R.id.price) as TextView? ?: return@run null
            missingId = R.id.tvSelectedPlanSubtitle
            val subtitle = ViewFinder.find(this, R.id.tvSelectedPlanSubtitle) as TextView? ?: return@run null
            missingId = R.id.title
            val title = ViewFinder.find(this, R.id.title) as TextView? ?: return@run null
            PaywallPlanBinding(this, icon, header, label, price, subtitle, title)
        }
        // Failing here keeps binding non-null for every later method.
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        plan = OfferDetail(0L, "year")
    }

    /**
     * Title and label come from a pair chosen by plan kind: monthly first, then lifetime, else the
     * 6-month title with the yearly or 6-month description. A plan flagged both monthly and
     * lifetime gets the monthly texts because monthly is checked first.
     */
    fun bindPlan(type: OfferDetail, onClick: ScreenActionHandler, isSelected: Boolean) {
        plan = type
        binding.root.onDebounceClick(DispatchingAction(15, onClick, this))
        val planTitle = when {
            plan.isMonthly -> R.string.paywall_monthly_description to R.string.paywall_monthly_title
            plan.isGlutenFreeLifetime -> R.string.paywall_notif_description to R.string.paywall_notif_title
            else -> (if (plan.isYearly) R.string.paywall_yearly_description else R.string.paywall_6month_description) to R.string.paywall_6month_title
        }
        // Lifetime plans center the title and hide the subtitle. Other plans align it to the start
        // and show the subtitle.
        val isLifetime = plan.isGlutenFreeLifetime
        binding.title.run {
            gravity = if (isLifetime) {
                Gravity.CENTER
            } else {
                Gravity.START
            }
            binding.tvSelectedPlanSubtitle.visibility = if (isLifetime) View.GONE else View.VISIBLE
        }
        binding.title.text = context.getString(planTitle.second)
        binding.label.text = context.getString(planTitle.first)
        // Selection styling is applied on every bind, so rebinding with false clears an earlier
        // selected look.
        updateSelection(isSelected)
    }

    fun updateSelection(selected: Boolean) {
        val headColor = if (selected) {
            R.drawable.paywall_plan_selected_bg
        } else {
            R.drawable.paywall_plan_bg
        }
        val iconSrc = if (selected) {
            R.drawable.ic_check_path
        } else {
            R.drawable.ic_uncheck_path
        }
        binding.icon.setImageDrawable(ContextColors.getDrawable(context, iconSrc))
        binding.root.setBackgroundResource(headColor)
        binding.llSelectedHeader.visibility = if (selected) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Only monthly plans are formatted through the per-month string, and other prices are shown as
     * given. Because the check uses the stored plan, calling this before bindPlan formats against
     * the default plan.
     */
    fun setupPrice(price: String) {
        val priceText = if (plan.isMonthly) context.getString(R.string.paywall_12_per_month, price) else price
        binding.price.text = priceText
    }

    companion object {
        const val defaultValue = 0
    }
}
