/*
 * Runs the user sync, the contact-follow preference update and the follow-friends fetch in that
 * order; viewModelLoad is the same sequence as an extension.
 */
package app.invite

suspend fun loadViewModel(viewModel: ChoosePhoneNumberViewModel) {
    viewModel.userRepository.asyncSync()
    viewModel.preferencesHelper.setFollowSomeoneFromContact()
    viewModel.categoriesRepository.getFollowFriends()
}

suspend fun ChoosePhoneNumberViewModel.viewModelLoad() = loadViewModel(this)
