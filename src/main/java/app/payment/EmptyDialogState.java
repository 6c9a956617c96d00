/*
 * Stateless DialogState subtype, exposed through a shared static INSTANCE.
 */
package app.payment;

public final class EmptyDialogState extends DialogState {
    public static final EmptyDialogState INSTANCE = new EmptyDialogState();
}
