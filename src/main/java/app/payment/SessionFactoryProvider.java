/*
 * Supplies a new OAuthRedirectParser on each get call, built with no arguments.
 */
package app.payment;

public final class SessionFactoryProvider implements ag.d_2 {
    public final SessionSource sessionSource;

    public SessionFactoryProvider(SessionSource sessionSource) {
        this.sessionSource = sessionSource;
    }

    @Override
    public Object get() {
        return new OAuthRedirectParser();
    }
}
