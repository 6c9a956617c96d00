/*
 * Dependency provider that builds a new LocalizedStringFormatter on each get call, using the
 * context supplied by the wrapped provider.
 */
package app.payment;

import inject.DependencyProvider;

public final class ContextProvider implements DependencyProvider {
    public final DependencyProvider contextProvider;

    public ContextProvider(DependencyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The wrapped provider must yield an Android Context, or the cast fails.
        android.content.Context context = (android.content.Context) this.contextProvider.get();
        return new LocalizedStringFormatter(context);
    }
}
