/*
 * Bundles two handlers: one receives the clicked View, the other is for the scanner.
 */
package ru.sylavan.app.presentation.main.catalog.model

import android.view.View

data class SearchItem(
    val clickListener: (View) -> Unit,
    val scannerClickListener: () -> Unit,
)
