/*
 * Runs a contacts import through ContactsRepositoryImpl.importContacts and always finishes with
 * success.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import contacts.ContactsImportConfig
import repository.ContactsRepository
import repositoryimpl.ContactsRepositoryImpl

class ImportContactsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val contactsRepository: ContactsRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            (contactsRepository as ContactsRepositoryImpl).also {
                it.importContacts()
            }
        } catch (e: Exception) {
            // An exception from the import is swallowed and still reported as success, so
            // WorkManager does not retry this work.
            return Result.success()
        }

        return Result.success()
    }

    companion object {
        private val defaultConfig = ContactsImportConfig(
            arrowCount = 8,
            timesAttempted = 0
        )
    }

}
