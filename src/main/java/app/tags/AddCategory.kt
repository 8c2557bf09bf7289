/*
 * A tag action that carries a map id and an onboarding flag.
 */
package app.tags

data class AddCategory(
    val mapId: String,
    val onBoarding: Boolean,
) : TagAction()
