/*
 * Declares the static pages flow: opening a section, opening a page, and leaving the flow. The
 * navigate calls default to a full horizontal slide built fresh on each call, not to
 * defaultNavOptions(). finishStaticPageFlow receives the Activity and whether the flow began from
 * a deeplink, so the exit can depend on how the flow was entered.
 */
package ru.sylavan.app.presentation.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.extension.setHorizontalFullSlideAnim
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO

interface StaticPagesNavigator {

    fun finishStaticPageFlow(context: Activity, isFromDeeplink: Boolean)

    fun navigateToSection(
        navController: NavController,
        section: SectionVO,
        navOptions: NavOptions = NavOptions.Builder()
            .setHorizontalFullSlideAnim()
            .build()
    )

    /**
     * section may be null while sectionName is required, so a page can be opened without a
     * SectionVO and still carry a section name.
     */
    fun navigateToPage(
        navController: NavController,
        section: SectionVO?,
        page: PageVO,
        sectionName: String,
        navOptions: NavOptions = NavOptions.Builder()
            .setHorizontalFullSlideAnim()
            .build()
    )

    companion object {
        // The object keys ("section", "page") differ in text from the id keys ("section_id",
        // "page_id"), so all of them can share one argument bundle without clashing.
        const val SECTION = "section"
        const val KEY_SECTION = "section_id"
        const val PAGE = "page"
        const val KEY_PAGE = "page_id"
        const val NAME_SECTION = "section_name"
    }

    /**
     * Leaves a section for the list of sections it was opened from (written from SectionFragment's back
     * button).
     */
    fun navigateBackToGroupFragment()
}
