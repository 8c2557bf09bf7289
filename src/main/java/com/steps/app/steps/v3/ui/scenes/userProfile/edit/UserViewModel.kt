/*
 * Exposes four one-shot EventLiveData streams for user data, upload state, progress and messages;
 * this class body only declares them and the injected dependencies.
 */
package com.steps.app.steps.v3.ui.scenes.userProfile.edit

import userdata.UserLocalSource

import livedata.EventLiveData

import work.WorkManagerScheduler

import repository.AttachmentRepository
import repository.MediaStorageRepository

import base.BaseViewModel

class UserViewModel(
    private val attachmentRepository: AttachmentRepository,
    userLocalSource: UserLocalSource,
    private val mediaStorageRepository: MediaStorageRepository,
    private val workManager: WorkManagerScheduler
) : BaseViewModel(0) {

    /**
     * The first three carry non-null values; only messages accepts null.
     */
    val userData: EventLiveData<Any> = EventLiveData()

    val uploadState: EventLiveData<Any> = EventLiveData()

    val progressState: EventLiveData<Any> = EventLiveData()

    val messages: EventLiveData<Any?> = EventLiveData()

}
