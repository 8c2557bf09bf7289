/*
 * Describes how an image was transformed: a nine-value Android Matrix flattened to a float list,
 * plus a translation pair and two width/height pairs. The companion converts between Matrix and
 * list, and the Parcelable code writes and rebuilds every field in one fixed order, so
 * writeToParcel and Creator.createFromParcel must change together.
 */
package com.steps.app.steps.v3.domain.model.gallery

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ImageSettings(

    /**
     * Save information about reflect, rotate, move, scale, flip.
     */
    var imageMatrix: List<Float>? = null,
    var transX: Int = 0,
    var transY: Int = 0,
    var finalWidth: Int = 0,
    var finalHeight: Int = 0,
    var basicWidth: Int = 0,
    var basicHeight: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a presence flag before the matrix. A nine-value list gives 1, 9, then nine floats,
     * while null gives just 0. The six ints follow in either case.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val imageMatrix = imageMatrix
        if (imageMatrix == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageMatrix.size)
            for (item in imageMatrix) {
                dest.writeFloat(item)
            }
        }
        dest.writeInt(transX)
        dest.writeInt(transY)
        dest.writeInt(finalWidth)
        dest.writeInt(finalHeight)
        dest.writeInt(basicWidth)
        dest.writeInt(basicHeight)
    }

    class Creator : Parcelable.Creator<ImageSettings> {
        override fun createFromParcel(parcel: Parcel) = ImageSettings(
            imageMatrix = if (parcel.readInt() != 0) {
                val capacity = parcel.readInt()
                ArrayList<Float>(capacity).also { list ->
                    for (index in 0 until capacity) {
                        list.add(parcel.readFloat())
                    }
                }
            } else null,
            transX = parcel.readInt(),
            transY = parcel.readInt(),
            finalWidth = parcel.readInt(),
            finalHeight = parcel.readInt(),
            basicWidth = parcel.readInt(),
            basicHeight = parcel.readInt()
        )

        override fun newArray(size: Int): Array<ImageSettings?> = arrayOfNulls(size)
    }

    companion object {

        private const val MATRIX_SIZE = 9

        @JvmField
        val CREATOR: Parcelable.Creator<ImageSettings> = Creator()

        /**
         * Save Android Matrix.
         *
         * @return save Android Matrix to List<Float>
         */
        fun matrixToList(matrix: Matrix): List<Float> {
            // Matrix.getValues fills exactly nine entries, so the returned list always has nine
            // floats.
            val values = FloatArray(9)
            matrix.getValues(values)
            return ArrayList<Float>(values.size).apply {
                values.forEach {
                    add(it)
                }
            }
        }

        /**
         * Restore Android Matrix.
         *
         * @return Android Matrix restored from List<Float>
         */
        fun listToMatrix(list: List<Float>): Matrix {
            val values = list.toFloatArray()
            return Matrix().apply {
                // setValues needs nine values, so a shorter list leaves the new Matrix as
                // identity, and a longer one uses only its first nine.
                if (list.size >= MATRIX_SIZE) {
                    setValues(values)
                }
            }
        }
    }
}
