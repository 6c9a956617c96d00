/*
 * Shows an image loaded by Coil from a URL in Compose, with drawable resources for the loading,
 * error and fallback states. Both composables build an ImageRequest, turn it into a painter with
 * rememberAsyncImagePainter and draw it with Image. They differ in how blur is applied: the first
 * passes the blurred flag and a blur modifier to conditional on the drawn Image, while the second
 * adds a BlurTransformation to the request while blurred is true and timerFinished is false.
 */
package ru.sylavan.app.designsystem.imageloading

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import androidx.compose.foundation.Image
import androidx.compose.ui.layout.ContentScale
import ru.sylavan.app.presentation.transformations.BlurTransformation
import app.ui.compose.conditional
import ru.sylavan.app.R

@Composable
fun GlobusAsyncImage(
    modifier: Modifier,
    url: String,
    blurred: Boolean = false,
    @DrawableRes placeholderMiniRes: Int = R.drawable.ic_placeholder_mini,
    @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder,
    @DrawableRes errorRes: Int = R.drawable.ic_placeholder,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
) {
    val context = LocalContext.current

    // The request is built again on every recomposition, unlike the remembered request in
    // GlobusBlurredAsyncImage.
    val request = ImageRequest.Builder(context)
        .data(url)
        .placeholder(placeholderMiniRes)
        .error(placeholderRes)
        .fallback(errorRes)
        .build()

    val painter = rememberAsyncImagePainter(model = request, contentScale = contentScale)

    Image(
        painter = painter,
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = modifier.conditional(blurred, ConditionalLayerModifier)
    )
}

@Composable
fun GlobusBlurredAsyncImage(
    modifier: Modifier,
    url: String,
    blurred: Boolean,
    timerFinished: Boolean,
    @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder,
    @DrawableRes errorRes: Int = R.drawable.ic_placeholder,
    @DrawableRes fallbackRes: Int = R.drawable.ic_placeholder,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    size: Size = Size.ORIGINAL
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Because timerFinished is a remember key, a change in it rebuilds the request, so the image
    // reloads under new rules; for example, with blurred true, timerFinished going from false to
    // true drops the transformation.
    val request = remember(url, blurred, timerFinished, context, density, size) {
        // The image stays blurred only until the timer has finished
        val transformations = mutableListOf<Transformation>()
        if (blurred && !timerFinished) {
            transformations.add(BlurTransformation(context))
        }

        // With an empty transformations list, the loaded image is left unaltered.
        ImageRequest.Builder(context)
            .data(url)
            .size(size)
            .placeholder(placeholderRes)
            .error(errorRes)
            .fallback(fallbackRes)
            .transformations(transformations)
            .build()
    }

    val painter = rememberAsyncImagePainter(model = request, contentScale = ContentScale.Fit)

    Image(
        painter = painter,
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = modifier
    )
}
