package de;

/**
 * Stands for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
 * under its obfuscated name. The app's activities are not Hilt-generated here and build no
 * retained component through it, so it declares no member.
 */
public interface c_2 {
}
