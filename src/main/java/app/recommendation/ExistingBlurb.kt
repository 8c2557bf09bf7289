/*
 * Action carrying blurb text that the sheet puts into its input.
 */
package app.recommendation

data class ExistingBlurb(val blurb: String) : RecommendAction()
