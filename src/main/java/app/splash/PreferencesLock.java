/*
 * Holds fixed int identifiers as static constants, one per splash-screen attribute name; being
 * abstract, the class cannot be instantiated and just groups them.
 */
package app.splash;

public abstract class PreferencesLock {
    public static final int postSplashScreenTheme = 2130969744;
    public static final int splashScreenIconSize = 2130969894;
    public static final int windowSplashScreenAnimatedIcon = 2130970176;
    public static final int windowSplashScreenAnimationDuration = 2130970177;
    public static final int windowSplashScreenBackground = 2130970178;
    public static final int windowSplashScreenIconBackgroundColor = 2130970179;
}
