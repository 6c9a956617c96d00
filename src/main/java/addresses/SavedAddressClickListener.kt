/*
 * Click listener bound to one saved Address; every click hands that same item to the callback and
 * ignores the clicked view.
 */
package addresses

import android.view.View
import ru.sylavan.app.domain.model.context.Address

class SavedAddressClickListener(
        private val onClickListener: (Address) -> Unit,
        private val item: Address
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClickListener(item)
    }
}
