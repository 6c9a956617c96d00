/*
 * Stateless LogoutEvent subclass offered as a single shared instance.
 */
package app.payment;

public final class EmptyLoadState extends LogoutEvent {
    public static final EmptyLoadState instance = new EmptyLoadState();
}
