/*
 * Abstract base that stores one int resource id, fixed at construction.
 */
package app.tags;

public abstract class ResourceIdHolder {
    public final int resId;

    public ResourceIdHolder(int resId) {
        this.resId = resId;
    }
}
