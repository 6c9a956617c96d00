package ru.sylavan.app.presentation.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the search screen opens next; SearchFragment hands each event on to its destination as the
 * "event" argument.
 */
sealed class SearchPreviewEvent : Parcelable

@Parcelize
data class ShowSearchBarResult(val query: String) : SearchPreviewEvent()

@Parcelize
data class ShowAlternativeList(val query: String) : SearchPreviewEvent()

@Parcelize
data class ShowBrandPreview(val brandId: String) : SearchPreviewEvent()

@Parcelize
data class ShowBrandProducts(val brandId: String) : SearchPreviewEvent()

@Parcelize
data class ShowBarcodePreview(val barcode: String) : SearchPreviewEvent()

@Parcelize
data class ShowBarcodeProducts(val barcode: String) : SearchPreviewEvent()
