/*
 * BasePresenter subclass without fields, offered as one shared instance.
 */
package app.payment;

public final class NoneTokenState extends BasePresenter {
    public static final NoneTokenState instance = new NoneTokenState();
}
