/*
 * Helpers for integer progressions: progressionLast moves an end bound to the last value a stepped
 * sequence actually hits, and EMPTY is a shared empty range.
 */
package util.progression;

import ranges.EmptyIntRange;

public abstract class ProgressionUtils {

    /**
     * Returns the last value reached when stepping from first towards last by step.
     */
    public static final int progressionLast(int first, int last, int step) {
        if (step > 0) {
            if (first < last) {
                // Works on remainders only, so last minus first is never computed and cannot
                // overflow. First 0, last 10, step 3 gives diff (1 - 0) % 3 = 1, so the result is
                // 9.
                int lastRem = last % step;
                int lastMod = lastRem < 0 ? lastRem + step : lastRem;
                int firstRem = first % step;
                int diff = (lastMod - (firstRem < 0 ? firstRem + step : firstRem)) % step;
                last -= diff < 0 ? diff + step : diff;
            }
        } else {
            // Reaching here means step <= 0, so only zero throws.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (first > last) {
                // Mirror case: first 10, last 0, step -3 gives firstMod 1 and diff 1, so last
                // rises to 1.
                int negStep = -step;
                int firstRem = first % negStep;
                int firstMod = firstRem < 0 ? firstRem + negStep : firstRem;
                int lastRem = last % negStep;
                int diff = (firstMod - (lastRem < 0 ? lastRem + negStep : lastRem)) % negStep;
                last += diff < 0 ? diff + negStep : diff;
            }
        }
        return last;
    }

    public static final EmptyIntRange EMPTY = new EmptyIntRange(0);
}
