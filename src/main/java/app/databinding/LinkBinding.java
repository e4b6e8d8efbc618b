/*
 * Holds the view references of the link screen layout, including the included header and footer
 * bindings, and a nullable LinkViewModel variable. A subclass implements setViewModel and the
 * binding logic. The constructor only stores references the subclass has already located, and no
 * inflate helper is declared here.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for generated databinding.
 * @see LinkBindingImpl
 */
abstract public class LinkBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null until a subclass stores a view model; getViewModel returns whatever is held.
     */
    @Nullable protected com.galrelin.fishbowl.ui.link.LinkViewModel viewModel;
    @NonNull public final android.widget.ImageView icon;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull public final SetupFooterBinding setupFooter;
    @NonNull public final SetupHeaderBinding2 setupHeader;
    @NonNull public final android.widget.ImageView logoImage;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.ImageView statusIcon;
    @NonNull public final android.widget.ProgressBar progressBar;
    @NonNull public final android.widget.TextView primaryText;
    @NonNull public final android.widget.TextView secondaryText;
    @NonNull public final android.widget.TextView detailText;
    @NonNull public final android.widget.TextView footerText;

    /**
     * Each argument is assigned to the field of the same name, so the subclass must pass views in
     * exactly this order. Swapping two arguments of the same type would bind the wrong view
     * without any error.
     */
    protected LinkBinding(
            java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView icon,
            androidx.constraintlayout.widget.ConstraintLayout headerLayout,
            SetupFooterBinding setupFooter,
            SetupHeaderBinding2 setupHeader,
            android.widget.ImageView logoImage,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.TextView titleText,
            android.widget.ImageView statusIcon,
            android.widget.ProgressBar progressBar,
            android.widget.TextView primaryText,
            android.widget.TextView secondaryText,
            android.widget.TextView detailText,
            android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.setupFooter = setupFooter;
        this.setupHeader = setupHeader;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Left abstract so the implementation can record the change and schedule a rebind along with
     * storing the value.
     */
    public abstract void setViewModel(@Nullable com.galrelin.fishbowl.ui.link.LinkViewModel viewModel);

    /**
     * May return null, including before any view model has been set.
     */
    @Nullable
    public com.galrelin.fishbowl.ui.link.LinkViewModel getViewModel() {
        return viewModel;
    }
}
