package parcel

import android.os.Parcel
import android.os.Parcelable
import app.syrarix.OpenFragmentsInsightArgs

/** Creator of the insight screen's arguments (kind 3, the one kind the app asks for). */
class ParcelCreator(val kind: Int) : Parcelable.Creator<OpenFragmentsInsightArgs> {
    // Fields are read in the order OpenFragmentsInsightArgs.writeToParcel writes them.
    override fun createFromParcel(parcel: Parcel): OpenFragmentsInsightArgs =
        OpenFragmentsInsightArgs(parcel.readString()!!, parcel.readInt(), parcel.readLong(), parcel.readLong())

    override fun newArray(size: Int): Array<OpenFragmentsInsightArgs?> = arrayOfNulls(size)
}
