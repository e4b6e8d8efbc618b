/*
 * Binds a CalendarViewModel's LiveData values to the calendar screen's views, two nested layout
 * bindings and five click callbacks. Each observed value has a local field id, and when it changes
 * the matching onChange handler ORs bit 1 << id into mDirtyFlags under the object lock and returns
 * true so a rebind is scheduled. setViewModel adds bit 18 and invalidateAll sets bit 19, and most
 * sections of executeBindings test a mask that includes both, so a new view model or a full
 * refresh recomputes those values. executeBindings takes and clears the flags, reads and
 * re-registers only the LiveData whose bits are set, derives extra bits within the same pass,
 * pushes values into views and then runs the nested bindings. Clicks come back through onClick
 * with the id given to each ClickHandler and are forwarded to the view model.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.galrelin.fishbowl.utils.models.RoomInfo;
import com.galrelin.fishbowl.utils.models.ServerType;
import com.galrelin.fishbowl.utils.models.ServerTypeKt;

import callback.ClickHandler;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements ClickHandler.Listener so that the five ClickHandler instances built in the
 * constructor report clicks back through onClick with their own ids.
 */
public class CalendarBinding3 extends CalendarBinding implements ClickHandler.Listener {

    /**
     * Include table for 24 view slots: slot 1 (contentLayout) includes classic_next_up at slot 16,
     * and slot 15 (rootLayout) includes nav_header at slot 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than a binding tag, mapped to slots 18 to 23; these fill
     * the guideline, layouts, recycler views, swipe layout and navigation view handed to the super
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 15 of the mapped views; kept here because the super constructor takes no parameter for
     * it, and it hosts the nav_header include.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Click id 1, attached to endButton on a full refresh; forwards to navigateToEnd.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Click id 2, attached to useButton; forwards to navigateToUse.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Click id 5, passed to the nested next-up binding; opens details for the displayed event.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Click id 3, attached to bookButton; forwards to navigateToBook.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Click id 4, attached to extendButton; forwards to navigateToExtend.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Bit set of pending work, guarded by synchronized(this): bits 0 to 17 are local fields (bit =
     * 1 << id), bit 18 a new view model, bit 19 a full refresh; higher bits are only set locally
     * inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        // 24 is the total number of view slots mapBindings fills, including the two include slots
        // and the six id-only slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"classic_next_up"}, new int[]{16}, new int[]{R.layout.classic_next_up});
        sIncludes.setIncludes(15, new String[]{"nav_header"}, new int[]{17}, new int[]{R.layout.nav_header});
        sViewsWithIds = new SparseIntArray();
        // The numeric keys are view resource ids; the value is the slot in the bindings array.
        sViewsWithIds.put(2131362163, 18);
        sViewsWithIds.put(2131361938, 19);
        sViewsWithIds.put(2131362518, 20);
        sViewsWithIds.put(2131362403, 21);
        sViewsWithIds.put(2131362327, 22);
        sViewsWithIds.put(2131362067, 23);
    }

    public CalendarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once, filling a 24-slot array from the view tags, the
        // include table and the id table, and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private CalendarBinding3(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable fields, matching ids 0 to 17 in onFieldChange; the
        // bindings array is indexed by slot, so a change to the layout's slot numbering must be
        // mirrored here.
        super(bindingComponent, root, 18, (MaterialButton) bindings[13], (MaterialButton) bindings[11], (MaterialButton) bindings[14], (MaterialButton) bindings[12], (ConstraintLayout) bindings[19], (DrawerLayout) bindings[0], (RecyclerView) bindings[23], null, null, null, null, null, null, null, null, null, (Guideline) bindings[18], (NavHeaderBinding) bindings[17], (ImageView) bindings[3], (ImageView) bindings[7], (ConstraintLayout) bindings[1], (NavigationView) bindings[22], (ClassicNextUpBinding) bindings[16], (RecyclerView) bindings[21], (SwipeRefreshLayout) bindings[20], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[4], (View) bindings[2]);
        // Temporary value; invalidateAll at the end of the constructor replaces it with just the
        // full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the tag each bound view carried in the inflated layout, which mapBindings used to
        // find it, so the views hold no binding tag afterwards.
        this.bookButton.setTag(null);
        this.endButton.setTag(null);
        this.extendButton.setTag(null);
        this.useButton.setTag(null);
        this.drawerLayout.setTag(null);
        // Registers the nested nav header binding as contained so its rebinds are driven from this
        // binding.
        setContainedBinding(this.navHeader);
        this.statusImage.setTag(null);
        this.roomIcon.setTag(null);
        this.contentLayout.setTag(null);
        // rootLayout is assigned here rather than by the super constructor, before its tag is
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[15];
        this.rootLayout.setTag(null);
        // Same containment for the next-up panel binding, which executeBindings later drives with
        // executeBindingsOn.
        setContainedBinding(this.classicNextUp);
        this.dateLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.roomInfoLabel.setTag(null);
        this.roomNameLabel.setTag(null);
        this.statusNoteLabel.setTag(null);
        this.accentView.setTag(null);
        this.statusBackground.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Click ids are not in field order: the third and fourth callbacks get ids 5 and 3, and
        // onClick switches on those ids, not on the field names.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 5);
        this.mCallback4 = new ClickHandler(this, 3);
        this.mCallback5 = new ClickHandler(this, 4);
        // Marks everything dirty and schedules the first bind, which also attaches the click
        // listeners gated on bit 19.
        invalidateAll();
    }

    /**
     * Called when an observed object reports a change; the local field id picks a handler, and
     * each handler sets bit 1 << id, for example id 6 sets 64 (0x40), which hits the 0xc0040 and
     * 0xc0044 masks in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeConnectedLiveData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeDeviceLiveData((LiveData<Device>) object, fieldId);
            case 3:
                return onChangeColorLiveData((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeNavHeader((NavHeaderBinding) object, fieldId);
            case 5:
                return onChangeDateLiveData((LiveData<String>) object, fieldId);
            case 6:
                return onChangeEventLiveData((LiveData<Event>) object, fieldId);
            case 7:
                return onChangeTimeLiveData((LiveData<String>) object, fieldId);
            case 8:
                return onChangeEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeTitleLiveData((LiveData<String>) object, fieldId);
            case 10:
                return onChangeSummaryLiveData((LiveData<String>) object, fieldId);
            case 11:
                return onChangeRoomInfoLiveData((LiveData<RoomInfo>) object, fieldId);
            case 12:
                return onChangeCountLiveData((LiveData<Integer>) object, fieldId);
            case 13:
                return onChangeExpandedLiveData((LiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeClassicNextUp((ClassicNextUpBinding) object, fieldId);
            case 15:
                return onChangeRoomNameLiveData((LiveData<String>) object, fieldId);
            case 16:
                return onChangeLoadingLiveData((LiveData<Boolean>) object, fieldId);
            case 17:
                return onChangeSubtitleLiveData((LiveData<String>) object, fieldId);
            // Ids outside 0 to 17 are not observed by this binding, so no rebind is requested.
            default:
                return false;
        }
    }

    /**
     * Local field 4 sets bit 16 (0x10); no mask in executeBindings tests it, so the rebind it
     * triggers only reaches executeBindingsOn for the nested bindings.
     */
    private boolean onChangeNavHeader(NavHeaderBinding object, int fieldId) {
        // Only field id 0, the whole-object change, counts; any other id returns false and no
        // rebind is scheduled. The same check opens every handler below.
        if (fieldId != 0) {
            return false;
        }
        // The lock matches the one in executeBindings, which reads and zeroes the flags
        // atomically, so a change reported mid-bind is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Local field 14 sets bit 16384 (0x4000), which, like bit 16, no section mask in
     * executeBindings includes.
     */
    private boolean onChangeClassicNextUp(ClassicNextUpBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    /**
     * Local field 2, bit 4: drives the device section (room name, colours, logo, server type) and,
     * through the show flags, the event text section.
     */
    private boolean onChangeDeviceLiveData(LiveData<Device> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Local field 15, bit 32768 (0x8000): re-reads the slot 15 value written to dateLabel.
     */
    private boolean onChangeRoomNameLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    /**
     * Local field 17, bit 131072 (0x20000): re-reads the slot 17 value written to timeLabel.
     */
    private boolean onChangeSubtitleLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        return true;
    }

    /**
     * Local field 12, bit 4096 (0x1000): re-reads the status label resource passed to the next-up
     * panel.
     */
    private boolean onChangeCountLiveData(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Local field 16, bit 65536 (0x10000): part of mask 0xd0001, so it re-evaluates
     * canEditSettings, the loading value and bookButton's left margin.
     */
    private boolean onChangeLoadingLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        return true;
    }

    /**
     * Local field 5, bit 32 (0x20): re-reads the slot 5 value loaded into statusImage.
     */
    private boolean onChangeDateLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Local field 9, bit 512 (0x200): shares mask 0xc0208 with field 3, so the status note text
     * and title resource are recomputed together.
     */
    private boolean onChangeTitleLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Local field 11, bit 2048 (0x800): re-reads the RoomInfo shown in roomInfoLabel.
     */
    private boolean onChangeRoomInfoLiveData(LiveData<RoomInfo> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Local field 7, bit 128 (0x80): re-reads the slot 7 value used to tint the four buttons and
     * statusBackground.
     */
    private boolean onChangeTimeLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Local field 3, bit 8: re-reads the status title resource id, paired with field 9.
     */
    private boolean onChangeColorLiveData(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Local field 0, bit 1: re-reads canEditSettings, which controls bookButton's visibility,
     * enabled state and margin.
     */
    private boolean onChangeVisibleLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local field 8, bit 256 (0x100): re-reads canCheckIn, which enables endButton and sets
     * extendButton's margin.
     */
    private boolean onChangeEnabledLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Local field 13, bit 8192 (0x2000): re-reads canExtend for extendButton's enabled state.
     */
    private boolean onChangeExpandedLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        return true;
    }

    /**
     * Local field 1, bit 2: re-reads canBook for useButton's enabled state.
     */
    private boolean onChangeConnectedLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local field 10, bit 1024 (0x400): re-reads the slot 10 value applied as button colours and
     * label text colours.
     */
    private boolean onChangeSummaryLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Local field 6, bit 64 (0x40): re-reads the displayed event, and, being in 0xc0044, also
     * re-runs the device section so the show flags are recomputed for the new event.
     */
    private boolean onChangeEventLiveData(LiveData<Event> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Passes the owner on to both nested bindings so their LiveData is observed with the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.classicNextUp.setLifecycleOwner(lifecycleOwner);
        this.navHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model, sets bit 18 so the sections keyed on it re-fetch every LiveData from
     * the new instance, notifies property listeners and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable CalendarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Dispatches on the id each ClickHandler was built with; every case reads the view model field
     * at click time and does nothing when it is null.
     */
    @Override
    public final void onClick(int clickId, View view) {
        switch (clickId) {
            case 1: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToEnd();
                    return;
                }
                return;
            }
            case 2: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToUse();
                    return;
                }
                return;
            }
            case 3: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToBook();
                    return;
                }
                return;
            }
            case 4: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateToExtend();
                    return;
                }
                return;
            }
            case 5: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Passes the event's current value, which may be null when nothing is
                    // displayed; a null LiveData skips navigation entirely.
                    LiveData<Event> displayedEvent = viewModel.getDisplayedEvent();
                    if (displayedEvent != null) {
                        viewModel.navigateToDetails((Event) displayedEvent.getValue());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Runs one bind pass: snapshot and clear the flags, compute values for dirty sections, derive
     * extra bits, write to views, then bind nested layouts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a change arriving during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CalendarViewModel viewModel = this.viewModel;
        float noMargin = 0.0F;
        String statusMessage;
        boolean canCheckIn;
        String statusHeadline;
        boolean canExtend;
        String roomImageUrl;
        String accentColor;
        String serverTypeLabel;
        String roomName;
        float extendMargin;
        boolean canBook;
        boolean canEditSettings;
        int bookVisibility;
        boolean eventInProgress;
        boolean showAttendees;
        RoomInfo roomInfo;
        Event event;
        String timeText;
        LiveData<Event> displayedEventLiveData;
        boolean noEvent;
        String dateText;
        Integer statusLabelRes;
        String startTime;
        String endTime;
        boolean showAttendeeInfo;
        boolean showEventTitle;
        int statusTitleRes;
        String statusNote;
        String statusDetail;
        String eventSubtitle;
        String secondaryColor;
        // Each bit of the dirty flags marks one observed value (or the view model itself) as changed.
        if ((0xfbfefL & dirtyFlags) != 0L) {
            // The outer mask 0xfbfef covers bits 0 to 19 except 4 and 14, so a change in only a
            // nested binding skips all value computation; otherwise each block below tests its own
            // field bit plus bits 18 and 19.
            if ((dirtyFlags & 0xd0001L) != 0L) {
                LiveData<Boolean> canEditSettingsLiveData;
                if (viewModel != null) {
                    canEditSettingsLiveData = viewModel.getCanEditSettings();
                } else {
                    canEditSettingsLiveData = null;
                }
                // Re-registering on every read moves the observer to the current LiveData, or
                // drops it when null, so a replaced view model stops driving slot 0.
                updateLiveDataRegistration(0, canEditSettingsLiveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value disables editing.
                canEditSettings = ViewDataBinding.safeUnbox(canEditSettingsLiveData != null ? canEditSettingsLiveData.getValue() : null);
                if ((dirtyFlags & 0xc0001L) != 0L) {
                    // Bits 23 and 22 record which branch of canEditSettings this pass took; they
                    // live only in this local copy.
                    dirtyFlags |= canEditSettings ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xd0001L) != 0L) {
                    if (canEditSettings) {
                        // Bit 25 (0x2000000) is what later lets the loading value be read, so
                        // loading is only observed while canEditSettings is true.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Hides bookButton (GONE) when editing is not allowed; when only the loading bit
                // is dirty the value stays VISIBLE but is not applied, since the write below is
                // gated on 0xc0001.
                if ((dirtyFlags & 0xc0001L) != 0L && !canEditSettings) {
                    bookVisibility = 8;
                } else {
                    bookVisibility = 0;
                }
            } else {
                canEditSettings = false;
                bookVisibility = 0;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveData<Boolean> canBookLiveData;
                if (viewModel != null) {
                    canBookLiveData = viewModel.getCanBook();
                } else {
                    canBookLiveData = null;
                }
                updateLiveDataRegistration(1, canBookLiveData);
                canBook = ViewDataBinding.safeUnbox(canBookLiveData != null ? canBookLiveData.getValue() : null);
            } else {
                canBook = false;
            }
            // Mask 0xc0044 includes the event bit as well as the device bit, so switching events
            // recomputes the show flags even when the device did not change.
            long deviceDirty = dirtyFlags & 0xc0044L;
            if (deviceDirty != 0L) {
                LiveData<Device> deviceLiveData;
                if (viewModel != null) {
                    deviceLiveData = viewModel.getDevice();
                } else {
                    deviceLiveData = null;
                }
                updateLiveDataRegistration(2, deviceLiveData);
                Device device;
                if (deviceLiveData != null) {
                    device = deviceLiveData.getValue();
                } else {
                    device = null;
                }
                // The string values (room name, colours, logo url, server type) are only refreshed
                // for a device, view model or full-refresh change, not for an event change.
                if ((dirtyFlags & 0xc0004L) != 0L) {
                    ServerType serverType;
                    if (device != null) {
                        roomName = device.getRoomName();
                        serverType = device.getCalendarType();
                        accentColor = device.getColorAgendaBackground();
                        roomImageUrl = device.getUrlRoomLogo();
                        secondaryColor = device.getColorAgendaText();
                    } else {
                        roomName = null;
                        serverType = null;
                        accentColor = null;
                        roomImageUrl = null;
                        secondaryColor = null;
                    }
                    // Converts the server type to display text; a null device passes null here.
                    serverTypeLabel = ServerTypeKt.toDisplayName(serverType);
                } else {
                    roomName = null;
                    serverTypeLabel = null;
                    accentColor = null;
                    roomImageUrl = null;
                    secondaryColor = null;
                }
                // showAttendeeInfo and showAttendees both come from the same device getter, so
                // they always agree.
                if (device != null) {
                    showAttendeeInfo = device.getShowAttendeeInfo();
                    showEventTitle = device.getShowEventTitles();
                    showAttendees = device.getShowAttendeeInfo();
                } else {
                    showAttendees = false;
                    showAttendeeInfo = false;
                    showEventTitle = false;
                }
                // Each show flag sets one of a pair of bits: true sets bits 27, 33 and 31, false
                // sets 26, 32 and 30; the true bits together form mask 0x288000000 used below.
                if (deviceDirty != 0L) {
                    if (showAttendeeInfo) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc0044L) != 0L) {
                    if (showEventTitle) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xc0044L) != 0L) {
                    if (showAttendees) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                showAttendees = false;
                roomName = null;
                serverTypeLabel = null;
                accentColor = null;
                roomImageUrl = null;
                secondaryColor = null;
                showAttendeeInfo = false;
                showEventTitle = false;
            }
            // Mask 0xc0208 joins fields 3 and 9, so both are re-registered and re-read together,
            // and the note label receives both at once.
            if ((dirtyFlags & 0xc0208L) != 0L) {
                LiveData<Integer> statusTitleResLiveData;
                LiveData<String> statusNoteLiveData;
                if (viewModel != null) {
                    statusTitleResLiveData = viewModel.getStatusTitleRes();
                    statusNoteLiveData = viewModel.getStatusNote();
                } else {
                    statusTitleResLiveData = null;
                    statusNoteLiveData = null;
                }
                updateLiveDataRegistration(3, statusTitleResLiveData);
                updateLiveDataRegistration(9, statusNoteLiveData);
                Integer statusTitleResValue = statusTitleResLiveData != null ? statusTitleResLiveData.getValue() : null;
                if (statusNoteLiveData != null) {
                    statusNote = statusNoteLiveData.getValue();
                } else {
                    statusNote = null;
                }
                // A null resource id becomes 0.
                statusTitleRes = ViewDataBinding.safeUnbox(statusTitleResValue);
            } else {
                statusTitleRes = 0;
                statusNote = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveData<String> statusDetailLiveData;
                if (viewModel != null) {
                    statusDetailLiveData = viewModel.getStatusDetail();
                } else {
                    statusDetailLiveData = null;
                }
                updateLiveDataRegistration(5, statusDetailLiveData);
                if (statusDetailLiveData != null) {
                    statusDetail = statusDetailLiveData.getValue();
                } else {
                    statusDetail = null;
                }
            } else {
                statusDetail = null;
            }
            // Reads the displayed event and the clock formatter together; with no event the start
            // and end are null and noEvent is true.
            if ((dirtyFlags & 0xc0040L) != 0L) {
                DateTimeFormatter clockFormatter;
                if (viewModel != null) {
                    displayedEventLiveData = viewModel.getDisplayedEvent();
                    clockFormatter = viewModel.getClockFormatter();
                } else {
                    clockFormatter = null;
                    displayedEventLiveData = null;
                }
                updateLiveDataRegistration(6, displayedEventLiveData);
                if (displayedEventLiveData != null) {
                    event = displayedEventLiveData.getValue();
                } else {
                    event = null;
                }
                DateTime start;
                DateTime end;
                if (event != null) {
                    eventSubtitle = event.getDisplayDate(getRoot().getContext());
                    start = event.getStart();
                    end = event.getEnd();
                    eventInProgress = event.isToday();
                } else {
                    start = null;
                    end = null;
                    eventInProgress = false;
                    eventSubtitle = null;
                }
                if (event == null) {
                    noEvent = true;
                } else {
                    noEvent = false;
                }
                // Times are formatted only when the view model supplies a formatter; otherwise
                // both stay null.
                if (clockFormatter != null) {
                    startTime = clockFormatter.print(start);
                    endTime = clockFormatter.print(end);
                } else {
                    startTime = null;
                    endTime = null;
                }
            } else {
                startTime = null;
                endTime = null;
                eventInProgress = false;
                eventSubtitle = null;
                event = null;
                displayedEventLiveData = null;
                noEvent = false;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                LiveData<String> statusHeadlineLiveData;
                if (viewModel != null) {
                    statusHeadlineLiveData = viewModel.getStatusHeadline();
                } else {
                    statusHeadlineLiveData = null;
                }
                updateLiveDataRegistration(7, statusHeadlineLiveData);
                if (statusHeadlineLiveData != null) {
                    statusHeadline = statusHeadlineLiveData.getValue();
                } else {
                    statusHeadline = null;
                }
            } else {
                statusHeadline = null;
            }
            // Under mask 0xc0100, canCheckIn sets bit 29 or 28 and chooses extendButton's left
            // margin: the small horizontal spacing dimension when true, zero when false.
            long canCheckInDirty = dirtyFlags & 0xc0100L;
            if (canCheckInDirty != 0L) {
                LiveData<Boolean> canCheckInLiveData;
                if (viewModel != null) {
                    canCheckInLiveData = viewModel.getCanCheckIn();
                } else {
                    canCheckInLiveData = null;
                }
                updateLiveDataRegistration(8, canCheckInLiveData);
                canCheckIn = ViewDataBinding.safeUnbox(canCheckInLiveData != null ? canCheckInLiveData.getValue() : null);
                if (canCheckInDirty != 0L) {
                    dirtyFlags |= canCheckIn ? 536870912L : 268435456L;
                }
                if (canCheckIn) {
                    extendMargin = extendButton.getResources().getDimension(R.dimen.sm_space_horizontal);
                } else {
                    extendMargin = 0.0F;
                }
            } else {
                canCheckIn = false;
                extendMargin = 0.0F;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                LiveData<String> statusMessageLiveData;
                if (viewModel != null) {
                    statusMessageLiveData = viewModel.getStatusMessage();
                } else {
                    statusMessageLiveData = null;
                }
                updateLiveDataRegistration(10, statusMessageLiveData);
                if (statusMessageLiveData != null) {
                    statusMessage = statusMessageLiveData.getValue();
                } else {
                    statusMessage = null;
                }
            } else {
                statusMessage = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                LiveData<RoomInfo> roomInfoLiveData;
                if (viewModel != null) {
                    roomInfoLiveData = viewModel.getRoomInfo();
                } else {
                    roomInfoLiveData = null;
                }
                updateLiveDataRegistration(11, roomInfoLiveData);
                if (roomInfoLiveData != null) {
                    roomInfo = roomInfoLiveData.getValue();
                } else {
                    roomInfo = null;
                }
            } else {
                roomInfo = null;
            }
            // The status label resource stays a boxed Integer here and is passed on as is, null
            // included.
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<Integer> statusLabelResLiveData;
                if (viewModel != null) {
                    statusLabelResLiveData = viewModel.getStatusLabelRes();
                } else {
                    statusLabelResLiveData = null;
                }
                updateLiveDataRegistration(12, statusLabelResLiveData);
                if (statusLabelResLiveData != null) {
                    statusLabelRes = statusLabelResLiveData.getValue();
                } else {
                    statusLabelRes = null;
                }
            } else {
                statusLabelRes = null;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveData<Boolean> canExtendLiveData;
                if (viewModel != null) {
                    canExtendLiveData = viewModel.getCanExtend();
                } else {
                    canExtendLiveData = null;
                }
                updateLiveDataRegistration(13, canExtendLiveData);
                canExtend = ViewDataBinding.safeUnbox(canExtendLiveData != null ? canExtendLiveData.getValue() : null);
            } else {
                canExtend = false;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveData<String> dateTextLiveData;
                if (viewModel != null) {
                    dateTextLiveData = viewModel.getDateText();
                } else {
                    dateTextLiveData = null;
                }
                updateLiveDataRegistration(15, dateTextLiveData);
                if (dateTextLiveData != null) {
                    dateText = dateTextLiveData.getValue();
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }
            // Mask 0xe0000 is field bit 17 plus bits 18 and 19.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                LiveData<String> timeTextLiveData;
                if (viewModel != null) {
                    timeTextLiveData = viewModel.getTimeText();
                } else {
                    timeTextLiveData = null;
                }
                updateLiveDataRegistration(17, timeTextLiveData);
                if (timeTextLiveData != null) {
                    timeText = timeTextLiveData.getValue();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
        } else {
            // Nothing observed by this binding changed, so every computed value keeps its default
            // and none of the view writes gated on these masks run.
            statusMessage = null;
            canCheckIn = false;
            statusHeadline = null;
            canExtend = false;
            roomImageUrl = null;
            accentColor = null;
            serverTypeLabel = null;
            statusDetail = null;
            roomName = null;
            secondaryColor = null;
            extendMargin = 0.0F;
            canBook = false;
            eventSubtitle = null;
            canEditSettings = false;
            bookVisibility = 0;
            eventInProgress = false;
            showAttendees = false;
            roomInfo = null;
            event = null;
            timeText = null;
            displayedEventLiveData = null;
            noEvent = false;
            dateText = null;
            statusLabelRes = null;
            startTime = null;
            endTime = null;
            showAttendeeInfo = false;
            showEventTitle = false;
            statusTitleRes = 0;
            statusNote = null;
        }
        String attendeeInfo;
        String attendees;
        String eventTitle;
        // Runs only when some show flag was true this pass; it re-fetches the displayed event and
        // reads just the fields whose flag is on, e.g. titles shown and attendees hidden reads the
        // title alone.
        if ((dirtyFlags & 0x288000000L) != 0L) {
            // Falls back to the LiveData captured earlier when there is no view model; the
            // re-registration keeps slot 6 pointing at it.
            LiveData<Event> eventLiveData = viewModel != null ? viewModel.getDisplayedEvent() : displayedEventLiveData;
            updateLiveDataRegistration(6, eventLiveData);
            if (eventLiveData != null) {
                event = eventLiveData.getValue();
            }
            if ((dirtyFlags & 0x200000000L) != 0L && event != null) {
                eventTitle = event.getTitle();
            } else {
                eventTitle = null;
            }
            if ((dirtyFlags & 0x8000000L) != 0L && event != null) {
                attendeeInfo = event.getOrganizer();
            } else {
                attendeeInfo = null;
            }
            if ((dirtyFlags & 0x80000000L) != 0L && event != null) {
                attendees = event.getAttendeeCount();
            } else {
                attendees = null;
            }
        } else {
            eventTitle = null;
            attendeeInfo = null;
            attendees = null;
        }
        boolean loading;
        // Bit 25 is only set when canEditSettings was true this pass, so otherwise loading is
        // false and slot 16 is not re-registered.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData<Boolean> loadingLiveData;
            if (viewModel != null) {
                loadingLiveData = viewModel.getLoading();
            } else {
                loadingLiveData = null;
            }
            updateLiveDataRegistration(16, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
        } else {
            loading = false;
        }
        // The book margin depends on both values: editing allowed and loading true gives the small
        // horizontal spacing, any other combination gives zero.
        long bookMarginDirty = dirtyFlags & 0xd0001L;
        float bookMargin;
        if (bookMarginDirty != 0L) {
            // Forces loading off when editing is not allowed, so a stale value cannot add the
            // margin.
            if (!canEditSettings) {
                loading = false;
            }
            if (bookMarginDirty != 0L) {
                // Bits 21 and 20 record the loading branch and are not read later in this pass.
                dirtyFlags |= loading ? 2097152L : 1048576L;
            }
            bookMargin = loading ? bookButton.getResources().getDimension(R.dimen.sm_space_horizontal) : noMargin;
        } else {
            bookMargin = 0.0F;
        }
        // Applies the placeholders for hidden fields whenever the event or device section ran: a
        // hidden organizer or attendee count becomes "-", a hidden title becomes a fixed string
        // resource.
        long eventTextDirty = dirtyFlags & 0xc0044L;
        if (eventTextDirty != 0L) {
            if (!showAttendeeInfo) {
                attendeeInfo = "-";
            }
            if (!showAttendees) {
                attendees = "-";
            }
            if (!showEventTitle) {
                eventTitle = getRoot().getResources().getString(2131886312);
            }
        } else {
            attendeeInfo = null;
            eventTitle = null;
            attendees = null;
        }
        // Visibility and enabled state are written only when canEditSettings itself, the view
        // model or a full refresh is dirty.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            this.bookButton.setVisibility(bookVisibility);
            this.bookButton.setEnabled(canEditSettings);
        }
        // The margin write also follows the loading bit, matching the mask used to compute it.
        if ((dirtyFlags & 0xd0001L) != 0L) {
            ButtonBindingAdapter.setMarginLeft(this.bookButton, bookMargin);
        }
        // One status value colours all four buttons and the five labels, so they always change
        // together.
        if ((dirtyFlags & 0xc0400L) != 0L) {
            ButtonBindingAdapter.applyColors(this.bookButton, statusMessage);
            ButtonBindingAdapter.applyColors(this.endButton, statusMessage);
            ButtonBindingAdapter.applyColors(this.extendButton, statusMessage);
            ButtonBindingAdapter.applyColors(this.useButton, statusMessage);
            TextViewBindingAdapter.setTextColor(this.dateLabel, statusMessage);
            TextViewBindingAdapter.setTextColor(this.timeLabel, statusMessage);
            TextViewBindingAdapter.setTextColor(this.roomInfoLabel, statusMessage);
            TextViewBindingAdapter.setTextColor(this.roomNameLabel, statusMessage);
            TextViewBindingAdapter.setTextColor(this.statusNoteLabel, statusMessage);
        }
        // The same value tints the four buttons and fills statusBackground.
        if ((dirtyFlags & 0xc0080L) != 0L) {
            ButtonBindingAdapter.setBackgroundTint(this.bookButton, statusHeadline);
            ButtonBindingAdapter.setBackgroundTint(this.endButton, statusHeadline);
            ButtonBindingAdapter.setBackgroundTint(this.extendButton, statusHeadline);
            ButtonBindingAdapter.setBackgroundTint(this.useButton, statusHeadline);
            ViewBindingAdapter.setBackgroundColor(this.statusBackground, statusHeadline);
        }
        // Bit 19 is only set by invalidateAll, so listeners, the nav header's fixed version label
        // and the panel click are attached on a full refresh and not on ordinary value changes.
        if ((dirtyFlags & 0x80000L) != 0L) {
            ViewBindingAdapter.setOneClickListener(this.bookButton, this.mCallback4);
            ViewBindingAdapter.setOneClickListener(this.endButton, this.mCallback1);
            ViewBindingAdapter.setOneClickListener(this.extendButton, this.mCallback5);
            ViewBindingAdapter.setOneClickListener(this.useButton, this.mCallback2);
            this.navHeader.setVersion("v2.14.0-m (242)");
            this.classicNextUp.setOnClick(this.mCallback3);
        }
        // endButton's enabled state and extendButton's margin both follow canCheckIn.
        if ((dirtyFlags & 0xc0100L) != 0L) {
            this.endButton.setEnabled(canCheckIn);
            ButtonBindingAdapter.setMarginLeft(this.extendButton, extendMargin);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            this.extendButton.setEnabled(canExtend);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            this.useButton.setEnabled(canBook);
        }
        // Device-derived values go to the nav header, roomIcon (with a fixed placeholder image),
        // the panel colours, roomNameLabel and accentView.
        if ((dirtyFlags & 0xc0004L) != 0L) {
            this.navHeader.setRoomName(roomName);
            this.navHeader.setServerType(serverTypeLabel);
            ImageViewBindingAdapter.loadImageWithPlaceholder(this.roomIcon, roomImageUrl, "https://rooms.example/icon_room_main.png");
            this.classicNextUp.setAccentColor(accentColor);
            this.classicNextUp.setSecondaryColor(secondaryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameLabel, roomName);
            ViewBindingAdapter.setBackgroundColor(this.accentView, accentColor);
        }
        // statusImage is loaded from the slot 5 value whenever bit 5, the view model or a full
        // refresh is dirty.
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ImageViewBindingAdapter.loadImage(this.statusImage, statusDetail);
        }
        // Uses the same mask as the placeholder step, so the panel always receives either real
        // text or the placeholders, never a half-updated set.
        if (eventTextDirty != 0L) {
            this.classicNextUp.setAttendeeInfo(attendeeInfo);
            this.classicNextUp.setTitle(eventTitle);
            this.classicNextUp.setAttendees(attendees);
        }
        // Subject, times, empty and in-progress state are pushed together so the panel stays
        // consistent for one event.
        if ((dirtyFlags & 0xc0040L) != 0L) {
            this.classicNextUp.setSubject(eventSubtitle);
            this.classicNextUp.setEndTime(endTime);
            this.classicNextUp.setEmpty(noEvent);
            this.classicNextUp.setInProgress(eventInProgress);
            this.classicNextUp.setStartTime(startTime);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            this.classicNextUp.setStatusLabelRes(statusLabelRes);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, dateText);
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, timeText);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            TextViewBindingAdapter.setRoomInfo(this.roomInfoLabel, roomInfo);
        }
        // Passes both the note text and the title resource id; the adapter chooses between them.
        if ((dirtyFlags & 0xc0208L) != 0L) {
            TextViewBindingAdapter.setTextOrResource(this.statusNoteLabel, statusNote, statusTitleRes);
        }
        // Nested bindings run last, after this pass has set their variables, so they render the
        // values written just above.
        executeBindingsOn(this.classicNextUp);
        executeBindingsOn(this.navHeader);
    }

    /**
     * Pending when this binding has any dirty bit or either nested binding has its own pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.classicNextUp.hasPendingBindings()) {
            return true;
        }
        if (this.navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Discards any partial dirty state and sets only bit 19, which every section mask includes,
     * then invalidates both nested bindings and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288L;
        }
        // Nested bindings keep their own dirty flags, so they must be invalidated separately to
        // redraw fully.
        this.classicNextUp.invalidateAll();
        this.navHeader.invalidateAll();
        requestRebind();
    }
}
