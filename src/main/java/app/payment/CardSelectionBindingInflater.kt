/*
 * Function object that inflates the card-selection list item binding, passing the inflater, the
 * optional parent and the attach flag straight to the generated binding class.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import spay.sdk.databinding.SpayRvItemCardSelectionBinding

object CardSelectionBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemCardSelectionBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): SpayRvItemCardSelectionBinding = SpayRvItemCardSelectionBinding.inflate(layoutInflater, container, attachToParent)
}
