/*
 * Provider that ignores its StateModule argument and returns a new EmptyState on every get call.
 */
package app.payment;

import providers.DependencyProvider;

public final class EmptyStateFactory implements DependencyProvider {
    public EmptyStateFactory(StateModule module) {
    }

    @Override
    public final Object get() {
        return new EmptyState();
    }
}
