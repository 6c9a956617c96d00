/*
 * Bottom sheet that shows one store's name, full address and schedule. The companion's show sets
 * the store and both callbacks on a new instance and shows it, tagged with the class name.
 * onViewCreated needs the store to be set already and dismisses the sheet when it is missing.
 * These are plain properties, not fragment arguments, so a sheet the system recreates starts
 * without them. onDismiss runs onClosed before the base dismissal, so the caller hears about every
 * close.
 */
package ru.sylavan.app.presentation.peldalia.selectstore

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import onlineorder.OrderActionsClickListener
import ru.sylavan.app.databinding.SelectStoreDialogBinding
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

/**
 * Shows a store (hypermarket or pick-up point) tapped on the map. The select button hands the
 * store to onStoreSelected, which closes the dialog; onClosed runs whenever the dialog goes away.
 */
class SelectStoreDialog : BaseBottomSheetFragment() {

    var selectedStore: Store? = null
    private var onClosed: (() -> Unit)? = null
    var onStoreSelected: ((Store, SelectStoreDialog) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SelectStoreDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a store there is nothing to bind, so the sheet dismisses itself and the views
        // stay unfilled.
        val store = selectedStore ?: return dismiss()
        with(SelectStoreDialogBinding.bind(view)) {
            title.text = store.name
            description.text = store.fullAddress
            workTime.text = store.schedule
            selectButton.setOnClickListener(OrderActionsClickListener(this@SelectStoreDialog, 2))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, including the self-dismissal at the missing-store check,
        // and only if show set a callback.
        onClosed?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        fun show(
            fm: FragmentManager,
            store: Store,
            onClosed: () -> Unit,
            onSelect: (Store, SelectStoreDialog) -> Unit,
        ) {
            SelectStoreDialog().apply {
                this.selectedStore = store
                this.onClosed = onClosed
                this.onStoreSelected = onSelect
            }.show(fm, SelectStoreDialog::class.java.name)
        }
    }
}
