/*
 * A department name and text with its order products, made Parcelable through kotlinx.parcelize so
 * it can travel in an Android Bundle.
 */
package ru.sylavan.app.domain.model.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderProductDepartments(
    val name: String?,
    val text: String?,
    val productList: List<OnlineOrderProduct>
): Parcelable
