/*
 * Reads all documents of the Firestore collection "categories_prod", decodes each through JSON
 * into a CategoriesResponse and maps it via toRoom and toModel into the returned list, in snapshot
 * order.
 */
package app.firebase

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.steps.app.steps.v3.data.model.apiResponse.CategoriesResponse
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.encodeToJsonElement

class CategoriesLoader internal constructor(private val source: FirestoreSource) {

    suspend fun load(): ArrayList<Categories> {
        val result = ArrayList<Categories>()
        try {
            val snapshot: QuerySnapshot =
                source.firestore.collection("categories_prod").get().await()
            for (category in snapshot.documents) {
                // Document data goes through JSON to reuse the response serializer.
                val categoryData = source.json.encodeToJsonElement(category.data)

                val response = source.json.decodeFromJsonElement(CategoriesResponse.serializer(), categoryData)
                result.add(response.toRoom().toModel())
            }
        } catch (e: FirebaseFirestoreException) {
            // The converted error is not thrown, so the list built before the failure, possibly
            // empty, is still returned. Decoding errors are not caught here.
            source.errorManager.toAppError("", e)
        }
        return result
    }
}
