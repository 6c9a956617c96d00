package app.calrivex.ui

import android.os.Parcelable

// Used both for tenants and for filter checkbox items
internal data class SelectItemAction<T : Parcelable>(
	private val onSelect: (T) -> Unit,
	private val item: T,
) : () -> Unit {

	/**
	 * Passes the captured item to onSelect; as a data class, equal items and callbacks give equal
	 * actions.
	 */
	override fun invoke() = onSelect(this.item)

}
