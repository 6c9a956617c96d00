/*
 * Click handler that tracks the screen name with the id "vacancies", then passes the stored URL to
 * navigation as HandleUrl.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class VacanciesClickAction(
    private val onTrack: (String, String) -> Unit,
    private val screenName: String,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        onTrack(screenName, "vacancies")
        onNavigate(CommonNavigation.HandleUrl(url))
    }
}
