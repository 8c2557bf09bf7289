/*
 * Lets a login response, a screen stack and a source string travel in a Parcel, with CREATOR
 * supplying SignUpSourceCreator to rebuild them.
 */
package auth.signup

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.ui.model.ScreenStack

data class SignUpSource(
    val response: LoginDataResponse,
    val screenStack: ScreenStack,
    val source: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match SignUpSourceCreator's reads: response, then stack, then source.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(response, flags)
        dest.writeParcelable(screenStack, flags)
        dest.writeString(source)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignUpSource> = SignUpSourceCreator()
    }
}
