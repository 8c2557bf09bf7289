/*
 * Declares an empty abstract class in app.feed, with no members or behavior.
 */
package app.feed;

public abstract class BaseStub {
}
