package app.deeplink

/**
 * Only delegates to ResolveDeepLinkCoroutine for the same activity.
 */
class ResolveDeepLinkLauncherCoroutine(private val activity: DeepLinkActivity) {
  suspend operator fun invoke() {
    ResolveDeepLinkCoroutine(activity).invoke()
  }
}
