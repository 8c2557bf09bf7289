/*
 * Forwards ten string fields, title through website, to the search API's searchByContext call and
 * returns its result.
 */
package app.repository

class UpdateProfileAction(
    private val repository: SearchRepository,
    private val title: String,
    private val description: String,
    private val address: String,
    private val city: String,
    private val region: String,
    private val postalCode: String,
    private val country: String,
    private val phone: String,
    private val email: String,
    private val website: String
) {
    /**
     * All ten arguments are plain strings, so the compiler will not catch two swapped ones; keep
     * this order aligned with searchByContext.
     */
    suspend operator fun invoke() =
        repository.api.searchByContext(
            title,
            description,
            address,
            city,
            region,
            postalCode,
            country,
            phone,
            email,
            website
        )
}
