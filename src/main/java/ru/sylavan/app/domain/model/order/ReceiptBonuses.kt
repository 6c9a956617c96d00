/*
 * With @Parcelize, a receipt bonus name can be passed in Bundles or Intents.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptBonuses(
    val name: String?,
) : Parcelable
