/*
 * Rebuilds a SignUpSource by reading its three fields back in the order SignUpSource.writeToParcel
 * wrote them.
 */
package auth.signup

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.ui.model.ScreenStack

class SignUpSourceCreator : Parcelable.Creator<SignUpSource> {
    /**
     * Each read is forced non-null, so a parcel holding a null field throws instead of building
     * the object.
     */
    override fun createFromParcel(parcel: Parcel): SignUpSource {
        return SignUpSource(
            parcel.readParcelable(LoginDataResponse::class.java.classLoader)!!,
            parcel.readParcelable(ScreenStack::class.java.classLoader)!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<SignUpSource?> {
        return arrayOfNulls(size)
    }
}
