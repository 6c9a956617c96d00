/*
 * Binds the row_product_search_suggestion layout, rooted in a ConstraintLayout, to typed fields
 * for its add-to-cart button, image, price and title. inflate creates the view tree and hands it
 * to bind. bind looks the four children up in that order and either constructs the binding or
 * throws NullPointerException naming the first missing ID.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.PriceView;
import ru.sylavan.app.presentation.custom.view.AddToCartButtonSmall;

public final class RowProductSearchSuggestionBinding implements ViewBinding {
    public final AddToCartButtonSmall addToCartButton;
    public final ShapeableImageView image;
    public final PriceView price;
    public final TextView title;
    /**
     * The layout root that getRoot returns; bind casts it straight from the passed view.
     */
    public final ConstraintLayout root;

    public RowProductSearchSuggestionBinding(ConstraintLayout rootView, AddToCartButtonSmall addToCartButton, ShapeableImageView image, PriceView price, TextView title) {
        this.root = rootView;
        this.addToCartButton = addToCartButton;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RowProductSearchSuggestionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RowProductSearchSuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is always the row's root, even when a
        // parent is supplied for layout params; attaching happens afterwards only if asked, and a
        // null parent with attachToParent true throws.
        View inflate = layoutInflater.inflate(R.layout.row_product_search_suggestion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RowProductSearchSuggestionBinding bind(View view) {
        // id starts at the first lookup and is overwritten before each later one. At the throw it
        // names the check that failed; for example, with image present and price absent, the
        // message names price.
        int id = R.id.addToCartButton;
        AddToCartButtonSmall addToCartButton = (AddToCartButtonSmall) view.findViewById(R.id.addToCartButton);
        if (addToCartButton != null) {
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) view.findViewById(R.id.image);
            if (image != null) {
                id = R.id.price;
                PriceView price = (PriceView) view.findViewById(R.id.price);
                if (price != null) {
                    id = R.id.title;
                    TextView title = (TextView) view.findViewById(R.id.title);
                    if (title != null) {
                        // Reached only when all four lookups are non-null; the casts throw
                        // ClassCastException if the layout uses other view classes.
                        return new RowProductSearchSuggestionBinding((ConstraintLayout) view, addToCartButton, image, price, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
