/*
 * Stateless ScreenStateBase subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class EmptyAuthState extends ScreenStateBase {
    public static final EmptyAuthState INSTANCE = new EmptyAuthState();
}
