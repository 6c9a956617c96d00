/*
 * Wraps a section fragment as a composable lambda that draws the fragment's section screen preview
 * when invoked.
 */
package app.staticpages

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS

class SectionFragmentPreviewContent(private val fragment: SectionFragmentDS, private val changedFlags: Int) :
    (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        fragment.SectionScreenPreview()
    }
}
