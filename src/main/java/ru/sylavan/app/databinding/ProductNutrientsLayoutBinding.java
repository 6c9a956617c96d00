/*
 * Binds the content of R.layout.product_nutrients_layout after it is inflated directly into a
 * caller's container. The container itself serves as the binding's root. inflate attaches to the
 * parent and binds the parent. bind requires six IDs, including a nutrients ConstraintLayout, and
 * exposes descriptionPoint and the four macronutrient TextViews. A missing ID fails with
 * NullPointerException naming it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class ProductNutrientsLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Holds the plain View with ID descriptionPoint. It is fetched without a cast, so any view type
   * is accepted.
   */
  @NonNull
  public final View descriptionPoint;

  @NonNull
  public final TextView caloriesText;

  /**
   * Holds the TextView with ID textView_carbonhydrates.
   */
  @NonNull
  public final TextView carbohydratesText;

  @NonNull
  public final TextView fatsText;

  @NonNull
  public final TextView proteinsText;

  public ProductNutrientsLayoutBinding(@NonNull View rootView, @NonNull View descriptionPoint,
      @NonNull TextView caloriesText, @NonNull TextView carbohydratesText,
      @NonNull TextView fatsText, @NonNull TextView proteinsText) {
    this.rootView = rootView;
    this.descriptionPoint = descriptionPoint;
    this.caloriesText = caloriesText;
    this.carbohydratesText = carbohydratesText;
    this.fatsText = fatsText;
    this.proteinsText = proteinsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, because the layout must go into an existing parent. The explicit
   * null check rejects a null parent before inflating.
   */
  @NonNull
  public static ProductNutrientsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content. Repeated calls on
    // the same parent add further copies of it.
    inflater.inflate(R.layout.product_nutrients_layout, parent);
    // The binding's root becomes parent. Every lookup in bind then searches parent's whole
    // subtree, not just the newly inflated views.
    return bind(parent);
  }

  @NonNull
  public static ProductNutrientsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionPoint;
      View descriptionPoint = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPoint == null) {
        break missingId;
      }

      // nutrients must exist and be a ConstraintLayout, or bind fails, even though the constructor
      // receives no nutrients view.
      id = R.id.nutrients;
      ConstraintLayout nutrients = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nutrients == null) {
        break missingId;
      }

      id = R.id.textView_calories;
      TextView caloriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.textView_carbonhydrates;
      TextView carbohydratesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesText == null) {
        break missingId;
      }

      id = R.id.textView_fats;
      TextView fatsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fatsText == null) {
        break missingId;
      }

      id = R.id.textView_proteins;
      TextView proteinsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proteinsText == null) {
        break missingId;
      }

      // rootView is passed as given, with no cast, matching the plain View type of the root field.
      return new ProductNutrientsLayoutBinding(rootView, descriptionPoint, caloriesText,
          carbohydratesText, fatsText, proteinsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
