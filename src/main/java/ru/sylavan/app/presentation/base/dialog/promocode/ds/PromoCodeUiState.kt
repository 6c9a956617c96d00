/*
 * Immutable snapshot of the picker screen, holding the loaded codes, their limit, the typed code
 * and the inline validation text.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.designsystem.mvi.CommonUiState

data class PromoCodeUiState(
    val promoCodes: List<PromoCodeEntity>? = null,
    val disclaimer: String? = null,
    val maxCount: Int? = null,
    val promoCodeValidationError: String? = null,
    val enteredPromoCode: String = "",
) : CommonUiState {
    /**
     * Counts the applied entries, giving 0 for a null list; two of three applied gives 2.
     */
    val appliedPromoCodesCount: Int
        get() = promoCodes?.count { it.isApplied } ?: 0

    override fun isInconsistent(): Boolean = false
}
