/*
 * Holds the one shared instance of this SingletonBase subclass in INSTANCE.
 */
package app.payment;

public final class EmptySingleton extends SingletonBase {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
