/*
 * Holds the data a post-creation screen shares: the post model, the user and media repositories,
 * and app events, on top of the base view model.
 */
package com.steps.app.steps.v3.ui.scenes.createPost.viewModel

import com.steps.app.steps.v3.domain.model.postCreation.CreatePostModel

import events.AppEvents

import repository.MediaRepository
import repository.UserRepository

import app.sheet2.BaseViewModel

internal class CreatePostActivityViewModel(

    val createPostModel: CreatePostModel,
    val userRepository: UserRepository,
    val mediaRepository: MediaRepository,
    val events: AppEvents,

) : BaseViewModel()
