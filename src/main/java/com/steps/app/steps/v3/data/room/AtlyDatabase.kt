/*
 * Declares the Room database as an abstract class whose seven abstract getters each expose one
 * DAO; AtlyDatabase_Impl supplies them, creating each DAO on first request and returning that same
 * instance afterwards.
 */
package com.steps.app.steps.v3.data.room

import androidx.room.RoomDatabase
import app.pincard.dao.CategoriesDao
import app.pincard.dao.ContactsDao
import app.pincard.dao.MapDao
import app.pincard.dao.MapDaoProvider
import app.pincard.dao.PinCardDao
import app.pincard.dao.PlaceDao
import app.pincard.dao.RecommendationDao

abstract class AtlyDatabase : RoomDatabase() {
    abstract fun getMapDao(): MapDao
    abstract fun getPlaceDao(): PlaceDao
    abstract fun getPinCardDao(): PinCardDao
    abstract fun getCategoriesDao(): CategoriesDao
    abstract fun getSearchDao(): RecommendationDao
    abstract fun getContactsDao(): ContactsDao
    abstract fun getUserDao(): MapDaoProvider
}
