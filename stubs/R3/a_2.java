package R3;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

/**
 * Stand-in for androidx.multidex's MultiDex (not in the build) under its obfuscated name: a holds
 * the installed APKs, b tells whether the VM loads secondary dex files itself, as every ART and
 * JVM does, and b(...) would install them on a VM that does not.
 */
public final class a_2 {
    public static final HashSet a = new HashSet();
    public static final boolean b = vmHasMultidex(System.getProperty("java.vm.version"));

    private a_2() {
    }

    static boolean vmHasMultidex(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+", 3);
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void b(Context context, File sourceApk, File dataDir) {
        a.add(sourceApk);
    }
}
