package ru.sylavan.app.presentation.base.list.adapterdelegates

/**
 * An identity mapping from Int to Int: for example, 7 is returned as 7.
 */
object PersonalBannerIntMapper: (Int) -> Int {override fun invoke(i: Int): Int = i}
