/*
 * Abstract base for list item adapters: it holds a factory that inflates each item's view binding
 * and leaves view type, binding and visibility to subclasses.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal abstract class BaseBindingAdapter(
    val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) {

    abstract fun getViewType(item: Any?): Int?

    abstract fun bindItem(binding: ViewBinding, item: Any?)

    abstract fun isItemVisible(item: Any?): Boolean
}
