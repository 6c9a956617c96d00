package ru.sylavan.app.presentation.base.list.adapterdelegates

/**
 * An identity mapping from Int to Int: for example, 3 is returned as 3.
 */
object CommonBannerIntMapper: (Int) -> Int {override fun invoke(i: Int): Int = i}
