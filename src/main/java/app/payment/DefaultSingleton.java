/*
 * Holds the one shared instance of this SingletonBase subclass in INSTANCE.
 */
package app.payment;

public final class DefaultSingleton extends SingletonBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
