/*
 * Stateless CardAction subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class EmptyCardAction extends CardAction {
    public static final EmptyCardAction INSTANCE = new EmptyCardAction();
}
