package app.onboarding

/** Edits on the onboarding profile screen. */
interface ProfileEvent

/** Navigation effects of the onboarding photo and profile screens. */
interface NavigationEffect

/** The profile screen is left. */
object CloseEvent : NavigationEffect

/** Back from the photo screen. */
object Back : NavigationEffect

/** The user asked to pick a photo: the gallery opens once the media permission is granted. */
object PickImage : NavigationEffect

/** What the onboarding photo screen sends its view model. */
interface ChangeUserAvatarEvent {
    /** The upload was left: loading stops. */
    object Nearby : ChangeUserAvatarEvent
}

/** Choose a photo. */
object AuthRequested : ChangeUserAvatarEvent

/** Continue: upload the chosen photo, or go home without one. */
object FolderMode : ChangeUserAvatarEvent

/** Back. */
object StickerMode : ChangeUserAvatarEvent
