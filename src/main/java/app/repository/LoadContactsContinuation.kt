/*
 * Reads cached device contacts from contactsDao, mapping each to its model.
 */
package app.repository

suspend fun ContactsSyncRepository.loadCachedContacts() =
    contactsDao.getDeviceContacts()
        .map { it.toModel() }
