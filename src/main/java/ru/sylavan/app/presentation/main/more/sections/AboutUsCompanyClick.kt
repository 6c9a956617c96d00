/*
 * Click handler that reports a "company" action under its section key, then opens a static page
 * for the company section.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.more.AboutUsSectionId

class AboutUsCompanyClick(
  private val onSectionAction: (String, String) -> Unit,
  private val sectionKey: String,
  private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
  override fun invoke() {
    // The action is reported before navigation starts.
    onSectionAction(sectionKey, "company")
    onNavigate(CommonNavigation.ToStaticPage(0, AboutUsSectionId.COMPANY.section))
  }
}
