/*
 * Stateless BaseState singleton, shared through INSTANCE.
 */
package app.payment;

public final class DefaultOptionsH extends BaseState {
    public static final DefaultOptionsH INSTANCE = new DefaultOptionsH();
}
