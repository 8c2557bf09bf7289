/*
 * Asks whether version 3.59.1, code 601, is deprecated. Success fills appConfig, and a generic
 * error posts an ErrorState to errorEvent.
 */
package app.mainscreen

import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun ConfigFetchJob(viewModel: MainViewModel) {
    when (val wrapper = viewModel.additionalRepository.isVersionDeprecated("3.59.1", 601)) {
        is ResultWrapper.Success -> viewModel.appConfig.value = wrapper.value
        is ResultWrapper.GenericError -> viewModel.errorEvent.value = ErrorState(wrapper.error)
    }
}
