package ru.sylavan.app.presentation.peldalia.saved_addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.databinding.LiSavedAddressBinding
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.order.AddressDetails

/**
 * The user's saved delivery addresses on the purchase method screen. One address at most is
 * checked; a tap selects it through onAddressClick.
 */
class SavedAddressesAdapter(
    private val onAddressClick: (Address) -> Unit,
) : RecyclerView.Adapter<SavedAddressesAdapter.ViewHolder>() {

    private val items = mutableListOf<Address>()

    fun setItems(addresses: List<Address>) {
        items.clear()
        items.addAll(addresses)
    }

    /**
     * Checks the address matching the details (by id, else by full address) and unchecks the
     * others. Returns the checked position, or null when none matches.
     */
    fun uncheckNotSelectedAddressAndGetCheckedPosition(details: AddressDetails?): Int? {
        var checkedPosition: Int? = null
        items.forEachIndexed { index, address ->
            val selected = details != null &&
                ((details.id.isNotEmpty() && address.id == details.id) ||
                    (details.id.isEmpty() && address.fullAddress == details.fullAddress))
            if (address.applied != selected) {
                address.applied = selected
                notifyItemChanged(index)
            }
            if (selected && checkedPosition == null) checkedPosition = index
        }
        return checkedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LiSavedAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = items[position]
        with(holder.binding) {
            recipientNameTextView.text = address.name.ifEmpty { address.fullAddress }
            recipientPhoneEmailTextView.text = address.fullAddress
            root.isSelected = address.applied
            root.setOnClickListener { onAddressClick(address) }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: LiSavedAddressBinding) : RecyclerView.ViewHolder(binding.root)
}
