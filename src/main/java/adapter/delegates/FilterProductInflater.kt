/*
 * Inflates one RowFilterProductBinding for a list row as a reusable function object, with one
 * shared instance.
 */
package adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowFilterProductBinding

class FilterProductInflater: (LayoutInflater, ViewGroup) -> RowFilterProductBinding {
    /**
     * attachToRoot is false, so root only supplies layout params and the returned view is not yet
     * added to it.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): RowFilterProductBinding =
        RowFilterProductBinding.inflate(layoutInflater, root, false)

    companion object {
        @JvmField
        val INSTANCE = FilterProductInflater()
    }
}
