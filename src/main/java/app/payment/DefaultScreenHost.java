/*
 * Single shared ScreenHost instance, reached through the INSTANCE field.
 */
package app.payment;

public final class DefaultScreenHost extends ScreenHost {

  public static final  DefaultScreenHost INSTANCE = new DefaultScreenHost();
}
