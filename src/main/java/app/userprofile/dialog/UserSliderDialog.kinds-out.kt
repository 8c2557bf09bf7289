// Out of the build. A collector of UserSliderDialog written against another version's ShareViewModel, whose
// inviteFriendsEvents was a flow of share intents (here it is an analytics tracker, and no flow of invite
// intents exists), taken out of UserSliderDialog.kt and kept here as it stood in the first commit (README).

// UserSliderDialog.kt, first commit lines 54-56:
		shareViewModel.inviteFriendsEvents.collectInLifecycle(
		  viewLifecycleOwner
		) { intent, _ -> startActivity(intent) }
