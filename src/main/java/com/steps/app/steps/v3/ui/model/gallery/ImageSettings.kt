/*
 * Holds an image's transform as a list of matrix floats plus offsets and sizes, and carries it
 * across Android components as a Parcelable or through kotlinx serialization. writeToParcel and
 * CREATOR must use the same order: a presence flag, the list length and its floats, then six ints.
 * The companion functions convert between an android Matrix and this list form.
 */
package com.steps.app.steps.v3.ui.model.gallery

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ImageSettings (
    var imageMatrix: List<Float>? = null,
    var transX : Int = 0,
    var transY : Int = 0,
    var finalWidth : Int = 0,
    var finalHeight : Int = 0,
    var basicWidth : Int = 0,
    var basicHeight : Int = 0
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (imageMatrix == null) {
            // A 0 or 1 flag comes before the list so that createFromParcel can restore null
            // instead of an empty list.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list can have any size, so its length is written first to tell the reader how
            // many floats follow.
            dest.writeInt(imageMatrix!!.size)
            imageMatrix!!.forEach {
                dest.writeFloat(it)
            }
        }
        dest.writeInt(transX)
        dest.writeInt(transY)
        dest.writeInt(finalWidth)
        dest.writeInt(finalHeight)
        dest.writeInt(basicWidth)
        dest.writeInt(basicHeight)
    }

    companion object {
        private const val MATRIX_SIZE = 9

        fun listToMatrix(list: List<Float>): Matrix {
            val v = list.toFloatArray()
            val matrix = Matrix()
            // If the list has fewer than nine values, the result is an identity matrix. For
            // example, an empty list gives identity.
            if (list.size < MATRIX_SIZE) return matrix
            matrix.setValues(v)
            return matrix
        }

        fun matrixToList(matrix: Matrix): List<Float> {
            val matrixValues = FloatArray(MATRIX_SIZE)
            matrix.getValues(matrixValues)
            // The result always has nine values, in the order that Matrix.getValues fills them.
            return ArrayList<Float>(MATRIX_SIZE).apply { for (value in matrixValues) add(value) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ImageSettings> =
            object : Parcelable.Creator<ImageSettings> {
                override fun createFromParcel(parcel: Parcel): ImageSettings {

                    val list: ArrayList<Float>? = if (parcel.readInt() == 0) null else {
                        val i = parcel.readInt()
                        ArrayList<Float>(i).apply {
                            for (index in 0 until i) add(parcel.readFloat())
                        }
                    }

                    // The constructor arguments are positional. The six reads fill transX, transY,
                    // finalWidth, finalHeight, basicWidth and basicHeight, in the order
                    // writeToParcel wrote them.
                    return ImageSettings(
                        list,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<ImageSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
