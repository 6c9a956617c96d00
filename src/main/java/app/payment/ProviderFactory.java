/*
 * Dependency provider that returns a new ProvidedService on each get call; the stored owner is not
 * passed to it.
 */
package app.payment;

import inject.DependencyProvider;

public final class ProviderFactory implements DependencyProvider {
    public final ViewModelOwner owner;

    public ProviderFactory(ViewModelOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return new ProvidedService();
    }
}
