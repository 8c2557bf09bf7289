package ae;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Stands for Hilt's FragmentGetContextFix.FragmentGetContextFixEntryPoint under its obfuscated
 * name: the application component tells Hilt fragments whether the getContext fix is disabled.
 */
public interface a_2 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
