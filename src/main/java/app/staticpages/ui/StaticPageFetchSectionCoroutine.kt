/*
 * Follows the same flow as fetchPage, but looks the page up by section id through getSectionPage
 * before converting and publishing it.
 */
package app.staticpages.ui

import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversalViewModelDS
import ru.sylavan.app.presentation.staticpages.model.PageVO

suspend fun StaticPageUniversalViewModelDS.fetchSection(sectionData: StaticPageParameter.SectionData) {
    // Any exception thrown by the interactor is not caught here and propagates to the calling
    // coroutine.
    val page = interactor.getSectionPage(
        sectionId = sectionData.section
    )
    if (page != null) {
        mutablePage.setValue(PageVO.transformToModel(page))
    } else {
        showSnackbar(
            CommonSideEffect.SnackBar.error(
                "Страница не найдена. Повторите попытку позже или обратитесь в службу поддержки"
            )
        )
    }
}
