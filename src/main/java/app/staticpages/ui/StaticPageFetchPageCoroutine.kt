/*
 * Loads one static page by its id and publishes the converted result as the view model's current
 * page. When the interactor returns null, it shows an error snackbar instead.
 */
package app.staticpages.ui

import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversalViewModelDS
import ru.sylavan.app.presentation.staticpages.model.PageVO

suspend fun StaticPageUniversalViewModelDS.fetchPage(pageData: StaticPageParameter.PageData) {
    val page = interactor.getSinglePage(
        pageId = pageData.page
    )
    if (page != null) {
        mutablePage.setValue(PageVO.transformToModel(page))
    } else {
        // On a null result, mutablePage keeps its previous value.
        showSnackbar(
            CommonSideEffect.SnackBar.error(
                "Страница не найдена. Повторите попытку позже или обратитесь в службу поддержки"
            )
        )
    }
}
