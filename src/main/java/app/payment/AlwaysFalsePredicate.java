/*
 * FlagProvider whose isEnabled reports false on every call and holds no state.
 */
package app.payment;

public final class AlwaysFalsePredicate implements FlagProvider {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
