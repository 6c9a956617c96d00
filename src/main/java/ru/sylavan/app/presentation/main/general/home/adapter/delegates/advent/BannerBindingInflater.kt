/*
 * Inflates the banner cell against its parent to get layout parameters but does not attach it,
 * because RecyclerView attaches item views itself.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.CellAdventBannerBinding

internal object BannerBindingInflater : (LayoutInflater, ViewGroup) -> CellAdventBannerBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        CellAdventBannerBinding.inflate(layoutInflater, root, false)
}
