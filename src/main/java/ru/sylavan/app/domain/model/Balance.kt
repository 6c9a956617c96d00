/*
 * Holds a user's bonus balances as display-ready strings, together with the moment they were
 * refreshed.
 */
package ru.sylavan.app.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Balance(
        var id: Long? = null,
        val totalBonusBalance: String = "",
        val charityBonusBalance: String = "",
        val lastUpdated: OffsetDateTime? = null
) : Parcelable
