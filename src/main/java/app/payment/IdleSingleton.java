/*
 * Holds the one shared instance of this StateBase subclass in INSTANCE.
 */
package app.payment;

public final class IdleSingleton extends StateBase {
    public static final IdleSingleton INSTANCE = new IdleSingleton();
}
