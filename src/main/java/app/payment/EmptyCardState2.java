/*
 * Stateless ScreenEvent subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class EmptyCardState2 extends ScreenEvent {
    public static final EmptyCardState2 INSTANCE = new EmptyCardState2();
}
