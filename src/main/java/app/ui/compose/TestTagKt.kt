package app.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.semantics

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestTag(tag: String): Modifier {
    return semantics(mergeDescendants = false) {
        // Lets test tools read the tag as a view resource id; the tags are always exposed so.
        this.set(SemanticsPropertiesAndroid.TestTagsAsResourceId, true)
    }.testTag("ru.sylavan.app:id/$tag")
}

/**
 * Builds tags such as "base_prefix_index" and leaves out any blank part.
 */
fun Modifier.withIndexedTag(
    baseTag: String?,
    prefix: String = "",
    index: String = "",
): Modifier = withTestTag(
    StringBuilder(baseTag.orEmpty()).apply {
        if (!prefix.isNullOrBlank()) append("_$prefix")
        if (!index.isNullOrBlank()) append("_$index")
    }.toString()
)

/** The same tag built from three parts, for callers that pass prefix and index positionally. */
fun Modifier.withTestTag(tag: String, prefix: String, index: String): Modifier =
    withIndexedTag(tag, prefix, index)
