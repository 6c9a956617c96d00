/*
 * Single shared StepListener instance with no fields, reached through INSTANCE.
 */
package app.payment;

public final class DefaultStepListener implements StepListener {

  public static final  DefaultStepListener INSTANCE = new DefaultStepListener();
}
