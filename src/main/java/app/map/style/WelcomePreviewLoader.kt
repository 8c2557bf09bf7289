/*
 * Tells the feature-flag gate, through applyFeatureFlag, whether the sign-up data carried a
 * welcome preview.
 */
package app.map.style

import com.steps.app.steps.v3.ui.model.preview.WelcomePreview

internal suspend fun loadWelcomePreview(viewModel: CategoriesViewModel, preview: WelcomePreview?) {
    viewModel.categoryEvents.applyFeatureFlag(preview != null)
}
