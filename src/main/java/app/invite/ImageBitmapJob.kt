package app.invite

/**
 * An event for the invite screens to act on, such as ScrollToTop or CloseScreen.
 */
abstract class ImageBitmapJob : ChoosePhoneNumberViewModel.Action()
