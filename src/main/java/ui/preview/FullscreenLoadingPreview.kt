package ui.preview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.designsystem.helpers.`_access$FullscreenLoadingPreview`

// Re-invokes the preview on recomposition with the captured change flags.
class FullscreenLoadingPreview(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // ORing 1 into the captured flags sets the low bit, which forces the call. The force
        // argument is not passed on.
        `_access$FullscreenLoadingPreview`(composer, updateChangedFlags(changed or 1))
    }
}
