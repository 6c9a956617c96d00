package tags

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Test tag of a composable, named by the composable that sets it and the item's own tag. */
fun Modifier.addTag(callSite: String, tag: String): Modifier = testTag("${callSite}_$tag")
