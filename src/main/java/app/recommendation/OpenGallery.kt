/*
 * Action that opens the gallery with these attachment ids preselected.
 */
package app.recommendation

data class OpenGallery(val selectedAttachmentIds: List<Long>): RecommendAction()
