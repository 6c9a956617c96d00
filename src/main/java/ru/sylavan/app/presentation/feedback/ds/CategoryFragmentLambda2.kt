package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.theme.LocalAppTheme
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.ui.compose.withTestTag

// Title item of the category list.
internal val CategoryFragmentLambda2: @Composable LazyItemScope.() -> Unit = {
   val padding = AppPaddings.listItem
   Text(
      text = stringResource(R.string.feedback_category_title),
      modifier = Modifier
         .padding(start = padding, top = padding, end = padding, bottom = padding)
         .withTestTag("message_category_list_title"),
      maxLines = 1,
      style = LocalAppTheme.current.title
   )
}
