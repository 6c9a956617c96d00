/*
 * Single shared BaseFeature instance, created with a null constructor argument.
 */
package app.payment;

public final class DefaultFeature extends BaseFeature {

  public static final  DefaultFeature INSTANCE = new DefaultFeature();

  public DefaultFeature() {
    super(null);
  }
}
