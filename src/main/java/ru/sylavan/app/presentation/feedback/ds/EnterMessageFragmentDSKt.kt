/*
 * Shows a square preview of an attached photo with a delete button in its top-right corner. Coil
 * loads the image asynchronously from the given Uri, showing a placeholder while loading and an
 * error icon if loading fails. Tapping the delete icon passes the same Uri back through
 * onPhotoDelete, so the caller decides how to remove it.
 */
package ru.sylavan.app.presentation.feedback.ds

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import ru.sylavan.app.R

@Composable
public fun PhotoPreview(
   photo: Uri?,
   onPhotoDelete: (Uri?) -> Unit
) {
   val context: Context = LocalContext.current
   val imageRequest = ImageRequest.Builder(context)
      .data(photo)
      .crossfade(true)
      .placeholder(R.drawable.ic_placeholder)
      .error(R.drawable.ic_error_info)
      .build()
   val imagePainter = rememberAsyncImagePainter(model = imageRequest, contentScale = ContentScale.Crop)

   Box(modifier = Modifier.size(AppDimens.previewSize), contentAlignment = Alignment.Center) {
      // The padding inside the fixed size shrinks the photo, which leaves room for the delete icon
      // to overlap its corner.
      Image(
         painter = imagePainter,
         contentDescription = null,
         modifier = Modifier.size(AppDimens.previewSize).padding(AppDimens.previewPadding),
         contentScale = ContentScale.Crop
      )
      // This icon is drawn after the photo so it sits on top, and focusable lets keyboard or D-pad
      // users reach it.
      Image(
         painter = painterResource(R.drawable.ic_delete_preview),
         contentDescription = null,
         modifier = Modifier
            .focusable()
            .clickable { onPhotoDelete(photo) }
            .align(Alignment.TopEnd)
      )
   }
}
