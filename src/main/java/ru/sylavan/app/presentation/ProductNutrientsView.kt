/*
 * A ConstraintLayout that inflates a nutrients layout into itself. renderNutrients copies the four
 * FoodEnergy values (energy, protein, carbohydrate and fat) into their text views as they are.
 */
package ru.sylavan.app.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.databinding.ProductNutrientsLayoutBinding

class ProductNutrientsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ProductNutrientsLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Can be called repeatedly; each call overwrites all four texts, so no value from an earlier
     * product remains.
     */
    fun renderNutrients(foodEnergy: FoodEnergy) {
        with(binding) {
            caloriesText.text = foodEnergy.energy
            proteinsText.text = foodEnergy.protein
            carbohydratesText.text = foodEnergy.carbohydrate
            fatsText.text = foodEnergy.fat
        }
    }
}
