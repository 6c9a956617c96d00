/*
 * Describes an FAQ topic, and @Parcelize generates the Parcelable code used for navigation
 * arguments.
 */
package ru.sylavan.app.presentation.faq.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqTopicDomain(
    val id: Int,
    val name: String,
    val iconUrl: String?,
) : Parcelable
