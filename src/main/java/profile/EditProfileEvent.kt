package profile

/** What the user does on the edit-profile screen. */
sealed class EditProfileEvent {
    object Back : EditProfileEvent()
    object Save : EditProfileEvent()
    object ChangePhoto : EditProfileEvent()
    data class NameChanged(val name: String) : EditProfileEvent()
    data class UsernameChanged(val username: String) : EditProfileEvent()
    data class BioChanged(val bio: String) : EditProfileEvent()
}
