package util.compat

internal object AndroidVersion {
    // SDK level read by reflection; null when unavailable or not positive
    @JvmField
    val sdkVersion: Int? = try {
        // Off Android, the class lookup throws, and the catch turns that into null.
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (ignored: Throwable) {
        null
    }?.takeIf { version -> version > 0 }
}
