/*
 * Lists the bottom navigation tabs with their menu item ids; being Parcelable lets a tab travel in
 * a Bundle.
 */
package ru.sylavan.app.presentation.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.sylavan.app.R

@Parcelize
enum class Tabs(val id: Int) : Parcelable {
    GENERAL(R.id.general),
    CATALOG(R.id.catalog),
    FAVORITES(R.id.favorites),
    SHOPPING_LIST(R.id.shopping_lists),
    MORE(R.id.more)
}
