/*
 * Forwards every stored field to the remote API's getAreaInfo call and returns that call's result
 * as it is.
 */
package app.repository

class SubmitRequest(
  val remoteDataStore: SearchRepository,
  val baseUrl: String,
  val token: String,
  val userId: String,
  val title: String,
  val description: String,
  val mediaType: String,
) {
    suspend operator fun invoke() = remoteDataStore.api.getAreaInfo(
        baseUrl = baseUrl,
        token = token,
        userId=userId,
        title=title,
        description=description,
        mediaType = mediaType
    )
}
