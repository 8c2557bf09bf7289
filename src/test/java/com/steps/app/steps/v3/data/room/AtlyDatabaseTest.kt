/*
 * Builds the app's Room database on Robolectric's application context with AtlyQueries.migration
 * added, then writes rows through the category, map and search DAOs and reads them back. Rows are
 * read back by key, by flag, or by a list of ids. JUnit makes a new test instance for each test,
 * so each test builds its own db field, and close runs after every test. The checks compare whole
 * Room objects with assertEquals, so they rely on those types' equals.
 */
package com.steps.app.steps.v3.data.room

import androidx.room.CoroutinesRoom
import androidx.room.Room
import app.pincard.dao.AtlyQueries
import app.pincard.dao.DaoCallable
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.data.model.room.SearchRoom
import com.steps.app.steps.v3.data.model.room.StMapRoom
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room cache as the database is built at start. */
@RunWith(RobolectricTestRunner::class)
class AtlyDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AtlyDatabase::class.java, "atly-room")
        .addMigrations(AtlyQueries.migration)
        .build()

    /**
     * Closes the database built for this test instance, so the next test's build does not share
     * open handles with it.
     */
    @After
    fun close() = db.close()

    /** J86: the category tree is stored in categories_table and read back. */
    @Test
    fun categoriesAreStoredAndRead() = runBlocking {
        val dao = db.getCategoriesDao()
        val gluten = CategoriesRoom("gf", "Gluten free", "🍞", true, listOf("bakery", "pizza"), displayOnHomeScreen = true, homeScreenPriority = 2)
        val dairy = CategoriesRoom("df", "Dairy free", "🥛", true, emptyList(), displayOnHomeScreen = true, homeScreenPriority = 1)
        // The third category is built without displayOnHomeScreen = true, so it exists in the
        // table but must not reach the home-screen list.
        dao.insertCategories(listOf(gluten, dairy, CategoriesRoom("x", "Hidden", "", false)))

        assertEquals(gluten, dao.findCategory("gf"))
        // Gluten was inserted first, but dairy (priority 1) is expected before gluten (priority
        // 2). This proves the query orders by homeScreenPriority ascending and drops the row not
        // shown on the home screen.
        assertEquals(listOf(dairy, gluten), dao.findHomeScreenCategories())
    }

    /** A map fetched once is kept in map_table and read back whole. */
    @Test
    fun mapIsStoredAndRead() = runBlocking {
        val map = StMapRoom("m1", 5L, "Cafes", listOf("coffee"), stepsCount = 3, membersCount = 7, isPremium = true, subscriptionProductIds = listOf("p1"))
        db.getMapDao().saveMap(map, true)
        assertEquals(map, db.getMapDao().loadMapById("m1"))
        // The unknown id "none" yields no entry, so a batch load drops missing ids rather than
        // returning nulls for them.
        assertEquals(listOf(map), db.getMapDao().loadMapsByIds(listOf("m1", "none")))
    }

    /** Saved searches come back as recent ones, or in their map's history. */
    @Test
    fun searchHistoryIsListed() = runBlocking {
        val dao = db.getSearchDao()
        val recent = SearchRoom("s1", searchTitle = "pizza", history = true, historyTime = 2L)
        val inMap = SearchRoom("s2", searchTitle = "bakery", historyTime = 3L, mapHistoryId = "m1")
        // Each search is written inside a Room transaction (the true argument) by running a
        // DaoCallable on the DAO's own database.
        listOf(recent, inMap).forEach { CoroutinesRoom.execute(dao.database, true, DaoCallable(7, dao, it)) }

        // Only s1 has history = true, so only it counts as recent. s2 is reachable only through
        // its mapHistoryId.
        assertEquals(listOf("s1"), dao.getAllRecentSearches().map { it.searchId })
        assertEquals(listOf("s2"), dao.getSearchHistoryByMapHistoryId("m1").map { it.searchId })
    }
}
