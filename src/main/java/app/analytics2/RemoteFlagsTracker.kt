/*
 * Sends onboarding, login, permission, name, category and what's-new events, some tagged with a
 * value read from the config repository. Methods that need a flag call the suspend repository
 * getter first, in the caller's context, and then switch to defaultDispatcher to build and send
 * the event. The other suspend methods only switch dispatchers, while the plain functions send on
 * whatever thread calls them. Every event object is given this tracker, its route to the inherited
 * analytics client.
 */
package app.analytics2

import android.content.Context
import app.repository.AppConfigRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import map.events.MapName

/**
 * Sends analytics calls that depend on feature flags
 */
class RemoteFlagsTracker(
  private val featureFlagsRepository: AppConfigRepository,
  val defaultDispatcher: CoroutineDispatcher,
  @JvmField val context: Context
) : BaseContextReceiver(context) {

  suspend fun trackIfFlagEnabled(origin: String?) {
    // The flag is read before withContext, so the repository call runs in the caller's context and
    // only the event work moves to defaultDispatcher.
    val flag = featureFlagsRepository.getSignupScreen()

    withContext(defaultDispatcher) {
      SignupOptionTracker(flag, origin, this@RemoteFlagsTracker).track()
    }
  }

  suspend fun trackFlagsLoaded() {
    val flag = featureFlagsRepository.getSignupScreen()

    withContext(defaultDispatcher) {
      TrackCondensedSignupShown(flag, this@RemoteFlagsTracker).track()
    }
  }

  suspend fun trackFlaggedChange(isInvite: Boolean, sessionInfo: MapName, inviteFromUserName: String, inviteFromUserId: String) {
    val flag = featureFlagsRepository.getWelcomeScreen()

    withContext(defaultDispatcher) {
      WelcomeScreenShownEvent(isInvite, sessionInfo, inviteFromUserName, inviteFromUserId, flag, this@RemoteFlagsTracker).send()
    }
  }

  /**
   * Not suspend: the event is built and sent on the calling thread, without the dispatcher switch
   * the suspend methods make.
   */
  fun trackInvitedMapShown(invitedMap: MapName) = InvitedMapShownEvent(invitedMap, this).track()

  fun trackWalkthrough(isInvite: Boolean, walkthroughStep: Int) = TrackWalkthroughShown(isInvite, walkthroughStep, this).track()

  @Suppress("UNCHECKED_CAST")
  suspend fun trackLoginScreenShownEvent() =
    withContext(defaultDispatcher, LoginScreenShownLogger(this, null) as suspend CoroutineScope.() -> Unit)

  @Suppress("UNCHECKED_CAST")
  suspend fun logLocationPermissionAllowed() =
    withContext(defaultDispatcher, LocationPermissionAllowedLogger(this, null) as suspend CoroutineScope.() -> Unit)

  @Suppress("UNCHECKED_CAST")
  suspend fun logLocationPermissionDenied() =
    withContext(defaultDispatcher, LocationPermissionDeniedLogger(this, null) as suspend CoroutineScope.() -> Unit)

  suspend fun sendNameScreenShownEvent(userId: String) =
    withContext(defaultDispatcher) { NameScreenShownEvent(userId, this@RemoteFlagsTracker).send() }

  suspend fun sendNameEnteredEvent(userId: String, firstName: String, lastName: String) =
    withContext(defaultDispatcher) { NameEnteredEvent(userId, firstName, lastName, this@RemoteFlagsTracker).send() }

  fun trackWhatsNewShown(releaseVersion: String?) = TrackWhatsNewShown(releaseVersion, this).track()

  fun trackWhatsNewClosed(releaseVersion: String?) = WhatsNewCloseEvent(releaseVersion, this).send()

  fun trackWhatsNewGotIt(releaseVersion: String?) = WhatNewGotItEvent(releaseVersion, this).send()

  suspend fun trackCategoryScreenNext(isInvite: Boolean, categories: List<String>) =
    withContext(defaultDispatcher) { CategoryScreenNextEvent(isInvite, categories, this@RemoteFlagsTracker).send() }

  @Suppress("UNCHECKED_CAST")
  suspend fun trackGfCategorySelected() =
    withContext(defaultDispatcher, BranchGlutenFreeCategoryLogger(this, null) as suspend CoroutineScope.() -> Unit)
}
