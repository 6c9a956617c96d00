/*
 * Renders a department entry as a vertical column of title and subtitle pairs. The department name
 * is always shown, and the row number only when one is present.
 */
package app.calvoria.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.TitleWithSubtitleText
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R

class DepartmentRowContent(
    private val departmentName: String,
    private val flags: Int,
    private val rowNumber: String?
) {
    @Composable
    operator fun invoke() {
        Column {
            TitleWithSubtitleText(
                title = stringResource(id = R.string.department),
                subtitle = departmentName
            )

            // A null, empty or whitespace-only row number such as "  " skips the second pair. The
            // column then holds only the department entry; the check also lets rowNumber be used
            // as a non-null subtitle.
            if (!rowNumber.isNullOrBlank()) {
                TitleWithSubtitleText(
                    title = stringResource(id = R.string.row_number),
                    subtitle = rowNumber
                )
            }
        }
    }
}
