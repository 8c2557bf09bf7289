/*
 * Passes the query to updateLocalForgetPwd through the safe API caller, then clears the error and
 * stops loading.
 */
package app.mainscreen

suspend fun MainViewModel.SearchCoroutine(query: String?) {
    authRepository.run {
        apiCaller.safeApiCall(
            dispatcher = ioDispatcher,
            call = {
                updateLocalForgetPwd(query)
            }
        )
        errorRequest.value = ErrorState.Empty
        loadingLiveData.value = false
    }
}
