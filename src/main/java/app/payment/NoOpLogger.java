/*
 * Holds one shared Logger implementation instance that declares no members of its own.
 */
package app.payment;

public final class NoOpLogger implements Logger {
    public static final NoOpLogger instance = new NoOpLogger();
}
