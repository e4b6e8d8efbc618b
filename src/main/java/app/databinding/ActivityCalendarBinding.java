/*
 * Connects a calendar screen's views to a CalendarViewModel by observing its LiveData properties
 * and pushing their values into views, click handlers and an included header binding. Each
 * observed LiveData has a local field id that maps to one bit of mDirtyFlags. A change sets that
 * bit and requests a rebind. executeBindings then takes a snapshot of the bits, reads only the
 * properties whose bit masks match, and applies only the matching view updates. setViewModel and
 * invalidateAll set bits that every read mask contains, so either one re-reads everything. Clicks
 * come back through onClick with small integer source ids that pick a view-model navigation call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.calendar.CalendarViewModel;
import com.galrelin.fishbowl.utils.bindings.ButtonBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ImageViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.TextViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;
import com.galrelin.fishbowl.utils.models.ServerType;
import com.galrelin.fishbowl.utils.models.ServerTypeKt;

import callback.ClickHandler;

import java.util.List;

/**
 * Holds 19 observed local fields (ids 0 to 18) plus the included header, and receives click
 * callbacks from four ClickHandler instances as the ClickHandler.Listener.
 */
public class ActivityCalendarBinding extends CalendarFragmentBinding implements ClickHandler.Listener {

    /**
     * Describes which binding slots hold included layouts, so mapBindings can inflate-bind the
     * header into its own binding object.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding slots for views that carry no binding expressions, so
     * mapBindings can still find them by id and place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The binding array has 30 slots. Slot 19 (the inner ConstraintLayout) contains the
        // include, and its binding lands in slot 20, which the constructor casts to
        // ChipTextBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(19, new String[]{"nav_header"},
                new int[]{20}, new int[]{R.layout.nav_header});
        // Slots 21 to 29 are filled by id lookup rather than by binding tags. They cover
        // guidelines, the swipe refresh layout, the navigation view and the calendar grid.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_gu,21);
        sViewsWithIds.put(R.id.subtitle_guideline,22);
        sViewsWithIds.put(R.id.start_guideline,23);
        sViewsWithIds.put(R.id.end_guideline,24);
        sViewsWithIds.put(R.id.bot_guidline1,25);
        sViewsWithIds.put(R.id.bot_guidline,26);
        sViewsWithIds.put(R.id.swipe_refresh_layout,27);
        sViewsWithIds.put(R.id.nav_view,28);
        sViewsWithIds.put(R.id.calendar_grid,29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // This layout's name for the busy status text.
    private final android.widget.TextView emptyText;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback1 to mCallback4 are created once in the constructor and attached only when bit
     * 0x100000 is dirty, so they live as long as the binding.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // General
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: walks the inflated view tree once through mapBindings and hands the
     * resulting 30-slot array to the private constructor.
     */
    public ActivityCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed to super is the number of local field ids this binding can register. The
        // two null arguments fill superclass view parameters that have no view in this layout, so
        // those superclass fields are null here.
        super(bindingComponent, root, 19
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , null
                , (ChipTextBinding) bindings[20]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.google.android.material.navigation.NavigationView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , null
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]);
        // emptyText is only a second reference to the superclass busyStatusText view, so updates
        // through either name reach the same TextView.
        emptyText = busyStatusText;
        // Clearing each tag removes the binding markers that mapBindings used to locate the views,
        // so the tags are free for other use afterwards.
        todayButton.setTag(null);
        prevMonthButton.setTag(null);
        nextMonthButton.setTag(null);
        addButton.setTag(null);
        drawerLayout.setTag(null);
        // Makes this binding the container of the header binding, so a rebind requested by the
        // header is routed through this binding's requestRebind.
        setContainedBinding(calendarHeader);
        menuIcon.setTag(null);
        profileIcon.setTag(null);
        // The inner root is not a superclass field, so it is taken straight from slot 19 and kept
        // in this class.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        rootLayout.setTag(null);
        drawerList.setTag(null);
        monthTitle.setTag(null);
        dayLabelSun.setTag(null);
        dayLabelMon.setTag(null);
        dayLabelTue.setTag(null);
        dayLabelWed.setTag(null);
        dayLabelThu.setTag(null);
        dayLabelFri.setTag(null);
        emptyText.setTag(null);
        errorText.setTag(null);
        divider.setTag(null);
        spacer.setTag(null);
        // Associates the root view with this binding so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // Listeners
        mCallback4 = new ClickHandler(this, 4);
        // Each ClickHandler carries the id that onClick switches on. Ids 4, 2, 3 and 1 go to the
        // today, previous-month, next-month and add buttons in the attach step of executeBindings.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the initial dirty state to the full-invalidation bit and schedules the first
        // executeBindings, so all views are populated before any LiveData change arrives.
        invalidateAll();
    }

    /**
     * Called when an observed object registered under localFieldId reports a change. The return
     * value tells the framework whether a rebind is needed. Each helper only reacts to fieldId 0,
     * the id used for a whole-value LiveData change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n ORs in bit 1 << n. For example, local id 14 sets 0x4000. executeBindings then
        // tests that bit inside its masks, so the case number here must match the id passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConnected((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEvent((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.Event>) object, fieldId);
            case 2:
                return onChangeViewModelActive((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device>) object, fieldId);
            case 4:
                return onChangeViewModelCount((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 6:
                return onChangeNavHeader((ChipTextBinding) object, fieldId);
            case 7:
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelCaption((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelSummary((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelHeader((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 13:
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 14:
                return onChangeViewModelRefreshing((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 15:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 16:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 17:
                return onChangeViewModelEventList((androidx.lifecycle.LiveData<java.util.List<com.galrelin.fishbowl.models.Event>>) object, fieldId);
            case 18:
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        // Unknown ids cause no rebind.
        return false;
    }

    /**
     * Local id 0 is registered in executeBindings with the canEditSettings LiveData, so bit 0x1
     * drives the todayButton's visibility and its left margin. The set happens under the lock that
     * executeBindings uses to take and clear the flags.
     */
    private boolean onChangeViewModelConnected(androidx.lifecycle.LiveData<Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is registered with currentEvent. It re-evaluates the all-day choice and the event
     * time text on dayLabelTue.
     */
    private boolean onChangeViewModelEvent(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.Event> ViewModelEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is registered with canBook and only affects addButton's visibility.
     */
    private boolean onChangeViewModelActive(androidx.lifecycle.LiveData<Boolean> ViewModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is registered with device. It refreshes the header's room name and server type, the
     * profile image, dayLabelThu and dayLabelFri texts, text colors and the divider color.
     */
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 holds statusTitleRes. Its bit 0x10 shares a block with statusNote (id 11),
     * because both feed setTextOrResource.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.LiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is registered with eventName and sets the text of dayLabelMon.
     */
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 for the included header is the one bit left out of the 0x1fffbf read mask. On its
     * own it triggers no view-model reads, only executeBindingsOn for the header.
     */
    private boolean onChangeNavHeader(ChipTextBinding NavHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is registered with statusDetail, whose value is loaded as an image into menuIcon.
     */
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is registered with hasRoomName and toggles dayLabelThu between visible and gone.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is registered with statusHeadline, which tints the four buttons and colors the
     * spacer background.
     */
    private boolean onChangeViewModelCaption(androidx.lifecycle.LiveData<String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is registered with canCheckIn. It controls prevMonthButton's visibility and
     * nextMonthButton's left margin.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is registered with statusNote. It re-runs the same block as bit 0x10.
     */
    private boolean onChangeViewModelSummary(androidx.lifecycle.LiveData<String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is registered with eventTimeRange. That read only happens when the current event
     * is not all-day.
     */
    private boolean onChangeViewModelHeader(androidx.lifecycle.LiveData<String> ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 is registered with statusMessage, which is used as the text and button color for
     * several views.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 is registered with canExtend and only toggles nextMonthButton's visibility.
     */
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.LiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 is registered with dateText, which becomes monthTitle's text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 is registered with hasCurrentEvent. It feeds the visibility of emptyText and
     * errorText, and the todayButton margin.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 is registered with the events list. Its emptiness decides drawerList and
     * dayLabelWed visibility.
     */
    private boolean onChangeViewModelEventList(androidx.lifecycle.LiveData<java.util.List<com.galrelin.fishbowl.models.Event>> ViewModelEventList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 is registered with timeText, shown in dayLabelSun.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the included header as well, so the header's own LiveData observers
     * follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x80000 is part of every read mask, so a new view model re-reads and re-registers every
     * LiveData. The old registrations are replaced during that pass.
     */
    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies property observers under the binding property id 66 before scheduling the
        // rebind.
        notifyPropertyChanged(66);
        // Only schedules executeBindings. Views change when the pending bindings run, not during
        // this call.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Each case reads the field into a local first and checks for null, so a click
                // that arrives before setViewModel is ignored.
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToUse();
                }
                break;
            }
            case 2: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToEnd();
                }
                break;
            }
            case 3: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToExtend();
                }
                break;
            }
            case 4: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToBook();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared atomically. A change that arrives while this method
        // runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every step of this pass working on the same view model,
        // even if setViewModel runs concurrently.
        CalendarViewModel viewModel = this.viewModel;
        String viewModelEventTime = null;
        String viewModelStatusMessage;
        String viewModelStatusHeadline;
        String viewModelDataCalendarType;
        String viewModelDataRoomDescription;
        String viewModelDataRoomName;
        Boolean viewModelHasCurrentEventValue;
        String viewModelEventName;
        String viewModelTimeText;
        String viewModelDateText;
        boolean viewModelCanCheckInBoolean;
        boolean viewModelCanExtendBoolean;
        float calculateTopMargin;
        boolean viewModelCanBookBoolean;
        boolean viewModelCanEditSettingsBoolean;
        boolean viewModelEventIsAllDay;
        boolean viewModelHasRoomNameBoolean;
        boolean viewModelEventListEmpty;
        boolean viewModelHasNoCurrentEvent;
        String viewModelStatusDetail;
        boolean viewModelEventListNotEmpty;
        boolean viewModelHasCurrentEventBoolean;
        String viewModelDataColorBackground;
        String viewModelDataRoomLogo;
        int viewModelStatusTitleResInt;
        String viewModelStatusNoteValue;
        String viewModelDataColorText;
        LiveData<Boolean> viewModelHasCurrentEvent;

        // The mask covers bits 0 to 20 except 0x40. When only the header bit is dirty, the else
        // branch defaults every value and no LiveData is read.
        if ((dirtyFlags & 0x1fffbfL) != 0) {

            // Mask 0x190001 is bit 0 plus hasCurrentEvent (0x10000) and the two full-refresh bits.
            // canEditSettings is re-read when hasCurrentEvent changes because both feed the
            // todayButton margin.
            if ((dirtyFlags & 0x190001L) != 0) {
                LiveData<Boolean> viewModelCanEditSettings = null;
                if (viewModel != null) {
                    // read viewModel.canEditSettings
                    viewModelCanEditSettings = viewModel.getCanEditSettings();
                }
                // Re-registering under id 0 moves the observer to the current LiveData, or drops
                // it when the view model or the LiveData is null. Later changes reach
                // onFieldChange as local id 0.
                updateLiveDataRegistration(0, viewModelCanEditSettings);

                // read ViewDataBinding.safeUnbox(viewModel.canEditSettings.getValue())
                viewModelCanEditSettingsBoolean = ViewDataBinding.safeUnbox(viewModelCanEditSettings != null ? viewModelCanEditSettings.getValue() : null);
                // These derived bits go only into the local copy. 0x1000000, for true, makes the
                // later block re-read hasCurrentEvent when its own block did not run.
                if (viewModelCanEditSettingsBoolean) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            } else {
                viewModelCanEditSettingsBoolean = false;
            }

            // Mask 0x181002 includes eventTimeRange's bit 0x1000, so a time range change
            // re-evaluates the all-day branch that decides whether the range is shown.
            if ((dirtyFlags & 0x181002L) != 0) {
                LiveData<Event> viewModelEvent = null;
                if (viewModel != null) {
                    // read viewModel.currentEvent
                    viewModelEvent = viewModel.getCurrentEvent();
                }
                // A null view model passes a null LiveData here, which unregisters id 1 and leads
                // to a null event.
                updateLiveDataRegistration(1, viewModelEvent);

                Event viewModelEventValue = null;
                if (viewModelEvent != null) {
                    // read viewModel.currentEvent.getValue()
                    viewModelEventValue = viewModelEvent.getValue();
                }
                // With no event value, the event counts as not all-day. That routes the text
                // through the eventTimeRange read below.
                if (viewModelEventValue != null) {
                    // read viewModel.currentEvent.getValue().isAllDay()
                    viewModelEventIsAllDay = viewModelEventValue.isAllDay();
                } else {
                    viewModelEventIsAllDay = false;
                }
                // 0x8000000 for not all-day is the only trigger for the eventTimeRange read after
                // this block. 0x10000000 selects the all-day string.
                if (viewModelEventIsAllDay) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            } else {
                viewModelEventIsAllDay = false;
            }

            // canBook is read and unboxed on its own. A null value becomes false, which hides
            // addButton.
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<Boolean> viewModelCanBook = null;
                if (viewModel != null) {
                    // read viewModel.canBook
                    viewModelCanBook = viewModel.getCanBook();
                }
                updateLiveDataRegistration(2, viewModelCanBook);

                // read ViewDataBinding.safeUnbox(viewModel.canBook.getValue())
                viewModelCanBookBoolean = ViewDataBinding.safeUnbox(viewModelCanBook != null ? viewModelCanBook.getValue() : null);
            } else {
                viewModelCanBookBoolean = false;
            }

            // Device fields are read together, so any device change refreshes all six derived
            // strings and the server type name.
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<Device> viewModelDevice = null;
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                updateLiveDataRegistration(3, viewModelDevice);

                Device viewModelDeviceValue = null;
                if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceValue = viewModelDevice.getValue();
                }
                ServerType viewModelDataServerType;
                // A null device nulls every derived field. toDisplayName still runs, with a null
                // server type.
                if (viewModelDeviceValue != null) {
                    viewModelDataRoomName = viewModelDeviceValue.getRoomName();
                    viewModelDataServerType = viewModelDeviceValue.getCalendarType();
                    viewModelDataColorBackground = viewModelDeviceValue.getColorAgendaBackground();
                    viewModelDataRoomLogo = viewModelDeviceValue.getUrlRoomLogo();
                    viewModelDataColorText = viewModelDeviceValue.getColorAgendaText();
                    viewModelDataRoomDescription = viewModelDeviceValue.getRoomDescription();
                } else {
                    viewModelDataRoomDescription = null;
                    viewModelDataRoomName = null;
                    viewModelDataServerType = null;
                    viewModelDataColorBackground = null;
                    viewModelDataRoomLogo = null;
                    viewModelDataColorText = null;
                }

                // read ServerTypeKt.toDisplayName(viewModel.device.getValue().getCalendarType())
                viewModelDataCalendarType = ServerTypeKt.toDisplayName(viewModelDataServerType);
            } else {
                viewModelDataRoomDescription = null;
                viewModelDataRoomName = null;
                viewModelDataCalendarType = null;
                viewModelDataColorBackground = null;
                viewModelDataRoomLogo = null;
                viewModelDataColorText = null;
            }

            // Both LiveData are read when either id 4 or id 11 changes, because setTextOrResource
            // needs the note and the resource id together.
            if ((dirtyFlags & 0x180810L) != 0) {
                LiveData<Integer> viewModelStatusTitleRes;
                LiveData<String> viewModelStatusNote;
                if (viewModel != null) {
                    // read viewModel.statusTitleRes
                    viewModelStatusTitleRes = viewModel.getStatusTitleRes();
                    // read viewModel.statusNote
                    viewModelStatusNote = viewModel.getStatusNote();
                } else {
                    viewModelStatusTitleRes = null;
                    viewModelStatusNote = null;
                }
                updateLiveDataRegistration(4, viewModelStatusTitleRes);
                updateLiveDataRegistration(11, viewModelStatusNote);

                // A null title resource unboxes to 0 in the next step. The resource id 0 then goes
                // to setTextOrResource along with the note.
                Integer viewModelStatusTitleResValue = viewModelStatusTitleRes != null ? viewModelStatusTitleRes.getValue() : null;
                viewModelStatusNoteValue = viewModelStatusNote != null ? viewModelStatusNote.getValue() : null;

                // read ViewDataBinding.safeUnbox(viewModel.statusTitleRes.getValue())
                viewModelStatusTitleResInt = ViewDataBinding.safeUnbox(viewModelStatusTitleResValue);
            } else {
                viewModelStatusNoteValue = null;
                viewModelStatusTitleResInt = 0;
            }

            // eventName's string goes unchanged into dayLabelMon, and null gives null text.
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<String> viewModelHeader = null;
                if (viewModel != null) {
                    // read viewModel.eventName
                    viewModelHeader = viewModel.getEventName();
                }
                updateLiveDataRegistration(5, viewModelHeader);

                if (viewModelHeader != null) {
                    viewModelEventName = viewModelHeader.getValue();
                } else {
                    viewModelEventName = null;
                }
            } else {
                viewModelEventName = null;
            }

            // statusDetail's string is passed as the image source for menuIcon.
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<String> viewModelTime1 = null;
                if (viewModel != null) {
                    // read viewModel.statusDetail
                    viewModelTime1 = viewModel.getStatusDetail();
                }
                updateLiveDataRegistration(7, viewModelTime1);

                if (viewModelTime1 != null) {
                    viewModelStatusDetail = viewModelTime1.getValue();
                } else {
                    viewModelStatusDetail = null;
                }
            } else {
                viewModelStatusDetail = null;
            }

            // A null hasRoomName value unboxes to false, which hides dayLabelThu.
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<Boolean> viewModelHasRoomName = null;
                if (viewModel != null) {
                    // read viewModel.hasRoomName
                    viewModelHasRoomName = viewModel.getHasRoomName();
                }
                updateLiveDataRegistration(8, viewModelHasRoomName);

                viewModelHasRoomNameBoolean = ViewDataBinding.safeUnbox(viewModelHasRoomName != null ? viewModelHasRoomName.getValue() : null);
            } else {
                viewModelHasRoomNameBoolean = false;
            }

            // statusHeadline's string is passed to the tint and background color adapters.
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<String> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.statusHeadline
                    viewModelLoading = viewModel.getStatusHeadline();
                }
                updateLiveDataRegistration(9, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelStatusHeadline = viewModelLoading.getValue();
                } else {
                    viewModelStatusHeadline = null;
                }
            } else {
                viewModelStatusHeadline = null;
            }

            // canCheckIn feeds two outputs: prevMonthButton visibility and the nextMonthButton
            // margin computed here.
            if ((dirtyFlags & 0x180400L) != 0) {
                LiveData<Boolean> viewModelCanCheckIn = null;
                if (viewModel != null) {
                    // read viewModel.canCheckIn
                    viewModelCanCheckIn = viewModel.getCanCheckIn();
                }
                updateLiveDataRegistration(10, viewModelCanCheckIn);

                viewModelCanCheckInBoolean = ViewDataBinding.safeUnbox(viewModelCanCheckIn != null ? viewModelCanCheckIn.getValue() : null);
                // Records which branch was taken in the local flags only.
                dirtyFlags |= viewModelCanCheckInBoolean ? 0x4000000L : 0x2000000L;

                // read viewModelCanCheckInBoolean ? @dimen/layout_margin_medium : 0f
                if (viewModelCanCheckInBoolean) {
                    // When check-in is possible, nextMonthButton gets a medium layout margin in
                    // pixels from resources. Otherwise the margin is 0.
                    calculateTopMargin = nextMonthButton.getResources().getDimension(R.dimen.layout_margin_medium);
                } else {
                    calculateTopMargin = 0.0f;
                }
            } else {
                viewModelCanCheckInBoolean = false;
                calculateTopMargin = 0.0f;
            }

            // statusMessage is read under id 13 and used as the color value for buttons and text
            // views.
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelSubtitle = viewModel.getStatusMessage();
                }
                updateLiveDataRegistration(13, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelStatusMessage = viewModelSubtitle.getValue();
                } else {
                    viewModelStatusMessage = null;
                }
            } else {
                viewModelStatusMessage = null;
            }

            // A null canExtend value unboxes to false, which hides nextMonthButton.
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<Boolean> viewModelCanExtend = null;
                if (viewModel != null) {
                    // read viewModel.canExtend
                    viewModelCanExtend = viewModel.getCanExtend();
                }
                updateLiveDataRegistration(14, viewModelCanExtend);

                viewModelCanExtendBoolean = ViewDataBinding.safeUnbox(viewModelCanExtend != null ? viewModelCanExtend.getValue() : null);
            } else {
                viewModelCanExtendBoolean = false;
            }

            // dateText's string becomes monthTitle's text.
            if ((dirtyFlags & 0x188000L) != 0) {
                LiveData<String> viewModelDateTextData = null;
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateTextData = viewModel.getDateText();
                }
                updateLiveDataRegistration(15, viewModelDateTextData);

                if (viewModelDateTextData != null) {
                    viewModelDateText = viewModelDateTextData.getValue();
                } else {
                    viewModelDateText = null;
                }
            } else {
                viewModelDateText = null;
            }

            // hasCurrentEvent is read once here and used three ways: the emptyText visibility, the
            // inverted errorText visibility, and the margin condition.
            if ((dirtyFlags & 0x190000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasCurrentEvent
                    viewModelHasCurrentEvent = viewModel.getHasCurrentEvent();
                } else {
                    viewModelHasCurrentEvent = null;
                }
                // Id 16 may be registered again later in the same pass when canEditSettings is
                // true. Registering the same LiveData twice keeps a single observer for that id.
                updateLiveDataRegistration(16, viewModelHasCurrentEvent);

                if (viewModelHasCurrentEvent != null) {
                    viewModelHasCurrentEventValue = viewModelHasCurrentEvent.getValue();
                } else {
                    viewModelHasCurrentEventValue = null;
                }
                // A null value becomes false, so has-current-event is false and
                // has-no-current-event is true. errorText is then shown and emptyText hidden.
                viewModelHasCurrentEventBoolean = ViewDataBinding.safeUnbox(viewModelHasCurrentEventValue);

                // read !hasCurrentEvent
                viewModelHasNoCurrentEvent = ViewDataBinding.safeUnbox(!viewModelHasCurrentEventBoolean);
            } else {
                viewModelHasCurrentEventValue = null;
                viewModelHasCurrentEvent = null;
                viewModelHasCurrentEventBoolean = false;
                viewModelHasNoCurrentEvent = false;
            }

            // Mask 0x1a0000 is the events bit plus the two full-refresh bits.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<List<Event>> viewModelEventList = null;
                if (viewModel != null) {
                    // read viewModel.events
                    viewModelEventList = viewModel.getEvents();
                }
                updateLiveDataRegistration(17, viewModelEventList);

                List<Event> viewModelEventListValue = null;
                if (viewModelEventList != null) {
                    viewModelEventListValue = viewModelEventList.getValue();
                }
                // A null list counts as not empty. Traced through: empty is false and not-empty is
                // true, so drawerList stays visible and dayLabelWed is gone.
                if (viewModelEventListValue != null) {
                    viewModelEventListEmpty = viewModelEventListValue.isEmpty();
                } else {
                    viewModelEventListEmpty = false;
                }
                viewModelEventListNotEmpty = !viewModelEventListEmpty;
            } else {
                viewModelEventListEmpty = false;
                viewModelEventListNotEmpty = false;
            }

            // timeText's string goes into dayLabelSun.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<String> viewModelTimeTextData = null;
                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeTextData = viewModel.getTimeText();
                }
                updateLiveDataRegistration(18, viewModelTimeTextData);

                if (viewModelTimeTextData != null) {
                    viewModelTimeText = viewModelTimeTextData.getValue();
                } else {
                    viewModelTimeText = null;
                }
            } else {
                viewModelTimeText = null;
            }
        } else {
            // Reached only when the dirty bits lie outside the read mask, such as the header bit
            // alone. The defaults are never applied, because every view update below is gated by a
            // mask that was not hit.
            viewModelStatusDetail = null;
            viewModelStatusMessage = null;
            viewModelDataColorText = null;
            viewModelDataRoomLogo = null;
            viewModelDataColorBackground = null;
            viewModelStatusHeadline = null;
            viewModelDataCalendarType = null;
            viewModelDataRoomDescription = null;
            viewModelDataRoomName = null;
            viewModelHasCurrentEventValue = null;
            viewModelHasCurrentEvent = null;
            viewModelStatusNoteValue = null;
            viewModelEventName = null;
            viewModelTimeText = null;
            viewModelDateText = null;
            viewModelCanCheckInBoolean = false;
            viewModelCanExtendBoolean = false;
            viewModelEventListNotEmpty = false;
            calculateTopMargin = 0.0f;
            viewModelCanBookBoolean = false;
            viewModelCanEditSettingsBoolean = false;
            viewModelEventIsAllDay = false;
            viewModelStatusTitleResInt = 0;
            viewModelHasRoomNameBoolean = false;
            viewModelEventListEmpty = false;
            viewModelHasCurrentEventBoolean = false;
            viewModelHasNoCurrentEvent = false;
        }

        // eventTimeRange is read only for a non-all-day event, so for an all-day event id 12 is
        // not re-registered in this pass.
        String viewModelEventTimeRange;
        if ((dirtyFlags & 0x8000000L) != 0) {
            LiveData<String> viewModelEventNameDataLabel = null;
            if (viewModel != null) {
                // read viewModel.eventTimeRange
                viewModelEventNameDataLabel = viewModel.getEventTimeRange();
            }
            // Id 12 is registered with eventTimeRange. Its bit 0x1000 re-enters through the
            // 0x181002 mask above.
            updateLiveDataRegistration(12, viewModelEventNameDataLabel);

            if (viewModelEventNameDataLabel != null) {
                viewModelEventTimeRange = viewModelEventNameDataLabel.getValue();
            } else {
                viewModelEventTimeRange = null;
            }
        } else {
            viewModelEventTimeRange = null;
        }

        // Runs when canEditSettings is true. It covers a pass where only bit 0 was dirty: the
        // hasCurrentEvent block was skipped, so the value is read here to compute the margin
        // correctly.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasCurrentEvent
                viewModelHasCurrentEvent = viewModel.getHasCurrentEvent();
            }
            updateLiveDataRegistration(16, viewModelHasCurrentEvent);
            // If no LiveData is available, this falls back to the value from the earlier block, or
            // to null, which unboxes to false.
            viewModelHasCurrentEventBoolean = ViewDataBinding.safeUnbox(viewModelHasCurrentEvent != null ? viewModelHasCurrentEvent.getValue() : viewModelHasCurrentEventValue);
        }

        // The todayButton margin is non-zero only when settings can be edited and a current event
        // exists. Example: canEditSettings true and hasCurrentEvent false gives 0.
        float binderSubtitleLifThr;
        if ((dirtyFlags & 0x190001L) != 0) {
            // read (safeUnbox_canEditSettings) && (hasCurrentEvent)
            boolean showTopMargin;
            if (viewModelCanEditSettingsBoolean) {
                showTopMargin = viewModelHasCurrentEventBoolean;
            } else {
                showTopMargin = false;
            }
            // Derived branch bits are stored only in the local copy and are discarded at the end
            // of the pass.
            dirtyFlags |= showTopMargin ? 0x400000L : 0x200000L;
            if (showTopMargin) {
                binderSubtitleLifThr = todayButton.getResources().getDimension(R.dimen.layout_margin_medium);
            } else {
                binderSubtitleLifThr = 0.0f;
            }
        } else {
            binderSubtitleLifThr = 0.0f;
        }

        // Runs for the same mask as the event read. All-day uses the localized all-day string, and
        // otherwise the range, which is null when no range was read.
        if ((dirtyFlags & 0x181002L) != 0) {
            // read viewModelEventIsAllDay ? @string/all_day : viewModel.eventTimeRange
            if (viewModelEventIsAllDay) {
                // The resources are taken from dayLabelTue's context, the view that shows this
                // text.
                viewModelEventTime = dayLabelTue.getResources().getString(R.string.all_day);
            } else {
                viewModelEventTime = viewModelEventTimeRange;
            }
        }

        // batch finished
        if ((dirtyFlags & 0x190001L) != 0) {
            // The margin is applied under the same mask used to compute it, so the two stay in
            // sync.
            ButtonBindingAdapter.setMarginLeft(this.todayButton, binderSubtitleLifThr);
        }
        // statusMessage serves as a color value for the button colors and for six text colors at
        // once.
        if ((dirtyFlags & 0x182000L) != 0) {
            ButtonBindingAdapter.applyColors(this.todayButton, viewModelStatusMessage);
            ButtonBindingAdapter.applyColors(this.prevMonthButton, viewModelStatusMessage);
            ButtonBindingAdapter.applyColors(this.nextMonthButton, viewModelStatusMessage);
            ButtonBindingAdapter.applyColors(this.addButton, viewModelStatusMessage);
            TextViewBindingAdapter.setTextColor(this.monthTitle, viewModelStatusMessage);
            TextViewBindingAdapter.setTextColor(this.dayLabelSun, viewModelStatusMessage);
            TextViewBindingAdapter.setTextColor(this.dayLabelMon, viewModelStatusMessage);
            TextViewBindingAdapter.setTextColor(this.dayLabelTue, viewModelStatusMessage);
            TextViewBindingAdapter.setTextColor(this.emptyText, viewModelStatusMessage);
            TextViewBindingAdapter.setTextColor(this.errorText, viewModelStatusMessage);
        }
        // statusHeadline tints all four buttons and colors the spacer. A null value is passed
        // through to the adapters.
        if ((dirtyFlags & 0x180200L) != 0) {
            ButtonBindingAdapter.setBackgroundTint(this.todayButton, viewModelStatusHeadline);
            ButtonBindingAdapter.setBackgroundTint(this.prevMonthButton, viewModelStatusHeadline);
            ButtonBindingAdapter.setBackgroundTint(this.nextMonthButton, viewModelStatusHeadline);
            ButtonBindingAdapter.setBackgroundTint(this.addButton, viewModelStatusHeadline);
            ViewBindingAdapter.setBackgroundColor(this.spacer, viewModelStatusHeadline);
        }
        // Only invalidateAll sets 0x100000 on its own, so the listeners and the header's version
        // string are set during a full refresh, not on each LiveData change.
        if ((dirtyFlags & 0x100000L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.todayButton, mCallback4);
            ViewBindingAdapter.setOneClickListener(this.prevMonthButton, mCallback2);
            ViewBindingAdapter.setOneClickListener(this.nextMonthButton, mCallback3);
            ViewBindingAdapter.setOneClickListener(this.addButton, mCallback1);
            this.calendarHeader.setVersion("v2.14.0-m (242)");
        }
        // Mask 0x180001 leaves out hasCurrentEvent, so visibility follows canEditSettings alone,
        // while the margin above depends on both values.
        if ((dirtyFlags & 0x180001L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.todayButton, viewModelCanEditSettingsBoolean);
        }
        // prevMonthButton's visibility and nextMonthButton's margin share the canCheckIn bit and
        // are updated together.
        if ((dirtyFlags & 0x180400L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.prevMonthButton, viewModelCanCheckInBoolean);
            ButtonBindingAdapter.setMarginLeft(this.nextMonthButton, calculateTopMargin);
        }
        // Only canExtend decides whether nextMonthButton is shown.
        if ((dirtyFlags & 0x184000L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.nextMonthButton, viewModelCanExtendBoolean);
        }
        // addButton is gone unless canBook is true.
        if ((dirtyFlags & 0x180004L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.addButton, viewModelCanBookBoolean);
        }
        // Device values go both to the included header and to local views. The room name appears
        // in the header and in dayLabelFri.
        if ((dirtyFlags & 0x180008L) != 0) {
            this.calendarHeader.setRoomName(viewModelDataRoomName);
            this.calendarHeader.setServerType(viewModelDataCalendarType);
            // When the logo value does not give an image, the adapter uses the fixed placeholder
            // address passed here.
            ImageViewBindingAdapter.loadImageWithPlaceholder(this.profileIcon, viewModelDataRoomLogo, "https://rooms.example/icon_room_main.png");
            TextViewBindingAdapter.setTextColor(this.dayLabelWed, viewModelDataColorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabelThu, viewModelDataRoomDescription);
            TextViewBindingAdapter.setTextColor(this.dayLabelThu, viewModelDataColorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabelFri, viewModelDataRoomName);
            TextViewBindingAdapter.setTextColor(this.dayLabelFri, viewModelDataColorText);
            ViewBindingAdapter.setBackgroundColor(this.divider, viewModelDataColorBackground);
        }
        // menuIcon loads whatever string statusDetail holds, with no placeholder given.
        if ((dirtyFlags & 0x180080L) != 0) {
            ImageViewBindingAdapter.loadImage(this.menuIcon, viewModelStatusDetail);
        }
        // Null and non-empty lists show drawerList. Only a non-null empty list makes it invisible
        // and shows dayLabelWed.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            ViewBindingAdapter.setVisibleOrInvisible(this.drawerList, viewModelEventListNotEmpty);
            ViewBindingAdapter.setVisibleOrGone(this.dayLabelWed, viewModelEventListEmpty);
        }
        // monthTitle's text tracks dateText, including null.
        if ((dirtyFlags & 0x188000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTitle, viewModelDateText);
        }
        // dayLabelSun shows timeText.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabelSun, viewModelTimeText);
        }
        // dayLabelMon shows the event name from the eventName LiveData.
        if ((dirtyFlags & 0x180020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabelMon, viewModelEventName);
        }
        // dayLabelTue shows the all-day label or the time range chosen above.
        if ((dirtyFlags & 0x181002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabelTue, viewModelEventTime);
        }
        // dayLabelThu, which holds the room description, shows only when hasRoomName is true.
        if ((dirtyFlags & 0x180100L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.dayLabelThu, viewModelHasRoomNameBoolean);
        }
        // The two views are shown in turn: emptyText when there is a current event, errorText when
        // there is not.
        if ((dirtyFlags & 0x190000L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.emptyText, viewModelHasCurrentEventBoolean);
            ViewBindingAdapter.setVisibleOrGone(this.errorText, viewModelHasNoCurrentEvent);
        }
        // Both views get the same content. setTextOrResource receives the note text and the title
        // resource id, with 0 when there is no resource.
        if ((dirtyFlags & 0x180810L) != 0) {
            TextViewBindingAdapter.setTextOrResource(this.emptyText, viewModelStatusNoteValue, viewModelStatusTitleResInt);
            TextViewBindingAdapter.setTextOrResource(this.errorText, viewModelStatusNoteValue, viewModelStatusTitleResInt);
        }
        // Runs the header's own pending bindings as the last step of every pass, after the
        // header's room name, server type and version have been set above.
        ViewDataBinding.executeBindingsOn(calendarHeader);
    }

    /**
     * Assigns rather than ORs, so earlier bits are replaced. 0x100000 is in every read mask, so
     * the next pass re-reads all properties and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x100000L;
        }
        // Also invalidates the included header, so it fully rebinds when executeBindingsOn runs at
        // the end of the next pass.
        calendarHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set, or if the included header has its own
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside the lock because its state is guarded by its own binding.
        if (calendarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
