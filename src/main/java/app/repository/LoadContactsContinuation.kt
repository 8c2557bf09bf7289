package app.repository

/**
 * Reads stored device contacts from contactsDao and converts each one to its model.
 */
private suspend fun ContactsSyncRepository.loadContactsContinuation() =
    contactsDao.getDeviceContacts()
        .map { it.toModel() }
