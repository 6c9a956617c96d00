/*
 * Holds the one shared instance of this ScreenHost subclass in INSTANCE.
 */
package app.payment;

public final class ZeroSingleton extends ScreenHost {
    public static final ZeroSingleton INSTANCE = new ZeroSingleton();
}
