package map.events

/**
 * A step as its analytics events name it: SaveStepProfileCoroutine builds it for the step's
 * highlight, StepHighlightEvent sends its name and id. (ProductBuilder.java beside it, Play
 * Billing's product builder under the same name, stays out of the build.)
 */
class ProductBuilder(
    val productName: String?,
    val productId: String?,
    val latitude: Double?,
    val longitude: Double?,
)
