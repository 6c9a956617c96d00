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

/**
 * Binding for R.layout.row_product_search_suggestion, with four child views exposed as fields next
 * to the root.
 */
public final class RowProductSearchSuggestionBinding implements ViewBinding {
    public final AddToCartButtonSmall addToCartButton;
    public final ShapeableImageView image;
    public final PriceView price;
    public final TextView title;
    public final ConstraintLayout root;

    public RowProductSearchSuggestionBinding(ConstraintLayout constraintLayout, AddToCartButtonSmall addToCartButtonSmall, ShapeableImageView shapeableImageView, PriceView priceView, TextView textView) {
        this.root = constraintLayout;
        this.addToCartButton = addToCartButtonSmall;
        this.image = shapeableImageView;
        this.price = priceView;
        this.title = textView;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RowProductSearchSuggestionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view only when attachToParent is true; a null
     * viewGroup with true throws at addView.
     */
    public static RowProductSearchSuggestionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.row_product_search_suggestion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The nested checks run in field order. id is updated before each lookup, so the exception
     * names the first missing view. The root must be a ConstraintLayout.
     */
    public static RowProductSearchSuggestionBinding bind(View view) {
        int id = R.id.addToCartButton;
        AddToCartButtonSmall addToCartButtonSmall = (AddToCartButtonSmall) view.findViewById(R.id.addToCartButton);
        if (addToCartButtonSmall != null) {
            id = R.id.image;
            ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(R.id.image);
            if (shapeableImageView != null) {
                id = R.id.price;
                PriceView priceView = (PriceView) view.findViewById(R.id.price);
                if (priceView != null) {
                    id = R.id.title;
                    TextView textView = (TextView) view.findViewById(R.id.title);
                    if (textView != null) {
                        return new RowProductSearchSuggestionBinding((ConstraintLayout) view, addToCartButtonSmall, shapeableImageView, priceView, textView);
                    }
                }
            }
        }
        // Reached from any failed check. id still holds the ID whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
