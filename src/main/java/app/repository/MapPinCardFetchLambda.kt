/*
 * Requests a location pin card by card, category and section id, and forwards the nullable label,
 * image URL and description; MapPinCardLoadLambda runs it through safeCall.
 */
package app.repository

internal class MapPinCardFetchLambda(
    private val repository: SearchRepository,
    private val cardId: String,
    private val categoryId: String,
    private val sectionId: String,
    private val label: String?,
    private val imageUrl: String?,
    private val description: String?
) {
    suspend operator fun invoke() = repository.api.getLocationPinCard(
        cardId,
        categoryId,
        sectionId,
        label,
        imageUrl,
        description
    )
}
