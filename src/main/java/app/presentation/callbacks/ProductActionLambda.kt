/*
 * Dispatches one callback argument by kind. Kind 0 forwards CHANGE_PLUS to a QuantityPicker, kind
 * 1 runs a stored action on true, and any other kind handles a link from
 * ProductOfferDescriptionFragment.
 */
package app.presentation.callbacks

import android.content.Intent
import android.net.Uri
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.presentation.product.root.dialog.ProductOfferDescriptionFragment
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

internal class ProductActionLambda(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ((target as QuantityPicker)).onAddToCartIconClicked(ChangeQuantityVariant.CHANGE_PLUS)
            1 -> {
                // Only a Boolean true runs the action; false, null or any other value is ignored.
                if (value == true) (target as Function0<Unit>)()
            }
            else -> {
                val url = value as String
                val fragment = target as ProductOfferDescriptionFragment
                // The check is case-sensitive: "tel:123" opens the dialer, while "TEL:123" or any
                // other text goes to openUrl on the hosting activity.
                if (url.startsWith("tel:", false)) {
                    fragment.startActivity(
                        Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(url) },
                    )
                } else {
                    fragment.requireActivity().openUrl(url)
                }
            }
        }
    }
}
