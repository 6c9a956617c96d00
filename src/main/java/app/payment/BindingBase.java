/*
 * Empty abstract class declaring no members of its own, meant to be extended.
 */
package app.payment;

public abstract class BindingBase {
}
