/*
 * Function object that inflates the card-selection list item binding. Its signature fits the
 * viewBindingInflater parameter of BaseBindingAdapter.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import spay.sdk.databinding.SpayRvItemCardSelectionBinding

internal object CardSelectionBindingInflater2 :
    (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemCardSelectionBinding {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ) = SpayRvItemCardSelectionBinding.inflate(inflater, root, attachToRoot)
}
