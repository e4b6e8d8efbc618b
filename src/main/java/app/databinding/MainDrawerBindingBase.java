/*
 * Holds the views of the inflated fragment_error layout as public final fields, each set once by
 * the protected constructor in the order its parameters list them. The bindable viewModel field is
 * written only by a subclass's setViewModel, and getViewModel returns whatever that left there,
 * null until then. Both static inflate overloads end in ViewDataBinding.inflateInternal, so
 * callers get a binding of this type without naming the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.galrelin.fishbowl.ui.error.ErrorViewModel;

/**
 * Base class for the binding of fragment_error: the error home screen with its app drawer.
 * ErrorFragment uses it; the impl MainDrawerBinding passes the views in this order.
 * @see MainDrawerBinding
 */
public abstract class MainDrawerBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RecyclerView errorLogList;

    /**
     * Four Guideline fields share one type, as do five TextViews, so the constructor cannot catch
     * a swapped pair of these arguments.
     */
    @NonNull
    public final Guideline errorGBottom;

    @NonNull
    public final Guideline errorGLeft;

    @NonNull
    public final Guideline errorGRight;

    @NonNull
    public final Guideline errorDetailsDivider;

    /**
     * Unlike the other fields, this is the binding of an included layout and not a View, so its
     * own views are reached through it.
     */
    @NonNull
    public final ChipTextBinding navHeader;

    @NonNull
    public final ImageView roomLogo;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextView deviceTextView;

    @NonNull
    public final TextView roomTextView;

    /**
     * Protected and bindable, so only subclasses write it; it stays null until a subclass's
     * setViewModel stores a value.
     */
    @Bindable
    protected ErrorViewModel viewModel;

    /**
     * A subclass must pass the views in exactly this parameter order; passing two Guidelines or
     * two TextViews the other way round still compiles but binds each field to the wrong view.
     */
    protected MainDrawerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton menuButton, DrawerLayout drawerLayout, RecyclerView errorLogList,
            Guideline errorGBottom, Guideline errorGLeft, Guideline errorGRight, Guideline errorDetailsDivider,
            ChipTextBinding navHeader, ImageView roomLogo, ConstraintLayout headerLayout,
            NavigationView navigationView, TextView dateTextView, TextView timeTextView,
            TextView errorTextView, TextView deviceTextView, TextView roomTextView) {
        // The superclass constructor has to run first; _localFieldCount tells ViewDataBinding how
        // many observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.menuButton = menuButton;
        this.drawerLayout = drawerLayout;
        this.errorLogList = errorLogList;
        this.errorGBottom = errorGBottom;
        this.errorGLeft = errorGLeft;
        this.errorGRight = errorGRight;
        this.errorDetailsDivider = errorDetailsDivider;
        this.navHeader = navHeader;
        this.roomLogo = roomLogo;
        this.headerLayout = headerLayout;
        this.navigationView = navigationView;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        this.errorTextView = errorTextView;
        this.deviceTextView = deviceTextView;
        this.roomTextView = roomTextView;
    }

    /**
     * Left to the subclass, which decides how the value reaches the field and the views.
     */
    public abstract void setViewModel(@Nullable ErrorViewModel viewModel);

    @Nullable
    public ErrorViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MainDrawerBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as default, which may be null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainDrawerBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout fragment_error and, when attachToRoot is true, adds its root view to
        // root; the generic return type lets the result come back as this class.
        return ViewDataBinding.inflateInternal(inflater, com.galrelin.fishbowl.R.layout.fragment_error, root, attachToRoot, component);
    }
}
