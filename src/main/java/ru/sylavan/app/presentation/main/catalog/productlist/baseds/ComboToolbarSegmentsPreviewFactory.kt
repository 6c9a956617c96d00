/*
 * Builds fixed sample inputs and passes them to comboScrollableToolbarSegments, returning its
 * result as Any?. Banners, tags, counts and flags are literals, the texts come from generateWords,
 * and callbacks are named values rather than inline lambdas, so a caller can vary only the
 * sortable flag.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.data.model.response.ComboTagResponse
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.comboScrollableToolbarSegments
import app.ui.compose.generateWords

object ComboToolbarSegmentsPreviewFactory : (Int, Boolean) -> Any? {
    /**
     * p1 is unused; p2 becomes sortable, the only argument a caller controls.
     */
    override fun invoke(p1: Int, p2: Boolean): Any? {
        val tab = FilterRoleTab.BUY
        val hint = generateWords(20)
        val title = generateWords(10)
        // Two banners with ids 1 and 2; their other fields keep their defaults.
        val banners = persistentListOf(
            CategoryBanner(id = 1),
            CategoryBanner(id = 2)
        )
        // This one false value feeds counterVisible, resetInSheet and availableInCombo, so
        // changing it switches all three together.
        val scrollability = false
        return comboScrollableToolbarSegments(
            sortable = p2,
            refresh = true,
            filterRole = true,
            searchInCombo = true,
            categoryBanners = banners,
            onCategoryBannerSelected = NoOpComboBannerSelected,
            onCategoryBannerOpened = NoOpComboBannerOpened,
            onBannerIndexed = NoOpComboBannerIndexed,
            title = title,
            searchLevel = 1,
            searchHint = hint,
            linkHandler = NoOpComboLinkHandler,
            tags = persistentListOf(
                ComboTagResponse(1, "12323", "tag123", false),
                ComboTagResponse(2, "12323", "tag2222234234234 234234234234 23423 234234234234", false)
            ),
            tab = tab,
            doneHandler = NoOpOnDone,
            onReset = NoOpOnReset,
            tagClickHandler = ComboTagResponseHandler,
            countString = Pair("26 товаров", "94 товаров"),
            counterVisible = scrollability,
            resetInSheet = scrollability,
            availableInCombo = scrollability,
            searchField = true,
            styleVisible = false,
            searchHandler = TextChangeHandler,
            backHandler = NoOpActionBeta
        )
    }
}
