/*
 * Holds a post menu's state: LiveData for the option list and for the chosen action, plus a
 * lateinit listener that must be set before it is read.
 */
package com.steps.app.steps.v3.ui.scenes.post.postMenu

import androidx.lifecycle.MutableLiveData
import app.sheet2.BaseViewModel
import menuui.PostMenuListener
import repository.UserRepository

class PostMenuViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel() {
    val menuLiveData = MutableLiveData<List<MenuOption>>()
    val actionLiveData = MutableLiveData<ActionableMenuEvent>()

    private lateinit var listener: PostMenuListener
}
