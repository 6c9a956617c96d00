/*
 * Binds one cooking step row with its name, its text and an optional image loaded through Coil.
 * Each ViewHolder keeps the Disposable of the last image request it started. Binding a recycled
 * row cancels that request before doing anything else with the image. The image container is
 * hidden only when image is a non-null blank string. A null image still shows the container and
 * starts a load, and onError then hides the picture.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.ImageView
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Step
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone

/**
 * Адаптер для отображения шагов приготовления рецепта
 */

// The step's views, looked up by their ids in li_recipe_step.
private val LayoutContainer.stepNumber: TextView get() = containerView!!.findViewById(R.id.stepNumber)!!
private val LayoutContainer.stepDescription: TextView get() = containerView!!.findViewById(R.id.stepDescription)!!
private val LayoutContainer.stepImage: ImageView get() = containerView!!.findViewById(R.id.stepImage)!!
private val LayoutContainer.imageContainer: View get() = containerView!!.findViewById(R.id.imageContainer)!!

class StepDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_recipe_step))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is Step

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ): Unit = with(items[position] as Step) {
        (holder as ViewHolder).run {
            containerView.apply {
                // Имя шага (порядковый номер)
                stepNumber.text = name

                // Описание шага
                stepDescription.text = text

                // Изображение шага (если есть)
                stepImage.apply {
                    // Hiding and clearing the image first means a recycled row never shows the
                    // previous step's picture while the new one loads or after it fails.
                    visibleOrGone(false)
                    setImageDrawable(null)
                }
                // A request still loading for the step this row showed before is cancelled, so
                // its late result never lands on this step.
                imageRequest?.dispose()
                // Контейнер скрывается только для заданной, но пустой ссылки
                if (image?.isBlank() == true)
                    imageContainer.visibleOrGone(false)
                else {
                    // Reached both for a non-blank link and for null. For null, orEmpty hands the
                    // loader an empty string, and only onError or onSuccess decides whether
                    // stepImage shows.
                    imageContainer.visibleOrGone(true)
                    // Stored so that the next bind of this holder can cancel this load if it is
                    // still running.
                    imageRequest = stepImage.load(image.orEmpty()) {
                        target(
                            onError = {
                                stepImage.visibleOrGone(false)
                            },
                            onSuccess = { result ->
                                stepImage.apply {
                                    // The image must be made visible again because it was hidden
                                    // at the start of this bind.
                                    visibleOrGone(true)
                                    setImageDrawable(result)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        /**
         * Null until this holder first loads an image. When a bind skips loading because of a
         * blank link, the field keeps the older request, which the following bind disposes again.
         */
        var imageRequest: Disposable? = null
    }
}
