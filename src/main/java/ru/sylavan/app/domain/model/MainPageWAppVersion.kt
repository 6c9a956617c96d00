/*
 * Pairs main page data with a version string.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.main_page.MainPageData

data class MainPageWAppVersion(
    val data: MainPageData,
    val version: String
)
