package app.util

import android.os.Parcel

object StringFormatter {
    /** Writes [flag], then [value] as an int (1 for true). */
    @JvmStatic
    fun writeIntAndBoolean(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }

    /** [builder] with [value] and [suffix] appended, as a string. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
