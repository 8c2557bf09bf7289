/*
 * Effect carrying a ReturnPostResult, which the ViewModel's work observers send on success.
 */
package app.createpost

data class ReturnResultEffect(
        val model: ReturnPostResult
): PostProfileState() {
        override fun toString() = "ReturnResultToFragment(model=$model)"
}
