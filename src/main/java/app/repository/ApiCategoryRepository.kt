/*
 * Serves category data by handing each request to a separate action or loader object that receives
 * this repository. Those objects reach the API, DAO, preferences, analytics and Firestore through
 * its public fields. Only fetchCategories adds handling of its own: it switches to ioDispatcher
 * and turns failures into a result.
 */
package app.repository

import analytics.MixpanelHelper
import app.auth2.SafeApiCaller
import errorhandling.ErrorManager
import app.firebase.FirestoreSource
import app.pincard.dao.CategoriesDao
import app.preferences.PreferencesHelper
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import models.CategoriesRepository
import network.api.StepsApi

class ApiCategoryRepository(
	val api: StepsApi,
	val safeApiCall: SafeApiCaller,
	val categoriesDao: CategoriesDao,
	val preferencesHelper: PreferencesHelper,
	val mixpanelHelper: MixpanelHelper,
	override val ioDispatcher: CoroutineDispatcher,
	val firestore: FirestoreSource,
	val defaultDispatcher: CoroutineDispatcher,
	private val errorManager: ErrorManager,
) : CategoriesRepository {

	override suspend fun getCategories() = GetMainCategoriesAction(this)()

	override suspend fun getCategory(id: String) = GetCategoryAction(this, id)()

	override suspend fun getSubCategories(id: String) = GetSubCategoriesAction(this, id)()

	override suspend fun runInTransaction() = CategoriesLoader(this).load()

	override suspend fun getFollowFriends() = SetFollowFriendsLambda(this)()

	/**
	 * The syncing runs on ioDispatcher. Every Throwable it raises, except cancellation, is
	 * returned as a GenericError instead of being thrown.
	 */
	override suspend fun fetchCategories(): ResultWrapper<Any?> =
		try {
			withContext(ioDispatcher) { CategoriesSyncer(this@ApiCategoryRepository)() }
		} catch (e: CancellationException) {
			// Cancellation must propagate so the coroutine still stops; the Throwable branch below
			// would otherwise absorb it.
			throw e
		} catch (e: Throwable) {
			// The cast requires errorManager to be an ErrorManagerImpl; any other implementation
			// makes this branch throw ClassCastException instead of returning an error.
			ResultWrapper.GenericError((errorManager as ErrorManagerImpl).toAppError("", e))
		}
}
