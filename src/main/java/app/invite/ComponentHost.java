/*
 * Empty interface; BaseHiltFragment casts its generated component to this type before reading the
 * module.
 */
package app.invite;

public interface ComponentHost {
}
