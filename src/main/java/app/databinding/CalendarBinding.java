/*
 * Declares the abstract data-binding base for the calendar screen. It holds the view references
 * and included bindings that an implementation passes to its constructor, plus a CalendarViewModel
 * variable that implementations fill through setViewModel. The constructor stores each view once
 * under a layout-neutral name and again under one or two screen-specific alias names, so code
 * written against either naming reaches the same view objects. setVariable sends only the
 * viewModel variable id to the abstract setViewModel. updateRegistration exposes the runtime's
 * LiveData registration hook to implementations.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.galrelin.fishbowl.ui.calendar.CalendarViewModel;

public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final MaterialButton fourthButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RecyclerView eventList;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final Guideline guideline9;
    @NonNull
    public final Guideline guideline10;
    /**
     * This included binding is also reachable as navHeader, and overview is also reachable as
     * classicNextUp, because the constructor assigns both names from the same argument.
     */
    @NonNull
    public final ChipTextBinding chipText;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final OverviewBinding overview;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View overlayView;
    @Bindable
    protected CalendarViewModel viewModel;

    // The names the impls (portrait CalendarBinding2, land CalendarBinding3) give these views and included bindings.
    public final MaterialButton settingsButton, checkInButton, bookButton, endButton, extendButton, useButton;
    /**
     * Each alias below is final and assigned in the constructor from one of the primary arguments,
     * so it is null exactly when that argument is.
     */
    public final ImageView roomLogo, mainImage, statusImage, roomIcon;
    public final ConstraintLayout nextUpContainer;
    public final TextView dateText, timeText, roomInfoText, roomNameText;
    public final TextView dateLabel, timeLabel, roomInfoLabel, roomNameLabel, statusNoteLabel;
    public final View statusBackground, headerBackground, accentView;
    public final ChipTextBinding navHeader;
    public final OverviewBinding classicNextUp;

    /**
     * localFieldCount is handed straight to ViewDataBinding. The remaining arguments are stored as
     * they come, with no null checks.
     */
    protected CalendarBinding(Object bindingComponent, View root, int localFieldCount,
                              MaterialButton firstButton,
                              MaterialButton secondButton,
                              MaterialButton thirdButton,
                              MaterialButton fourthButton,
                              ConstraintLayout contentLayout,
                              DrawerLayout drawerLayout,
                              RecyclerView eventList,
                              Guideline guideline1,
                              Guideline guideline2,
                              Guideline guideline3,
                              Guideline guideline4,
                              Guideline guideline5,
                              Guideline guideline6,
                              Guideline guideline7,
                              Guideline guideline8,
                              Guideline guideline9,
                              Guideline guideline10,
                              ChipTextBinding chipText,
                              ImageView leftImage,
                              ImageView rightImage,
                              ConstraintLayout headerLayout,
                              NavigationView navigationView,
                              OverviewBinding overview,
                              RecyclerView secondaryList,
                              SwipeRefreshLayout refreshLayout,
                              TextView titleText,
                              TextView subtitleText,
                              TextView statusText,
                              TextView countText,
                              TextView footerText,
                              View dividerView,
                              View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.eventList = eventList;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.guideline10 = guideline10;
        this.chipText = chipText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerLayout = headerLayout;
        this.navigationView = navigationView;
        this.overview = overview;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.countText = countText;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        // Chained assignments give one view several names. For example, firstButton is also
        // settingsButton and bookButton. A click listener set through any of the three replaces
        // one set through another, because all three point at one MaterialButton.
        this.settingsButton = this.bookButton = firstButton;
        this.checkInButton = this.endButton = secondButton;
        this.extendButton = thirdButton;
        this.useButton = fourthButton;
        // leftImage serves as both roomLogo and statusImage, and rightImage serves as both
        // mainImage and roomIcon, so an image set under one name shows under the other.
        this.roomLogo = this.statusImage = leftImage;
        this.mainImage = this.roomIcon = rightImage;
        this.nextUpContainer = headerLayout;
        // Each TextView doubles as a value and a label: titleText is both dateText and dateLabel.
        // Writing through either name changes the one text shown on screen.
        this.dateText = this.dateLabel = titleText;
        this.timeText = this.timeLabel = subtitleText;
        this.roomInfoText = this.roomInfoLabel = statusText;
        this.roomNameText = this.roomNameLabel = countText;
        this.statusNoteLabel = footerText;
        this.accentView = dividerView;
        // overlayView is the single view behind statusBackground and headerBackground, so a
        // background or visibility change through one name affects both.
        this.statusBackground = this.headerBackground = overlayView;
        this.navHeader = chipText;
        this.classicNextUp = overview;
    }

    // LiveData the impls observe, registered as the runtime does it.
    protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        // Returns the runtime's result for the given slot. Passing null clears whatever LiveData
        // that slot was observing.
        return updateLiveDataRegistration(localFieldId, observable);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false, meaning no variable here
        // matched. A non-null object of another type makes the cast throw ClassCastException,
        // while null passes through to setViewModel.
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        setViewModel((CalendarViewModel) variable);
        return true;
    }

    /**
     * Reached through setVariable for the viewModel id. Storing the model and rebinding are left
     * to implementations.
     */
    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);
}
