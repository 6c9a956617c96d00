/*
 * Sizes each recipe card from the current screen width, loads its preview through Coil, and fills
 * the cooking time and name on every bind. onBindViewHolder computes the image width and height
 * and applies them through the two setup helpers. It then starts an image request whose callbacks
 * switch the image and the card background. Each ViewHolder keeps its pending request so that a
 * rebind cancels it before starting another.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.recipes

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import coil.Coil
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiRecipeBinding
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import coil.request.ImageRequest
import coil.request.Disposable

/**
 * Binds ShortRecipe items as fixed 16:9 image cards sized from the screen width; the listener
 * receives the recipe and its adapter position.
 */
class RecipeHomeDelegate(private val itemClickListener: (ShortRecipe, Int) -> Unit) :
    AdapterDelegate<List<Any>>() {

    /**
     * Holds the generated binding for one card plus the handle of its latest image load.
     */
    inner class ViewHolder(val binging: LiRecipeBinding) :
        RecyclerView.ViewHolder(binging.root) {
        /**
         * Replaced on every bind after the old request is disposed, so a recycled holder cannot
         * receive a late image meant for an earlier item.
         */
        var imageRequest: Disposable? = null
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is ShortRecipe

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LiRecipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The casts assume isForViewType already matched this item to a ShortRecipe.
        val realHolder = holder as ViewHolder
        val item = items[position] as ShortRecipe
        val cookingTime = realHolder.binging.cookingTime
        val context = realHolder.binging.root.context
        val resources = realHolder.binging.root.resources

        val screenSize = context.getScreenSize()
        val margin2Horizontal = resources.getDimensionPixelSize(R.dimen.margin_medium)
        val marginWidgetHorizontal = resources.getDimensionPixelSize(R.dimen.recipes_filters_margin)
        val marginHorizontal = resources.getDimensionPixelSize(R.dimen.margin_xlarge)
        // Screen width minus three horizontal margins; for example, a 1080 px screen with margins
        // summing to 120 px gives a 960 px image.
        val imageWidth = screenSize.x - margin2Horizontal - marginWidgetHorizontal - marginHorizontal
        // Dividing by 16/9 and truncating: 960 px wide gives 540 px high.
        val imageHeight = (imageWidth / RECIPE_ASPECT_RATIO).toInt()

        setupContainerLayout(realHolder, imageWidth)
        setupCardViewLayout(realHolder, imageWidth, imageHeight)
        // The recipe is captured at bind time, but the position is read at click time, so it
        // follows later moves and may be RecyclerView.NO_POSITION while the item is being removed.
        realHolder.binging.root.setOnClickListener {
            itemClickListener(item, realHolder.bindingAdapterPosition)
        }

        // Hiding and clearing first keeps a recycled card from showing the previous recipe's image
        // while the new one loads.
        realHolder.binging.recipeImage.run {
            visibleOrInvisible(false)
            setImageDrawable(null)
            val previewImageUrl = item.previewImage ?: ""
            val imageLoader = Coil.imageLoader(this.context)
            // Success shows the drawable and sets the card colour; error keeps the image hidden
            // and paints the card light grey, so the card keeps its sized frame either way.
            val request = ImageRequest.Builder(this.context)
                .data(previewImageUrl)
                .target(this)
                .target(
                    onSuccess = { result ->
                        realHolder.binging.cardContainer.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.recipe_card_bg_color)
                        )
                        realHolder.binging.recipeImage.run {
                            visibleOrInvisible(true)
                            setImageDrawable(result)
                        }
                    },
                    onError = {
                        realHolder.binging.recipeImage.visibleOrInvisible(false)
                        realHolder.binging.cardContainer.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.ultralight_grey)
                        )
                    },
                )
                .build()
            // Disposing before storing the new handle stops a slower earlier load from finishing
            // into this recycled view.
            realHolder.imageRequest?.dispose()
            realHolder.imageRequest = imageLoader.enqueue(request)
        }

        with(cookingTime) {
            text = item.cookingTime
            // A null or blank cooking time hides the label.
            visibleOrGone(item.cookingTime.isNullOrBlank().not())
            setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        with(realHolder.binging.recipeName) {
            maxLines = RECIPES_NUMBER_LINES_OF_NAME
            // setLines fixes the name at exactly two lines, so short and long names give cards of
            // equal height.
            setLines(RECIPES_NUMBER_LINES_OF_NAME)
            text = item.name
        }
    }

    private fun setupContainerLayout(holder: ViewHolder, imageWidth: Int) {
        val root = holder.binging.root
        // Copies the existing params, which must be RecyclerView.LayoutParams from inflating
        // against the RecyclerView parent, then sets the width and clears all margins and padding.
        root.layoutParams = RecyclerView.LayoutParams(root.layoutParams as RecyclerView.LayoutParams).apply {
            width = imageWidth
            marginStart = 0
            marginEnd = 0
            setMargins(0, 0, 0, 0)
        }
        root.setPadding(0, 0, 0, 0)
    }

    private fun setupCardViewLayout(holder: ViewHolder, imageWidth: Int, imageHeight: Int) {
        val cardView = holder.binging.materialCardView
        // The cast requires the card's parent in li_recipe to be a ConstraintLayout; the card
        // takes the computed image size with no margins.
        cardView.layoutParams = ConstraintLayout.LayoutParams(cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = imageHeight
            width = imageWidth
            marginStart = 0
            marginEnd = 0
            setMargins(0, 0, 0, 0)
        }
    }

    companion object {
        private const val RECIPE_ASPECT_RATIO = 16.0 / 9.0
        private const val RECIPES_NUMBER_LINES_OF_NAME = 2
    }
}
