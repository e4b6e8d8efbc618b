/*
 * Binds a CalendarViewModel to the calendar drawer views and the included nav_header binding
 * (calendarHeader), driven by eighteen local field slots (0 to 17). Each slot's change handler
 * sets one bit in mDirtyFlags, and a true result lets the base class schedule a rebind.
 * executeBindings takes and clears those bits, then re-reads and re-registers only the LiveData
 * whose bits are set. From those values it derives visibility, margins, colors and text and writes
 * them to the views. setViewModel and invalidateAll set bits found in every value mask; only
 * invalidateAll also attaches the four button click handlers, which report to onClick and from
 * there to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrelin.fishbowl.BR;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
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

import java.util.List;

/**
 * Extends CalendarFragmentBinding, whose view fields, calendarHeader, viewModel and drawerList are
 * filled by the super constructor call below; as a ClickHandler.Listener it receives the four
 * button clicks in onClick.
 */
public class CalendarDrawerBinding extends CalendarFragmentBinding implements ClickHandler.Listener {

    /**
     * Describes the single include: slot 19 of the 31-slot bindings array is the nav_header
     * include, and its binding object lands in slot 20.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their fixed slots, 21 through 30, so
     * mapBindings can place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click callbacks keyed by source id: 4 goes on bookButton, 2 on endButton, 3 on extendButton
     * and 1 on useButton, attached in the 0x80000 block of executeBindings; each reports its id to
     * onClick.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Slot 19 of the bindings array, the view that hosts the nav_header include; the constructor
     * only clears its tag.
     */
    @NonNull
    private final ConstraintLayout mHeaderLayout;
    // This layout's name for the agenda list (ModernFragment's drawerList).
    private final RecyclerView eventList;
    /**
     * One bit per reason to rebind, guarded by synchronized(this). Bits 0x1 through 0x20000 each
     * belong to one slot (slot n is bit 1<<n, so slot 6, the header, is 0x40), 0x40000 means a new
     * view model and 0x80000 a full invalidate. executeBindings alone sets the higher bits on its
     * local copy to record derived choices. Two examples are 0x800000 when the book button is
     * shown and 0x4000000 when the event is not all day.
     */
    private long mDirtyFlags;

    static {
        // The size 31 must match the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(19, new String[] {"nav_header"}, new int[] {20}, new int[] {R.layout.nav_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.margin_bottom, 22);
        sViewsWithIds.put(R.id.margin_left, 23);
        sViewsWithIds.put(R.id.margin_left_alt, 24);
        sViewsWithIds.put(R.id.margin_right, 25);
        sViewsWithIds.put(R.id.margin_right_alt, 26);
        sViewsWithIds.put(R.id.margin_top, 27);
        sViewsWithIds.put(R.id.nav_view, 28);
        sViewsWithIds.put(R.id.header_layout, 29);
        sViewsWithIds.put(R.id.cal_events, 30);
    }

    /**
     * Walks the inflated view tree once with mapBindings, filling a 31-slot array from the include
     * and id tables, then hands that array to the private constructor.
     */
    public CalendarDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 31,
                        sIncludes, sViewsWithIds));
    }

    private CalendarDrawerBinding(DataBindingComponent bindingComponent, View view,
                                  Object[] bindings) {
        // The 18 is the number of local field slots that onFieldChange handles (0 through 17).
        // Each cast picks a fixed slot of the array built by mapBindings; the argument passed as
        // null has no view in this layout.
        super(bindingComponent, view, 18,
                (com.google.android.material.button.MaterialButton) bindings[18],
                (com.google.android.material.button.MaterialButton) bindings[16],
                (com.google.android.material.button.MaterialButton) bindings[17],
                (com.google.android.material.button.MaterialButton) bindings[15],
                (DrawerLayout) bindings[0], (RecyclerView) bindings[30],
                (Guideline) bindings[26], (Guideline) bindings[27],
                (Guideline) bindings[25], (Guideline) bindings[24],
                (Guideline) bindings[22], (Guideline) bindings[23],
                (ChipTextBinding) bindings[20], (ImageView) bindings[2],
                (ImageView) bindings[4], (ConstraintLayout) bindings[21],
                (NavigationView) bindings[29], (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[28], (TextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[13], (TextView) bindings[7],
                null, (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[11],
                (TextView) bindings[12], (View) bindings[3],
                (View) bindings[1]);
        this.eventList = drawerList;
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites it
        // with 0x80000.
        this.mDirtyFlags = -1L;
        // mapBindings finds views by the tags the layout gave them; once the array is built the
        // tags are cleared.
        this.bookButton.setTag(null);
        this.endButton.setTag(null);
        this.extendButton.setTag(null);
        this.useButton.setTag(null);
        this.drawerLayout.setTag(null);
        // Ties the included header binding to this binding as its container.
        this.setContainedBinding(this.calendarHeader);
        this.statusImage.setTag(null);
        this.roomLogo.setTag(null);
        this.mHeaderLayout = (ConstraintLayout) bindings[19];
        this.mHeaderLayout.setTag(null);
        this.eventList.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.eventName.setTag(null);
        this.eventTime.setTag(null);
        this.emptyText.setTag(null);
        this.roomName.setTag(null);
        this.roomDescription.setTag(null);
        this.busyStatusText.setTag(null);
        this.freeStatusText.setTag(null);
        this.agendaBackground.setTag(null);
        this.statusBackground.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        this.setRootTag(view);
        // Created before invalidateAll so that the first pass, which attaches listeners only on
        // bit 0x80000, already has them.
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Schedules the first full pass; no view values are written until executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Slot 6, the included header, bit 0x40. executeBindings' outer mask 0xfffbf leaves out 0x40,
     * so this bit alone reads no view-model values, yet the pass still ends by running the
     * header's own bindings. Like every handler below, it acts only on BR._all, sets its bit under
     * the lock and returns true; any other field id changes nothing and returns false.
     */
    private boolean onChangeIncludedNavHeader(ChipTextBinding includedNavHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered from getDevice(); bit 0x8 re-runs the room name, description, logo,
     * agenda colors and header room and calendar type.
     */
    private boolean onChangeViewModelDevice(LiveData<Device> viewModelDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is registered from getDateText(); bit 0x4000 rewrites dateText.
     */
    private boolean onChangeViewModelSubtitle(LiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered from getCurrentEvent(); bit 0x2 recomputes allDay and eventTime, and
     * re-reads the time range when the event is not all day.
     */
    private boolean onChangeViewModelEvent(LiveData<Event> viewModelEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 is registered from getTimeText(); bit 0x20000 rewrites timeText.
     */
    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is registered from getEventTimeRange(). Bit 0x800 is part of mask 0xc0802, so it
     * reruns the current event block, and the range is read again only if that event is not all
     * day.
     */
    private boolean onChangeViewModelMessage(LiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered from getEventName(); bit 0x20 rewrites eventName.
     */
    private boolean onChangeViewModelHeader(LiveData<String> viewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is registered from getEvents(); bit 0x10000 toggles between the event list and the
     * empty text.
     */
    private boolean onChangeViewModelEventList(LiveData<List<Event>> viewModelEventList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is registered from getHasCurrentEvent(); bit 0x8000 switches the busy and free
     * status texts and, through mask 0xc8001, the book button margin.
     */
    private boolean onChangeViewModelEmptyFlag(LiveData<Boolean> viewModelEmptyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is registered from getStatusNote(); bit 0x400 shares a block with slot 4 because
     * both feed setTextOrResource.
     */
    private boolean onChangeViewModelSummary(LiveData<String> viewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is registered from getStatusDetail(); bit 0x80 reloads statusImage.
     */
    private boolean onChangeViewModelLabel(LiveData<String> viewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered from getStatusHeadline(); bit 0x100 re-tints the three status buttons
     * and statusBackground.
     */
    private boolean onChangeViewModelAddress(LiveData<String> viewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered from getStatusTitleRes(); bit 0x10 re-reads it together with slot 10.
     */
    private boolean onChangeViewModelCount(LiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is registered from getCanEditSettings(); bit 0x1 drives bookButton visibility and,
     * with slot 15, its left margin.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is registered from getCanCheckIn(); bit 0x200 drives endButton visibility and the
     * extendButton margin.
     */
    private boolean onChangeViewModelEnabled(LiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is registered from getCanExtend(); bit 0x2000 drives extendButton visibility.
     */
    private boolean onChangeViewModelVisible(LiveData<Boolean> viewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered from getCanBook(); bit 0x4 drives useButton visibility.
     */
    private boolean onChangeViewModelConnected(LiveData<Boolean> viewModelConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is registered from getStatusMessage(); bit 0x1000 reapplies that color to the
     * buttons and status texts.
     */
    private boolean onChangeViewModelStatus(LiveData<String> viewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the slot number each observable was registered under in executeBindings. The
     * cast in each case must match the type registered at that slot, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEvent((LiveData<Event>) object, fieldId);
            case 2:
                return onChangeViewModelConnected((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelDevice((LiveData<Device>) object, fieldId);
            case 4:
                return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelHeader((LiveData<String>) object, fieldId);
            case 6:
                return onChangeIncludedNavHeader((ChipTextBinding) object, fieldId);
            case 7:
                return onChangeViewModelLabel((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelAddress((LiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelEnabled((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelSummary((LiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelMessage((LiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelStatus((LiveData<String>) object, fieldId);
            case 13:
                return onChangeViewModelVisible((LiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 15:
                return onChangeViewModelEmptyFlag((LiveData<Boolean>) object, fieldId);
            case 16:
                return onChangeViewModelEventList((LiveData<List<Event>>) object, fieldId);
            case 17:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to the included header so its LiveData follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.calendarHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x40000 is in every value block's mask, so the next pass re-reads and re-registers every
     * LiveData from the new model. It is not in the 0x80000 mask, so click listeners are not
     * re-attached and the header setup is not repeated.
     */
    @Override
    public void setViewModel(@Nullable CalendarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * viewModel is read at click time, so before setViewModel, or after it is set to null, a click
     * does nothing. Ids 1 to 4 match the ClickHandler ids from the constructor; other ids are
     * ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                CalendarViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.navigateToUse();
                }
                break;
            }
            case 2: {
                // viewModel != null
                CalendarViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.navigateToEnd();
                }
                break;
            }
            case 3: {
                // viewModel != null
                CalendarViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.navigateToExtend();
                }
                break;
            }
            case 4: {
                // viewModel != null
                CalendarViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.navigateToBook();
                }
                break;
            }
        }
    }

    /**
     * Two phases run in order: first compute values from whichever slots are dirty, then write
     * each value to its views under the same bit test. The derived bits added to the local copy
     * link the phases; the time range read, for example, depends on a bit set while computing
     * allDay.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalendarViewModel viewModel = this.viewModel;

        // Each local keeps this default unless its compute block runs. Every write block tests the
        // same mask as the block that computed its values, or a narrower one. The defaults
        // therefore reach the views only when the view model or a LiveData value is null.
        String eventTimeText = null;
        String textColor = null;
        String calendarTypeName = null;
        String deviceRoomDescription = null;
        String backgroundColor = null;
        String deviceRoomName = null;
        Boolean hasCurrentEventValue = null;
        String eventNameValue = null;
        String timeTextValue = null;
        String dateTextValue = null;
        boolean showExtendButton = false;
        float extendMargin = 0.0F;
        boolean showEndButton = false;
        boolean showUseButton = false;
        boolean showBookButton = false;
        boolean allDay = false;
        boolean eventsEmpty = false;
        boolean noCurrentEvent = false;
        String imageUrl = null;
        boolean hasEvents = false;
        String deviceAgendaBackground = null;
        String deviceRoomLogoUrl = null;
        int statusTextRes = 0;
        String statusTextValue = null;
        String deviceAgendaTextColor = null;
        LiveData<Boolean> hasCurrentEventData = null;
        boolean hasCurrentEvent = false;

        // The mask 0xfffbf covers bits 0x1 through 0x80000 except 0x40, so a change to the
        // included header alone skips all view-model reads.
        if ((dirtyFlags & 0xfffbfL) != 0) {
            if ((dirtyFlags & 0xc8001L) != 0) {
                LiveData<Boolean> showBookData = viewModel != null ? viewModel.getCanEditSettings() : null;
                updateLiveDataRegistration(0, showBookData);
                // safeUnbox turns a null Boolean into false, so a missing model or value hides the
                // book button.
                showBookButton = ViewDataBinding.safeUnbox(showBookData != null ? showBookData.getValue() : null);
                // The true bit makes the later block re-read hasCurrentEvent for the book margin.
                dirtyFlags |= showBookButton ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xc0802L) != 0) {
                LiveData<Event> eventData = viewModel != null ? viewModel.getCurrentEvent() : null;
                updateLiveDataRegistration(1, eventData);
                Event event = eventData != null ? eventData.getValue() : null;
                // With no current event, allDay is false, so the time range path is taken.
                allDay = event != null && event.isAllDay();
                // the time range is only read when the event is not all day
                dirtyFlags |= allDay ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<Boolean> showUseData = viewModel != null ? viewModel.getCanBook() : null;
                updateLiveDataRegistration(2, showUseData);
                showUseButton = ViewDataBinding.safeUnbox(showUseData != null ? showUseData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<Device> deviceData = viewModel != null ? viewModel.getDevice() : null;
                updateLiveDataRegistration(3, deviceData);
                // When there is no device value, every device field stays null and only the
                // calendar type name is still computed from null.
                Device device = deviceData != null ? deviceData.getValue() : null;
                ServerType calendarType = null;
                if (device != null) {
                    deviceRoomName = device.getRoomName();
                    calendarType = device.getCalendarType();
                    deviceAgendaBackground = device.getColorAgendaBackground();
                    deviceRoomLogoUrl = device.getUrlRoomLogo();
                    deviceAgendaTextColor = device.getColorAgendaText();
                    deviceRoomDescription = device.getRoomDescription();
                }
                calendarTypeName = ServerTypeKt.toDisplayName(calendarType);
            }
            // Both LiveData are re-registered together so a change to either slot refreshes the
            // pair passed to setTextOrResource.
            if ((dirtyFlags & 0xc0410L) != 0) {
                LiveData<Integer> statusTextResData = null;
                LiveData<String> statusTextData = null;
                if (viewModel != null) {
                    statusTextResData = viewModel.getStatusTitleRes();
                    statusTextData = viewModel.getStatusNote();
                }
                updateLiveDataRegistration(4, statusTextResData);
                updateLiveDataRegistration(10, statusTextData);
                Integer statusTextResValue = statusTextResData != null ? statusTextResData.getValue() : null;
                statusTextValue = statusTextData != null ? statusTextData.getValue() : null;
                // A null resource id unboxes to 0.
                statusTextRes = ViewDataBinding.safeUnbox(statusTextResValue);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<String> eventNameData = viewModel != null ? viewModel.getEventName() : null;
                updateLiveDataRegistration(5, eventNameData);
                eventNameValue = eventNameData != null ? eventNameData.getValue() : null;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<String> imageUrlData = viewModel != null ? viewModel.getStatusDetail() : null;
                updateLiveDataRegistration(7, imageUrlData);
                imageUrl = imageUrlData != null ? imageUrlData.getValue() : null;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<String> backgroundColorData = viewModel != null ? viewModel.getStatusHeadline() : null;
                updateLiveDataRegistration(8, backgroundColorData);
                backgroundColor = backgroundColorData != null ? backgroundColorData.getValue() : null;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Boolean> showEndData = viewModel != null ? viewModel.getCanCheckIn() : null;
                updateLiveDataRegistration(9, showEndData);
                showEndButton = ViewDataBinding.safeUnbox(showEndData != null ? showEndData.getValue() : null);
                dirtyFlags |= showEndButton ? 0x2000000L : 0x1000000L;
                // Example: when the end button is shown, the extend button gets a left margin of
                // the fishbowl_margin_normal dimension; when it is hidden the margin is 0.
                if (showEndButton) {
                    extendMargin = this.extendButton.getResources().getDimension(R.dimen.fishbowl_margin_normal);
                } else {
                    extendMargin = 0.0F;
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData<String> textColorData = viewModel != null ? viewModel.getStatusMessage() : null;
                updateLiveDataRegistration(12, textColorData);
                textColor = textColorData != null ? textColorData.getValue() : null;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<Boolean> showExtendData = viewModel != null ? viewModel.getCanExtend() : null;
                updateLiveDataRegistration(13, showExtendData);
                showExtendButton = ViewDataBinding.safeUnbox(showExtendData != null ? showExtendData.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData<String> dateTextData = viewModel != null ? viewModel.getDateText() : null;
                updateLiveDataRegistration(14, dateTextData);
                dateTextValue = dateTextData != null ? dateTextData.getValue() : null;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                hasCurrentEventData = viewModel != null ? viewModel.getHasCurrentEvent() : null;
                updateLiveDataRegistration(15, hasCurrentEventData);
                hasCurrentEventValue = hasCurrentEventData != null ? hasCurrentEventData.getValue() : null;
                // A null value gives hasCurrentEvent false and noCurrentEvent true, so the free
                // text is the one shown.
                hasCurrentEvent = ViewDataBinding.safeUnbox(hasCurrentEventValue);
                noCurrentEvent = ViewDataBinding.safeUnbox(!hasCurrentEvent);
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<List<Event>> eventsData = viewModel != null ? viewModel.getEvents() : null;
                updateLiveDataRegistration(16, eventsData);
                List<Event> events = eventsData != null ? eventsData.getValue() : null;
                // Only a non-null empty list counts as empty. A null list gives eventsEmpty false
                // and hasEvents true, so the list view stays visible and the empty text is hidden.
                eventsEmpty = events != null && events.isEmpty();
                hasEvents = !eventsEmpty;
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<String> timeTextData = viewModel != null ? viewModel.getTimeText() : null;
                updateLiveDataRegistration(17, timeTextData);
                timeTextValue = timeTextData != null ? timeTextData.getValue() : null;
            }
        }

        String eventTimeRange = null;
        // Set only when the current event block ran and found the event not all day. For an
        // all-day event, slot 11 is not re-registered in this pass.
        if ((dirtyFlags & 0x4000000L) != 0) {
            LiveData<String> eventTimeRangeData = viewModel != null ? viewModel.getEventTimeRange() : null;
            updateLiveDataRegistration(11, eventTimeRangeData);
            eventTimeRange = eventTimeRangeData != null ? eventTimeRangeData.getValue() : null;
        }
        // the book button margin also depends on the current event state
        if ((dirtyFlags & 0x800000L) != 0) {
            // Needed because a change to slot 0 alone skips the block at 537, which would leave
            // hasCurrentEvent false. When the book button is visible the value is re-read here so
            // its margin is right; with no LiveData it falls back to the value read earlier, and
            // safeUnbox turns null into false.
            if (viewModel != null) {
                hasCurrentEventData = viewModel.getHasCurrentEvent();
            }
            updateLiveDataRegistration(15, hasCurrentEventData);
            hasCurrentEvent = ViewDataBinding.safeUnbox(
                    hasCurrentEventData != null ? hasCurrentEventData.getValue() : hasCurrentEventValue);
        }
        float bookMargin = 0.0F;
        if ((dirtyFlags & 0xc8001L) != 0) {
            // Example: book button shown and a current event present give a margin of
            // fishbowl_margin_normal; either one false leaves bookMargin at 0.
            boolean showBookMargin = showBookButton && hasCurrentEvent;
            dirtyFlags |= showBookMargin ? 0x200000L : 0x100000L;
            if (showBookMargin) {
                bookMargin = this.bookButton.getResources().getDimension(R.dimen.fishbowl_margin_normal);
            }
        }
        // Kept in a local so computing eventTimeText and writing it to eventTime test the same
        // bits.
        long eventTimeFlags = dirtyFlags & 0xc0802L;
        if (eventTimeFlags != 0) {
            // An all-day event shows the all_day string resource; otherwise the range, which may
            // be null, is shown.
            eventTimeText = allDay ? this.eventTime.getResources().getString(R.string.all_day) : eventTimeRange;
        }

        if ((dirtyFlags & 0xc8001L) != 0) {
            ButtonBindingAdapter.setMarginLeft(this.bookButton, bookMargin);
        }
        // Runs only on a full invalidate, attaching each button's callback once rather than on
        // every value change.
        if ((dirtyFlags & 0x80000L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.bookButton, this.mCallback4);
            ViewBindingAdapter.setOneClickListener(this.endButton, this.mCallback2);
            ViewBindingAdapter.setOneClickListener(this.extendButton, this.mCallback3);
            ViewBindingAdapter.setOneClickListener(this.useButton, this.mCallback1);
            // Like the listeners, the header's version name is set only on a full invalidate.
            this.calendarHeader.setVersionName("v2.14.0-m (242)");
        }
        // Visibility uses 0xc0001, so a change to slot 15 alone moves the margin but leaves
        // visibility as it was.
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.bookButton, showBookButton);
        }
        // One color value from getStatusMessage is applied to three buttons and six text views.
        if ((dirtyFlags & 0xc1000L) != 0) {
            ButtonBindingAdapter.applyColors(this.endButton, textColor);
            ButtonBindingAdapter.applyColors(this.extendButton, textColor);
            ButtonBindingAdapter.applyColors(this.useButton, textColor);
            TextViewBindingAdapter.setTextColor(this.dateText, textColor);
            TextViewBindingAdapter.setTextColor(this.timeText, textColor);
            TextViewBindingAdapter.setTextColor(this.eventName, textColor);
            TextViewBindingAdapter.setTextColor(this.eventTime, textColor);
            TextViewBindingAdapter.setTextColor(this.busyStatusText, textColor);
            TextViewBindingAdapter.setTextColor(this.freeStatusText, textColor);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ButtonBindingAdapter.setBackgroundTint(this.endButton, backgroundColor);
            ButtonBindingAdapter.setBackgroundTint(this.extendButton, backgroundColor);
            ButtonBindingAdapter.setBackgroundTint(this.useButton, backgroundColor);
            ViewBindingAdapter.setBackgroundColor(this.statusBackground, backgroundColor);
        }
        // Visibility and the extend margin are written together because both come from the same
        // check-in flag.
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.endButton, showEndButton);
            ButtonBindingAdapter.setMarginLeft(this.extendButton, extendMargin);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.extendButton, showExtendButton);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.useButton, showUseButton);
        }
        // The room name goes both to the header binding and to the roomName text; the agenda text
        // color is applied to three texts.
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.calendarHeader.setRoomName(deviceRoomName);
            this.calendarHeader.setCalendarType(calendarTypeName);
            ImageViewBindingAdapter.loadImageWithResourcePlaceholder(this.roomLogo, deviceRoomLogoUrl, "https://cdn.example/icon_room_main.png");
            TextViewBindingAdapter.setTextColor(this.emptyText, deviceAgendaTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, deviceRoomName);
            TextViewBindingAdapter.setTextColor(this.roomName, deviceAgendaTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomDescription, deviceRoomDescription);
            TextViewBindingAdapter.setTextColor(this.roomDescription, deviceAgendaTextColor);
            ViewBindingAdapter.setBackgroundColor(this.agendaBackground, deviceAgendaBackground);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ImageViewBindingAdapter.loadImage(this.statusImage, imageUrl);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // For a non-null list, exactly one of the event list and the empty text is visible.
            ViewBindingAdapter.setVisibleOrGone(this.eventList, hasEvents);
            ViewBindingAdapter.setVisibleOrGone(this.emptyText, eventsEmpty);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, eventNameValue);
        }
        if (eventTimeFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, eventTimeText);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // The two values are opposite, so exactly one of the busy and free texts is visible.
            ViewBindingAdapter.setVisibleOrGone(this.busyStatusText, hasCurrentEvent);
            ViewBindingAdapter.setVisibleOrGone(this.freeStatusText, noCurrentEvent);
        }
        if ((dirtyFlags & 0xc0410L) != 0) {
            // Both texts receive the same text or resource id; which one is seen depends on the
            // visibility set just above.
            TextViewBindingAdapter.setTextOrResource(this.busyStatusText, statusTextValue, statusTextRes);
            TextViewBindingAdapter.setTextOrResource(this.freeStatusText, statusTextValue, statusTextRes);
        }
        // Runs on every pass regardless of the bits, so pending changes inside the header, such as
        // those flagged by bit 0x40, are applied here.
        ViewDataBinding.executeBindingsOn(this.calendarHeader);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        calendarHeader.invalidateAll();
        requestRebind();
    }

}
