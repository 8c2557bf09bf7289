/*
 * Immutable screen state: list rows plus flags for the done button and loading.
 */
package app.tags

data class TagsState(
  val items: List<ResourceIdHolder>,
  val isDoneEnabled: Boolean,
  val isLoading: Boolean
)
