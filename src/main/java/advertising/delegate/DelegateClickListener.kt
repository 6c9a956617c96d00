/*
 * Forwards a view click to a callback with the item that is bound to the given view holder.
 */
package advertising.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class DelegateClickListener(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val clickListener: (Any?) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is read when the click happens, so a rebound holder passes its current item.
        clickListener(viewHolder.item)
    }
}
