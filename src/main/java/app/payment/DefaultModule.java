/*
 * Single shared BaseModule instance, reached through the INSTANCE field.
 */
package app.payment;

public final class DefaultModule extends BaseModule {

  public static final  DefaultModule INSTANCE = new DefaultModule();
}
