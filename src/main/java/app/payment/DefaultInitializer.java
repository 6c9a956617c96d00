/*
 * Single shared Initializer instance with no fields, reached through INSTANCE.
 */
package app.payment;

public final class DefaultInitializer implements Initializer {

  public static final  DefaultInitializer INSTANCE = new DefaultInitializer();
}
