/*
 * Carries the success outcome of CategoriesLoadResult: the screen stack, optional sign-up data,
 * map id and sensitivity params, the pricing-page flag, paid state and the paywall and screen
 * versions. Equality compares all eight fields, and hashCode folds the same eight, so equal
 * instances hash equally.
 */
package app.map.style

import app.billing.PaidState
import app.repository.PaywallVersion
import app.repository.ScreenVersion
import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData
import ui.sensitivity.AskSensitivityParams

class ResultState(
    val screenStack: ScreenStack,
    val signUpData: SignUpData?,
    val openPricingPage: Boolean,
    val paidStatus: PaidState,
    val paywallVersion: PaywallVersion,
    val mapId: String?,
    val sensitivityParams: AskSensitivityParams?,
    val screenVersion: ScreenVersion
) : CategoriesLoadResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResultState) {
            return false
        }
        if (this.screenStack != other.screenStack) {
            return false
        }
        if (this.signUpData != other.signUpData) {
            return false
        }
        if (this.openPricingPage != other.openPricingPage) {
            return false
        }
        if (this.paidStatus != other.paidStatus) {
            return false
        }
        if (this.paywallVersion != other.paywallVersion) {
            return false
        }
        if (this.mapId != other.mapId) {
            return false
        }
        if (this.sensitivityParams != other.sensitivityParams) {
            return false
        }
        if (this.screenVersion != other.screenVersion) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31, so screenStack's hash ends up multiplied seven times and
        // screenVersion's is added last, unmultiplied; Int arithmetic wraps on overflow. The
        // nullable signUpData, mapId and sensitivityParams add 0 when null, and openPricingPage
        // adds Boolean.hashCode, 1231 for true or 1237 for false.
        var buffer = this.screenStack.hashCode() * 31
        buffer = (buffer + (signUpData?.hashCode() ?: 0)) * 31
        buffer = (buffer + openPricingPage.hashCode()) * 31
        buffer = (paidStatus.hashCode() + buffer) * 31
        buffer = (paywallVersion.hashCode() + buffer) * 31
        buffer = (buffer + (mapId?.hashCode() ?: 0)) * 31
        buffer = (buffer + (sensitivityParams?.hashCode() ?: 0)) * 31
        return screenVersion.hashCode() + buffer
    }

    /**
     * Prints with a Result prefix rather than the class name.
     */
    override fun toString(): String {
        return "Result(screenStack=${this.screenStack}, signUpData=${this.signUpData}, openPricingPage=${this.openPricingPage}, " + "paidStatus=${this.paidStatus}, paywallVersion=${this.paywallVersion}, mapId=${this.mapId}, " + "sensitivityParams=${this.sensitivityParams}, screenVersion=${this.screenVersion})"
    }
}
