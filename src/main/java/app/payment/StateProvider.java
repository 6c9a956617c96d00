/*
 * Dependency provider that wraps the ExtraFeature from its source in a new ExtraFeatureWrapper on
 * every get call.
 */
package app.payment;

import inject.DependencyProvider;

public final class StateProvider implements DependencyProvider {
  public final ExtraFactory sourceProvider;

  public StateProvider(ExtraFactory sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    ExtraFeature extraFeature = (ExtraFeature) sourceProvider.get();
    return new ExtraFeatureWrapper(extraFeature);
  }
}
