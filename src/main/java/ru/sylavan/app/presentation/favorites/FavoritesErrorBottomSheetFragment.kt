package ru.sylavan.app.presentation.favorites

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import favorites.DismissOnClickListener
import favorites.PrimaryActionClickListener
import favorites.SecondaryActionClickListener
import ru.sylavan.app.databinding.BsFavoritesErrorBinding

/**
 * Sheet shown when a favourites action fails: the positive button runs the primary action, the
 * negative one the secondary action (both get the sheet, so they decide whether to close it), the
 * back arrow closes it. onClosed runs whenever the sheet goes away, onCancelled when the user
 * cancels it without pressing a button.
 */
class FavoritesErrorBottomSheetFragment : BottomSheetDialogFragment() {

    var onPrimaryAction: ((BottomSheetDialogFragment) -> Unit)? = null
    var onSecondaryAction: ((BottomSheetDialogFragment) -> Unit)? = null
    private var onClosed: (() -> Unit)? = null
    private var onCancelled: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BsFavoritesErrorBinding.inflate(inflater, container, false).apply {
        positiveButton.setOnClickListener(PrimaryActionClickListener(this@FavoritesErrorBottomSheetFragment))
        negativeButton.setOnClickListener(SecondaryActionClickListener(this@FavoritesErrorBottomSheetFragment))
        backNavigationButton.setOnClickListener(DismissOnClickListener(this@FavoritesErrorBottomSheetFragment))
    }.root

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled?.invoke(tag.orEmpty())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke()
    }

    companion object {
        private const val TAG = "FavoritesErrorBottomSheetFragment"

        fun show(
            fragmentManager: FragmentManager,
            doOnRefreshClick: () -> Unit,
            doOnResetPreferences: (BottomSheetDialogFragment) -> Unit,
            doOnDismiss: (BottomSheetDialogFragment) -> Unit,
            doOnCancel: ((String) -> Unit)? = null,
        ) {
            FavoritesErrorBottomSheetFragment().apply {
                onClosed = doOnRefreshClick
                onPrimaryAction = doOnResetPreferences
                onSecondaryAction = doOnDismiss
                onCancelled = doOnCancel
            }.show(fragmentManager, TAG)
        }
    }
}
