/*
 * Empty abstract subclass of e_2 that adds no members of its own.
 */
package app.payment;

public abstract class BindingListAdapterBase extends androidx.recyclerview.widget.n_2.e_2 {
}
