/*
 * Holds the one shared instance of this SingletonBase subclass in INSTANCE.
 */
package app.payment;

public final class NoopSingleton extends SingletonBase {
    public static final NoopSingleton INSTANCE = new NoopSingleton();
}
