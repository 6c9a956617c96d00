/*
 * Empty abstract root for the screen states the redirect screen checks.
 */
package app.payment;

public abstract class ScreenHost {
}
