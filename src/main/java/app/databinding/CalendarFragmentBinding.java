// Abstract binding of fragment_modern, over its impls CalendarDrawerBinding (portrait) and
// ActivityCalendarBinding (land), which pass the views in this order. ModernFragment uses drawerLayout,
// navigationView, mainContent, refreshLayout, drawerList (the agenda), eventList (the app drawer list)
// and ivLogo.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.galrelin.fishbowl.BR;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.calendar.CalendarViewModel;

/**
 * Each view is reachable under two names: a portrait field and a land alias. The constructor
 * assigns one argument to both names, so the two names always refer to the same view object.
 */
public abstract class CalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton bookButton, endButton, extendButton, useButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RecyclerView eventList, drawerList;
    /**
     * The guidelines are nullable because a layout variant may lack them, so callers must check
     * before using one.
     */
    @Nullable
    public final Guideline marginRightAlt, marginTop, marginRight, marginLeftAlt, marginBottom, marginLeft;
    @NonNull
    public final ChipTextBinding calendarHeader;
    @NonNull
    public final ImageView statusImage, roomLogo, ivLogo;
    @NonNull
    public final ConstraintLayout mainContent;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * These text views are nullable as well; code that uses their land aliases has to handle null
     * in the same way.
     */
    @Nullable
    public final TextView dateText, timeText, eventName, eventTime, emptyText, roomName, roomDescription,
            busyStatusText, freeStatusText;
    @NonNull
    public final View agendaBackground, statusBackground;

    // The land impl's names for the same views.
    public final MaterialButton todayButton, prevMonthButton, nextMonthButton, addButton;
    public final ImageView menuIcon, profileIcon;
    public final TextView monthTitle, dayLabelSun, dayLabelMon, dayLabelTue, dayLabelWed, dayLabelThu, dayLabelFri, errorText;
    public final View divider, spacer;

    /**
     * The runtime fills this through setVariable, which forwards to the impl's setViewModel.
     */
    @Bindable
    protected CalendarViewModel viewModel;

    /**
     * The impls pass the views in this fixed order. dayLabelThu, between emptyText and roomName,
     * is the only land name with its own parameter, because it has no portrait counterpart.
     */
    protected CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton bookButton, MaterialButton endButton, MaterialButton extendButton, MaterialButton useButton,
            DrawerLayout drawerLayout, RecyclerView eventList,
            Guideline marginRightAlt, Guideline marginTop, Guideline marginRight, Guideline marginLeftAlt,
            Guideline marginBottom, Guideline marginLeft,
            ChipTextBinding calendarHeader, ImageView statusImage, ImageView roomLogo, ConstraintLayout mainContent,
            NavigationView navigationView, RecyclerView drawerList, SwipeRefreshLayout refreshLayout,
            TextView dateText, TextView timeText, TextView eventName, TextView eventTime, TextView emptyText,
            TextView dayLabelThu, TextView roomName, TextView roomDescription, TextView busyStatusText,
            TextView freeStatusText, View agendaBackground, View statusBackground) {
        // localFieldCount sets how many observer slots the runtime keeps for updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        // Chained assignment makes todayButton the same view as bookButton; the three buttons
        // below are aliased the same way.
        this.bookButton = this.todayButton = bookButton;
        this.endButton = this.prevMonthButton = endButton;
        this.extendButton = this.nextMonthButton = extendButton;
        this.useButton = this.addButton = useButton;
        this.drawerLayout = drawerLayout;
        this.eventList = eventList;
        this.marginRightAlt = marginRightAlt;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginLeftAlt = marginLeftAlt;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.calendarHeader = calendarHeader;
        // Three names share one view, so ivLogo, which ModernFragment uses, is the status image.
        this.statusImage = this.menuIcon = this.ivLogo = statusImage;
        this.roomLogo = this.profileIcon = roomLogo;
        this.mainContent = mainContent;
        this.navigationView = navigationView;
        this.drawerList = drawerList;
        this.refreshLayout = refreshLayout;
        // The land month title and the Sun to Mon day labels reuse the portrait text views in
        // parameter order; for example, dayLabelSun is timeText.
        this.dateText = this.monthTitle = dateText;
        this.timeText = this.dayLabelSun = timeText;
        this.eventName = this.dayLabelMon = eventName;
        this.eventTime = this.dayLabelTue = eventTime;
        this.emptyText = this.dayLabelWed = emptyText;
        this.dayLabelThu = dayLabelThu;
        this.roomName = this.dayLabelFri = roomName;
        this.roomDescription = roomDescription;
        this.busyStatusText = busyStatusText;
        // errorText is freeStatusText, and the two land views below are agendaBackground and
        // statusBackground.
        this.freeStatusText = this.errorText = freeStatusText;
        this.agendaBackground = this.divider = agendaBackground;
        this.statusBackground = this.spacer = statusBackground;
    }

    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, so the runtime knows the
        // variable was not taken. An object that is not a CalendarViewModel throws
        // ClassCastException.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((CalendarViewModel) variable);
        return true;
    }

    // LiveData the impls observe, registered as the runtime does it.
    protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        // localFieldId chooses the observer slot and must be below the local field count the impl
        // passed in.
        return updateLiveDataRegistration(localFieldId, observable);
    }

    @NonNull
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal lets the mapper choose the impl class for fragment_modern, so the
        // concrete binding depends on which layout variant is inflated.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modern, root, attachToRoot, component);
    }

    public static CalendarFragmentBinding bind(@NonNull View view) {
        // Uses the default component for a view that has already been inflated from
        // fragment_modern.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout maps to one of this class's impls.
        return (CalendarFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_modern);
    }
}
