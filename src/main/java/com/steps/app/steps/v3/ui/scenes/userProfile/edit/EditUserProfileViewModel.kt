/*
 * Backs the edit-profile screen. It starts from an empty EditProfileState, then either posts
 * UserMissing when there is no current user id or loads the user from the remote source, passing
 * success and error to EditProfileCallback. initialChanges and pendingChanges hold the loaded
 * values and the edited ones, which canSave compares.
 */
package com.steps.app.steps.v3.ui.scenes.userProfile.edit

import com.steps.app.steps.v3.domain.model.user.UserChanges

import editprofile.EditProfileCallback
import editprofile.EditProfileState
import editprofile.UserMissing

import repository.AttachmentRepository
import repository.MediaStorageRepository
import repository.UserRepository

import base.BaseStateViewModel

import oq.i_2

import remote.UserRemoteSource

import rx.RxSchedulers

import data.CurrentUserProvider

class EditUserProfileViewModel(
    userRepo               : UserRepository,
    private val attachmentRepo  : AttachmentRepository,
    private val mediaStorageRepository: MediaStorageRepository
    ) : BaseStateViewModel() {

    internal var                  initialChanges : UserChanges? = null
    internal var                  pendingChanges : UserChanges? = null

    init {
        setState(EditProfileState("", "", "", "", null, null, 0, 100, false, false))
        val provider = userRepo as CurrentUserProvider
        if (provider.currentUser()?.id == null) {
            postState(UserMissing)
        } else {
            val observer = i_2(0, EditProfileCallback(this, 0), EditProfileCallback(this, 1))
            (provider.remoteSource as UserRemoteSource).loadUser()
                .j(RxSchedulers.io)
                .g(RxSchedulers.main)
                .h(observer)
            addDisposable(observer)
        }
    }

    /**
     * False when nothing changed, including when both are null. Otherwise true only if the pending
     * first and last names are both non-empty, so a null pendingChanges also gives false.
     */
    fun canSave(): Boolean = (initialChanges == pendingChanges).takeIf { !it }
        ?.let { !pendingChanges?.firstName.isNullOrEmpty() && !pendingChanges?.lastName.isNullOrEmpty() } ?: false
}
