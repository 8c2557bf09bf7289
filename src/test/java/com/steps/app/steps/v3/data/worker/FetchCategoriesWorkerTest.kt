/*
 * Seeds one category in the stub server, runs FetchCategoriesWorker, then reads the categories
 * back through the app's repository. A passing test shows the worker copied the server's tree into
 * local storage.
 */
package com.steps.app.steps.v3.data.worker

import androidx.work.ListenableWorker
import app.repository.ApiCategoryRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J86: FetchCategoriesWorker refreshes the server's category tree into Room's categories_table. */
@RunWith(RobolectricTestRunner::class)
class FetchCategoriesWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun categoriesReachTheRoomTable() {
        // One main category is seeded before the run. This test does not sign in.
        StepsApiServer.start().store.table("categories").add("category_id" to "FOOD", "name" to "Food", "is_main_category" to true)

        assertTrue(AppStart.runWorker(FetchCategoriesWorker::class.java) is ListenableWorker.Result.Success)
        val categories = AppStart.component.categoriesRepositoryProvider.get() as ApiCategoryRepository
        // The repository comes from the app's component and is cast to ApiCategoryRepository.
        // getCategories suspends, so it runs inside runBlocking.
        assertEquals(listOf("Food"), runBlocking { categories.getCategories() }.map { it.name })
    }
}
