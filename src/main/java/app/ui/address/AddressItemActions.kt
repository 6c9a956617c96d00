/*
 * Routes a tapped action for one address to its delete or edit callback, using the icon's drawable
 * resource id as the action key.
 */
package app.ui.address

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.context.Address

class AddressItemActions(
    private val onEdit: (Address) -> Unit,
    private val address: Address,
    private val onDelete: (Address) -> Unit,
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        // Any id other than the two icons is ignored.
        when (actionId) {
            R.drawable.ic_delete -> onDelete(address)
            R.drawable.ic_edit_orange -> onEdit(address)
        }
    }
}
