package recommendation

import javax.inject.Inject

/**
 * Recommendation work shared by the step screens' view models, which take it from the view-model
 * component.
 */
class RecommendationInteractor @Inject constructor()
