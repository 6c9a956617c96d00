/*
 * Binds the R.layout.fr_home tree, whose root must be a FrameLayout, into fourteen public final
 * fields, one of which is a second reference to the root. bind walks fourteen required IDs in a
 * fixed order, nesting each check inside the previous one. Along the way it builds a
 * HomeShimmerBinding for the shimmer subtree. Both inflate overloads inflate without attaching,
 * optionally add the view to the parent and then call bind, so bind's checks run on every creation
 * path.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView;
import ru.sylavan.app.presentation.widget.CachedBonusCardView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.SearchView;

import androidx.viewbinding.ViewBinding;

public final class FrHomeBinding implements ViewBinding {
    /**
     * bind passes the same FrameLayout for both root and rootFrame, so for bound instances those
     * two fields are one object.
     */
    public FrHomeBinding(FrameLayout root, ImageView banner, FrameLayout bannerFrame,
            ComposeView contextToolbar, InfoView fullscreenErrorView, FrameLayout rootFrame,
            CachedBonusCardView shimmerBonusCardView, FrameLayout loadingFrame,
            AdvertisingLabelView mainBannerErid, HomeShimmerBinding mainShimmer,
            MotionLayout motionLayout, RecyclerView recycler, SearchView search,
            LinearLayout shimmerLayout) {
        this.root = root;
        this.banner = banner;
        this.bannerFrame = bannerFrame;
        this.contextToolbar = contextToolbar;
        this.fullscreenErrorView = fullscreenErrorView;
        this.rootFrame = rootFrame;
        this.shimmerBonusCardView = shimmerBonusCardView;
        this.loadingFrame = loadingFrame;
        this.mainBannerErid = mainBannerErid;
        this.mainShimmer = mainShimmer;
        this.motionLayout = motionLayout;
        this.recycler = recycler;
        this.search = search;
        this.shimmerLayout = shimmerLayout;
    }

    public static FrHomeBinding bind(View view) {
        // id is reassigned before each lookup so the final exception names the first ID not found.
        // For example, if banner and bannerFrame exist but contentFrame does not, id is
        // R.id.contentFrame at the throw.
        int id = R.id.banner;
        ImageView banner = (ImageView) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.bannerFrame;
            FrameLayout bannerFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (bannerFrame != null) {
                id = R.id.contentFrame;
                // contentFrame and, further down, searchLayout are required but are not kept as
                // fields. The binding fails without them even though nothing here reads them.
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (contentFrame != null) {
                    id = R.id.contextToolbar;
                    ComposeView contextToolbar = (ComposeView) ViewBindings.findChildViewById(view, id);
                    if (contextToolbar != null) {
                        id = R.id.fullscreenErrorView;
                        InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(view, id);
                        if (fullscreenErrorView != null) {
                            // The root view is also exposed as a field of its own
                            FrameLayout rootFrame = (FrameLayout) view;
                            // The root cast just above sits in the middle of the chain. A root
                            // that is not a FrameLayout therefore throws ClassCastException after
                            // the first five IDs are found and before the rest are checked.
                            id = R.id.iShimmerBonusCardRoot;
                            // The view is looked up under R.id.iShimmerBonusCardRoot but stored as
                            // shimmerBonusCardView.
                            CachedBonusCardView shimmerBonusCardView = (CachedBonusCardView) ViewBindings.findChildViewById(view, id);
                            if (shimmerBonusCardView != null) {
                                id = R.id.loadingFrame;
                                FrameLayout loadingFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (loadingFrame != null) {
                                    id = R.id.main_banner_erid;
                                    AdvertisingLabelView mainBannerErid = (AdvertisingLabelView) ViewBindings.findChildViewById(view, id);
                                    if (mainBannerErid != null) {
                                        id = R.id.mainShimmer;
                                        View mainShimmerView = ViewBindings.findChildViewById(view, id);
                                        if (mainShimmerView != null) {
                                            // The shimmer is found as a plain View and then
                                            // validated by its own binding. An exception from that
                                            // bind propagates at once, so a problem inside the
                                            // shimmer subtree stops this method before
                                            // motionLayout is checked.
                                            HomeShimmerBinding mainShimmer = HomeShimmerBinding.bind(mainShimmerView);
                                            id = R.id.motionLayout;
                                            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, id);
                                            if (motionLayout != null) {
                                                id = R.id.recycler;
                                                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recycler != null) {
                                                    id = R.id.search;
                                                    SearchView search = (SearchView) ViewBindings.findChildViewById(view, id);
                                                    if (search != null) {
                                                        id = R.id.searchLayout;
                                                        FrameLayout searchLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (searchLayout != null) {
                                                            id = R.id.shimmerLayout;
                                                            LinearLayout shimmerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (shimmerLayout != null) {
                                                                // Arguments must follow the constructor's parameter
                                                                // order exactly. rootFrame fills both the first slot
                                                                // (root) and the sixth slot (rootFrame).
                                                                return new FrHomeBinding(rootFrame,
                                                                        banner,
                                                                        bannerFrame,
                                                                        contextToolbar,
                                                                        fullscreenErrorView,
                                                                        rootFrame,
                                                                        shimmerBonusCardView,
                                                                        loadingFrame,
                                                                        mainBannerErid,
                                                                        mainShimmer,
                                                                        motionLayout,
                                                                        recycler,
                                                                        search,
                                                                        shimmerLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that lookup's ID.
        // getResourceName turns it into its "package:type/entry" name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FrHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater only uses the parent, when one is given, to build layout
        // parameters. Adding to the parent is done separately below.
        View root = inflater.inflate(R.layout.fr_home, parent, false);
        if (attachToParent) {
            // The view joins the parent before bind, so if bind throws the view remains attached.
            // A true flag with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides the return type to describe the root view.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public final FrameLayout root;

    public final ImageView banner;

    public final FrameLayout bannerFrame;

    public final ComposeView contextToolbar;

    public final InfoView fullscreenErrorView;

    /**
     * For instances built by bind, this is the same object as root.
     */
    public final FrameLayout rootFrame;

    public final CachedBonusCardView shimmerBonusCardView;

    public final FrameLayout loadingFrame;

    public final AdvertisingLabelView mainBannerErid;

    /**
     * Holds the result of HomeShimmerBinding.bind on the mainShimmer view. It is the only nested
     * binding this class keeps.
     */
    public final HomeShimmerBinding mainShimmer;

    public final MotionLayout motionLayout;

    public final RecyclerView recycler;

    public final SearchView search;

    public final LinearLayout shimmerLayout;

}
