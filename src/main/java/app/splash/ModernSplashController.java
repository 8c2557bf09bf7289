package app.splash;

import screen.SplashController;

/**
 * The splash controller that SplashPreDrawListener's non-zero kinds read their keep condition
 * from.
 */
public final class ModernSplashController extends SplashController {
    public ModernSplashController(Object keepCondition) {
        super(keepCondition);
    }
}
