/*
 * Creates a SessionStore from the data source's sessionData once, at construction.
 */
package app.payment;

public final class SessionHolder {
    public final SessionStore store;

    public SessionHolder(SessionDataSource sessionDataSource) {
        this.store = new SessionStore(sessionDataSource.sessionData);
    }
}
