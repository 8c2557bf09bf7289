/*
 * An abstract class with no members; only its subclasses can be instantiated.
 */
package app.mapedit;

public abstract class EmptyBase {
}
