/*
 * FrameLayout that inflates its WMoreAboutUsBinding layout into itself at construction and, in
 * bind, wires each row to its own click callback. bind also shows or hides rows from the
 * receiving-method code and the mobile-shop flag it is given.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.sylavan.app.databinding.WMoreAboutUsBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class MoreAboutUsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout as a child of this view, and it runs
     * during construction, so the binding is ready before any bind call.
     */
    private val binding = WMoreAboutUsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Safe to call again: each call replaces every listener and recomputes visibility, so nothing
     * accumulates across calls.
     */
    fun bind(
        onCompanyClick: () -> Unit,
        onPickupClick: () -> Unit,
        onDeliveryClick: () -> Unit,
        onHypermarketsClick: () -> Unit,
        onGuaranteesClick: () -> Unit,
        onVacanciesClick: () -> Unit,
        onMobileShopClick: () -> Unit,
        globusContext: Int,
        isMobileShopAvailable: Boolean,
    ) {
        binding.apply {
            companyItem.setOnClickListener { onCompanyClick() }
            pickupItem.apply {
                // Pickup and delivery rows share one condition: a DELIVERY or PICK_UP code shows
                // both. A HYPERMARKET code hides both and shows the hypermarkets row instead, and
                // a code matching none of the three hides all three rows.
                visibleOrGone(
                    globusContext == SelectedReceivingMethod.DELIVERY.code ||
                            globusContext == SelectedReceivingMethod.PICK_UP.code
                )
                setOnClickListener { onPickupClick() }
            }
            deliveryItem.apply {
                visibleOrGone(
                    globusContext == SelectedReceivingMethod.DELIVERY.code ||
                            globusContext == SelectedReceivingMethod.PICK_UP.code
                )
                setOnClickListener { onDeliveryClick() }
            }
            hypermarketsItem.apply {
                visibleOrGone(globusContext == SelectedReceivingMethod.HYPERMARKET.code)
                setOnClickListener { onHypermarketsClick() }
            }

            mobileItem.apply {
                // Depends only on isMobileShopAvailable, not on globusContext.
                visibleOrGone(isMobileShopAvailable)
                setOnClickListener { onMobileShopClick() }
            }
            // bind never touches the visibility of the company, guarantees and vacancies rows, so
            // they keep whatever the layout sets.
            guaranteesItem.setOnClickListener { onGuaranteesClick() }
            vacanciesItem.setOnClickListener { onVacanciesClick() }
        }
    }
}
