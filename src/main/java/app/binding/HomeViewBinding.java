/*
 * Binds the views of several layouts into one class, with variant recording which layout the
 * object was built for. Each layout has its own constructor, which stores its widgets into the
 * same eleven fields in its own argument order, so a field such as titleText holds a different
 * widget in each layout. The static inflate methods build the variant 0 layout. They inflate it
 * unattached, look up each required child in turn, and either return a variant 0 binding or throw
 * an error that names the first child not found. getRoot picks the root field according to
 * variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ui.ViewBinding;

final public class HomeViewBinding implements ViewBinding {
    // Selects which of the shared layouts the fields below belong to
    public final int variant;
    /**
     * The fields are typed View or ViewGroup because the constructors store different widget
     * classes in them; for example chartView is a LineChart in variants 0 and 2 but an
     * ExtendedFloatingActionButton in variant 1, so callers cast by variant.
     */
    public final ViewGroup containerGroup;
    public final View mainLayout;
    public final View imageView;
    public final View innerLayout;
    public final View sectionView;
    public final View chartView;
    public final View titleText;
    public final View subtitleText;
    public final View valueText;
    public final View startView;
    public final View endView;

    /**
     * Takes the variant from the caller, so unlike the other constructors it can label any layout;
     * getRoot later casts containerGroup or mainLayout according to the number passed here.
     */
    public HomeViewBinding(ConstraintLayout mainLayout, ConstraintLayout innerLayout, ViewGroup containerGroup,
            View sectionView, View imageView, View chartView, View titleText, View subtitleText, View valueText,
            View startView, View endView, int variant) {
        this.variant = variant;
        this.mainLayout = mainLayout;
        this.innerLayout = innerLayout;
        this.containerGroup = containerGroup;
        this.sectionView = sectionView;
        this.imageView = imageView;
        this.chartView = chartView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.startView = startView;
        this.endView = endView;
    }

    /** The variant 0 binding; attachToParent adds its root to viewGroup. */
    public static HomeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The two-argument overload always inflates unattached, so attaching happens here;
        // viewGroup must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        HomeViewBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) viewGroup.addView(binding.getRoot());
        return binding;
    }

    public static HomeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the new view out of viewGroup while still letting the inflater use
        // viewGroup for the root's layout parameters.
        View root = layoutInflater.inflate(2131558739, viewGroup, false);
        // id always holds the resource looked up last, so when a lookup returns null the message
        // below names exactly that view.
        int id = 2131362243;
        // Each lookup sits inside the previous null check, so lookups stop at the first missing
        // view and the later ids are never tried.
        ConstraintLayout mainLayout = (ConstraintLayout) e_2.o(root, 2131362243);
        if (mainLayout != null) {
            id = 2131362244;
            AppCompatImageView imageView = (AppCompatImageView) e_2.o(root, 2131362244);
            if (imageView != null) {
                id = 2131362314;
                ConstraintLayout innerLayout = (ConstraintLayout) e_2.o(root, 2131362314);
                if (innerLayout != null) {
                    id = 2131362677;
                    LinearLayoutCompat sectionView = (LinearLayoutCompat) e_2.o(root, 2131362677);
                    if (sectionView != null) {
                        id = 2131363370;
                        LineChart chartView = (LineChart) e_2.o(root, 2131363370);
                        if (chartView != null) {
                            id = 2131364149;
                            TextView titleText = (TextView) e_2.o(root, 2131364149);
                            if (titleText != null) {
                                id = 2131364407;
                                TextView subtitleText = (TextView) e_2.o(root, 2131364407);
                                if (subtitleText != null) {
                                    id = 2131364420;
                                    TextView valueText = (TextView) e_2.o(root, 2131364420);
                                    if (valueText != null) {
                                        id = 2131364746;
                                        View startView = e_2.o(root, 2131364746);
                                        if (startView != null) {
                                            id = 2131364747;
                                            View endView = e_2.o(root, 2131364747);
                                            if (endView != null) {
                                                // The inflated root is cast to LinearLayoutCompat,
                                                // so a layout whose top element is another class
                                                // throws ClassCastException here instead of the
                                                // missing-view error.
                                                return new HomeViewBinding((LinearLayoutCompat) root, mainLayout,
                                                        imageView, innerLayout, sectionView, chartView, titleText,
                                                        subtitleText, valueText, startView, endView);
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
        // Reached only when a lookup returned null. For example, if the first four views are found
        // but the LineChart lookup returns null, id still holds that chart's id, and its resource
        // name goes into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 3 keep their root in containerGroup as a LinearLayoutCompat. Every other
        // value, including unknown ones through default, returns mainLayout as a ConstraintLayout.
        // Each cast throws ClassCastException if the stored view is another class.
        switch (this.variant) {
            case 0:
                return (LinearLayoutCompat) this.containerGroup;
            case 1:
                return (ConstraintLayout) this.mainLayout;
            case 2:
                return (ConstraintLayout) this.mainLayout;
            case 3:
                return (LinearLayoutCompat) this.containerGroup;
            case 4:
                return (ConstraintLayout) this.mainLayout;
            case 5:
                return (ConstraintLayout) this.mainLayout;
            case 6:
                return (ConstraintLayout) this.mainLayout;
            default:
                return (ConstraintLayout) this.mainLayout;
        }
    }

    /**
     * The variant 1 layout: containerGroup is a ComposeView, and the other slots hold buttons, a
     * progress bar, a list, a text view and a toolbar.
     */
    public HomeViewBinding(ConstraintLayout mainLayout, ComposeView containerGroup,
            ExtendedFloatingActionButton sectionView, FrameLayout imageView, ExtendedFloatingActionButton chartView,
            ExtendedFloatingActionButton titleText, ConstraintLayout innerLayout, ProgressBar subtitleText,
            RecyclerView valueText, MaterialTextView startView, MaterialToolbar endView) {
        this.variant = 1;
        this.mainLayout = mainLayout;
        this.containerGroup = containerGroup;
        this.sectionView = sectionView;
        this.imageView = imageView;
        this.chartView = chartView;
        this.titleText = titleText;
        this.innerLayout = innerLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.startView = startView;
        this.endView = endView;
    }

    /**
     * A card-based layout whose variant comes from the caller; containerGroup, sectionView,
     * innerLayout and imageView all hold MaterialCardViews here.
     */
    public HomeViewBinding(ConstraintLayout mainLayout, MaterialCardView containerGroup, MaterialCardView sectionView,
            MaterialCardView innerLayout, MaterialCardView imageView, View chartView, MaterialTextView titleText,
            TextView subtitleText, TextView valueText, TextView startView, TextView endView, int variant) {
        this.variant = variant;
        this.mainLayout = mainLayout;
        this.containerGroup = containerGroup;
        this.sectionView = sectionView;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.chartView = chartView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.startView = startView;
        this.endView = endView;
    }

    /**
     * The variant 3 layout, rooted at a LinearLayoutCompat; mainLayout holds a MaterialTextView
     * here, which is why getRoot reads containerGroup for this variant.
     */
    public HomeViewBinding(LinearLayoutCompat containerGroup, MaterialCardView sectionView,
            MaterialTextView mainLayout, ShapeableImageView innerLayout, AppCompatImageView imageView,
            AppCompatImageView chartView, MaterialTextView titleText, View startView, View endView,
            View subtitleText, View valueText) {
        this.variant = 3;
        this.containerGroup = containerGroup;
        this.sectionView = sectionView;
        this.mainLayout = mainLayout;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.chartView = chartView;
        this.titleText = titleText;
        this.startView = startView;
        this.endView = endView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * The variant 2 layout; its arguments end with endView and then startView, the reverse of the
     * field declaration order.
     */
    public HomeViewBinding(ConstraintLayout mainLayout, MaterialCardView containerGroup, ConstraintLayout innerLayout,
            ConstraintLayout sectionView, ImageView imageView, LineChart chartView, TextView titleText,
            TextView subtitleText, TextView valueText, TextView endView, View startView) {
        this.variant = 2;
        this.mainLayout = mainLayout;
        this.containerGroup = containerGroup;
        this.innerLayout = innerLayout;
        this.sectionView = sectionView;
        this.imageView = imageView;
        this.chartView = chartView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.endView = endView;
        this.startView = startView;
    }

    /**
     * The variant 0 layout, the one inflate builds; after the root, its arguments follow the order
     * in which inflate looks the views up.
     */
    public HomeViewBinding(LinearLayoutCompat containerGroup, ConstraintLayout mainLayout,
            AppCompatImageView imageView, ConstraintLayout innerLayout, LinearLayoutCompat sectionView,
            LineChart chartView, TextView titleText, TextView subtitleText, TextView valueText, View startView,
            View endView) {
        this.variant = 0;
        this.containerGroup = containerGroup;
        this.mainLayout = mainLayout;
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.sectionView = sectionView;
        this.chartView = chartView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.startView = startView;
        this.endView = endView;
    }
}
