/*
 * Single shared BaseDataSource instance, reached through INSTANCE.
 */
package app.payment;

public final class DefaultDataSource extends BaseDataSource {

  public static final  DefaultDataSource INSTANCE = new DefaultDataSource();
}
