package app.auth;

import app.errors.ErrorSink;

/** Holds the one ErrorSink of the process, made under a lock on this class by its first user. */
public final class AuthMethod {
    public static ErrorSink instance;
}
