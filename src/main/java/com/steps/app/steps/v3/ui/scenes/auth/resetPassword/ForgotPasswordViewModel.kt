/*
 * Sends a password-reset request straight through the repository's api and reports progress on one
 * event stream. On success, observers get the response and then the email, in that order. On
 * failure, they get the error.
 */
package com.steps.app.steps.v3.ui.scenes.auth.resetPassword

import com.steps.app.steps.v3.domain.model.request.ForgetPasswordModel
import gk.LoginEvents
import hp.RxSchedulers
import io.reactivex.disposables.Disposable
import ip.EventLiveData
import lk.AuthRepository
import app.sheet2.BaseViewModel
import zi.AuthRepositoryImpl

class ForgotPasswordViewModel(
    private val authRepository: AuthRepository,
    private val loginEvents: LoginEvents
) : BaseViewModel() {

    val disposables = EventLiveData()
    private var resetDisposable: Disposable? = null

    fun sendResetEmail(email: String) {
        // Cancels any earlier request so that only the latest one posts events.
        resetDisposable?.dispose()
        val model = ForgetPasswordModel(email)
        // Requires the injected repository to be an AuthRepositoryImpl, because the call goes
        // directly to its api.
        val repository = authRepository as AuthRepositoryImpl
        val disposable = repository.api.forgetPassword(model)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSuccess { disposables.value = it }
            .subscribe(
                { disposables.value = email },
                { disposables.value = it }
            )
        resetDisposable = disposable
        addDisposable(disposable)
    }

}
