package com.steps.app.steps.v3.ui.scenes.auth.welcome

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

/**
 * The onboarding screens. Their view models outlive the activity until cleanViewModel drops
 * them, as the welcome flow does before a pricing screen opens.
 */
class OnBoardingActivity : AppCompatActivity() {
    override val viewModelStore: ViewModelStore
        get() = onboardingViewModels

    companion object {
        private val onboardingViewModels = ViewModelStore()

        fun cleanViewModel() {
            onboardingViewModels.clear()
        }
    }
}
