package app.map.viewmodel

// Its callback methods (the map updates' item click, the map's confirm, the token task and
// the rendered-features query) and the library kinds merged into it are kept out of the build: see
// the README, "Sources kept out". The share row under the map reads `first` and `second`.
/**
 * One class serves many single-method callback interfaces. `kind` picks the branch inside methods
 * that serve more than one use, and `first`/`second` hold the captured values, cast per branch. A
 * `kind` that doesn't match the captured types fails with ClassCastException.
 */
class CallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {
}
