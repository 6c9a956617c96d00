/*
 * Composable function object that renders FirstLevelCategoryPreview when invoked; it holds no
 * state, so every instance behaves alike.
 */
package wr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelCategoryPreview

public class FirstLevelPreviewLambda : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        FirstLevelCategoryPreview()
    }
}
