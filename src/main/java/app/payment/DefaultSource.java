/*
 * Single shared BaseSource instance, reached through the INSTANCE field.
 */
package app.payment;

public final class DefaultSource extends BaseSource {

  public static final  DefaultSource INSTANCE = new DefaultSource();
}
