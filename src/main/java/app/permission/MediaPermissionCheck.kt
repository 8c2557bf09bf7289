/*
 * Requests the media read permissions that fit the device's OS level. It reports granted or denied
 * to one callback and drops the result if the fragment was removed while the call was suspended.
 */
package app.permission

import I5.isDenied
import I5.isGranted
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import androidx.fragment.app.Fragment
import app.ui.util2.UiHelpers
import V0.CacheUtils

/**
 * forImages is used only for its versionUtils, so this check and MediaPermissionPrompt choose
 * permissions by the same version tests.
 */
class MediaPermissionCheck(
    private val forImages: MediaPermissionPrompt,
    private val fragment: Fragment,
    private val callback: PermissionCallback,
) {
    suspend fun check() {
        val permissions =
            when {
                // The tests run newest first. Tiramisu and later ask for READ_MEDIA_IMAGES plus
                // ACCESS_MEDIA_LOCATION. Q up to Tiramisu asks for READ_EXTERNAL_STORAGE plus
                // ACCESS_MEDIA_LOCATION, and older versions ask only for READ_EXTERNAL_STORAGE.
                // The order matters because a Tiramisu device also passes the Q test.
                forImages.versionUtils.isAtLeastTiramisu() ->
                    CacheUtils.permissionsFor(fragment = fragment, READ_MEDIA_IMAGES,
                        ACCESS_MEDIA_LOCATION
                    )
                forImages.versionUtils.isAtLeastQ() ->
                    CacheUtils.permissionsFor(fragment = fragment,
                        READ_EXTERNAL_STORAGE,
                        ACCESS_MEDIA_LOCATION
                    )
                else ->
                    CacheUtils.permissionsFor(
                        fragment = fragment, READ_EXTERNAL_STORAGE)
            }

        val result = UiHelpers.requestPermissions(permissions.build())

        if (!fragment.isAdded) {
            return
        }

        // A result that is neither granted nor denied calls nothing.
        if (result.isGranted) {
            callback.onResult(PermissionResult.GRANTED)
        } else if (result.isDenied) {
            callback.onResult(PermissionResult.DENIED)
        }
    }
}
