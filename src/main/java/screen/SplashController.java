package screen;

/**
 * Holds the splash screen's keep condition, which SplashPreDrawListener asks before each draw.
 */
public class SplashController {
    public final Object keepCondition;

    public SplashController(Object keepCondition) {
        this.keepCondition = keepCondition;
    }
}
