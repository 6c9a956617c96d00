/*
 * Parcelable receipt entry that pairs a nullable name with a nullable integer sum.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptBuyList(
    val name: String?,
    val sum: Int?,
) : Parcelable
