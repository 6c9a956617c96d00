/*
 * Shows the image URLs passed in the arguments in a full-screen pager and keeps the shared view
 * model's index in step with the visible page. show() must put the list into the arguments,
 * because onCreateView reads it from there. The pager starts at the stored index and writes every
 * later page back. Tapping any image closes the dialog.
 */
package ru.sylavan.app.presentation.product.root.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import coil.compose.AsyncImage
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Full-screen viewer of the product images. It opens at the image the product screen shows and
 * reports every page change to the shared RalvaTiaViewModel, so the product gallery follows it.
 */
class RalvaTiaViewerFragment : DialogFragment() {

    /**
     * Taken from the activity's store, so it is the same instance the product screen sees when
     * that screen also gets it from the activity.
     */
    private val ralvaTiaViewModel: RalvaTiaViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without the key the list is empty; requireArguments itself throws if the fragment has no
        // arguments at all.
        val images = requireArguments().getStringArrayList(KEY_IMAGES).orEmpty()
        return ComposeView(requireContext()).apply {
            setContent {
                // The stored index is clamped to the pages: index 5 with 3 images starts at page
                // 2, and with no images the range is 0..0 and the pager has no pages.
                val pagerState = rememberPagerState(
                    initialPage = ralvaTiaViewModel.currentViewerItem.intValue.coerceIn(0, maxOf(images.size - 1, 0))
                ) { images.size }
                // snapshotFlow emits the current page first, so a clamped start page is written
                // back at once, and then each later page change follows.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect(ralvaTiaViewModel::updateCurrentViewerItem)
                }
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    AsyncImage(
                        model = images[page],
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxSize().clickable { dismiss() },
                    )
                }
            }
        }
    }

    companion object {
        private const val KEY_IMAGES = "KEY_IMAGES"

        fun show(images: ArrayList<String>, fm: FragmentManager) {
            RalvaTiaViewerFragment().apply {
                arguments = bundleOf(KEY_IMAGES to images)
            }.show(fm, RalvaTiaViewerFragment::class.java.name)
        }
    }
}
