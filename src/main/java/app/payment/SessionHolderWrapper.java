/*
 * Holds one SessionHolder reference in a final field set at construction.
 */
package app.payment;

public final class SessionHolderWrapper {
    public final SessionHolder value;

    public SessionHolderWrapper(SessionHolder value) {
        this.value = value;
    }
}
