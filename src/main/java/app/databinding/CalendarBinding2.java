/*
 * Binds a calendar screen's views to a CalendarViewModel by observing eighteen values: sixteen
 * LiveData taken from the view model, plus two included layout bindings. A change to any observed
 * value sets that value's bit in a shared dirty-flag word while holding this object's lock.
 * setViewModel and invalidateAll set two higher bits that every mask includes. executeBindings
 * takes and clears the flags, then re-reads and re-registers only the LiveData whose masks match,
 * derives display values, writes them to views and finally runs the two included bindings. Clicks
 * on four buttons and the next-up panel return through onClick, which forwards them to view-model
 * navigation methods.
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

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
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

import org.joda.time.DateTime;

import org.joda.time.format.DateTimeFormatter;

/**
 * Implements ClickHandler.Listener so that the five click callbacks built in the constructor can
 * route numbered clicks back to onClick on this instance.
 */
public class CalendarBinding2 extends CalendarBinding implements ClickHandler.Listener {

    /**
     * Built once in the static block and shared by every instance. It tells mapBindings which
     * views host included layouts and where in the bindings array each included binding goes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one entry per view that has an id but no binding expression. Those views occupy
     * indexes 18 to 30 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The five callbacks are created once in the constructor and never replaced. Each one pairs
     * this binding with the number that onClick switches on: 3 for the settings button, 4 for
     * extend, 1 for check-in, 2 for the book button and 5 for the next-up panel.
     */
    @Nullable
    private final View.OnClickListener clickCallback3;
    @Nullable
    private final View.OnClickListener clickCallback4;
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback2;
    @Nullable
    private final View.OnClickListener clickCallback5;
    // Each bit marks an observed value or included binding whose views need rebinding.
    private long dirtyFlags = -1L;
    /**
     * Sits at bindings index 15, the view that hosts the included nav header. It is kept only so
     * its tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;
    // This layout's own names for the fourth button, the divider and the footer text.
    private final MaterialButton bookButton;
    private final View statusBackground;
    private final TextView statusText;

    static {
        // There are 31 slots in total: 0 to 15 for bound views, 16 and 17 for the two included
        // bindings, and 18 to 30 for id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // View index 15 hosts the layout named nav_header, and its binding is stored at index 17
        // of the bindings array.
        sIncludes.setIncludes(15, new String[]{"nav_header"}, new int[]{17}, new int[]{2131558558});
        // View index 1, which becomes nextUpContainer, hosts classic_next_up, and its binding is
        // stored at index 16.
        sIncludes.setIncludes(1, new String[]{"classic_next_up"}, new int[]{16}, new int[]{2131558434});
        // Views without bindings, keyed by view id, mapped to their index in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362162, 18);
        sViewsWithIds.put(2131362156, 19);
        sViewsWithIds.put(2131362158, 20);
        sViewsWithIds.put(2131362159, 21);
        sViewsWithIds.put(2131362146, 22);
        sViewsWithIds.put(2131362161, 23);
        sViewsWithIds.put(2131362160, 24);
        sViewsWithIds.put(2131362148, 25);
        sViewsWithIds.put(2131362149, 26);
        sViewsWithIds.put(2131362518, 27);
        sViewsWithIds.put(2131362403, 28);
        sViewsWithIds.put(2131362327, 29);
        sViewsWithIds.put(2131362067, 30);
    }

    /**
     * Walks the view tree below the given root once, using the include and id tables to fill a
     * 31-slot array. It then passes that array to the private constructor, which casts each slot.
     */
    public CalendarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, (ViewDataBinding.mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds)));
    }

    /**
     * Only fieldId 0, a whole-object change of the included header binding, is acted on. It marks
     * bit 0x10, which is 1 << 4 and matches local field 4, and returns true. Any other id returns
     * false and nothing is marked.
     */
    private boolean onChangeNavHeader(NavHeaderBinding navHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4000 (1 << 14) for the included next-up binding. No mask used in executeBindings
     * contains this bit, so on its own it only makes hasPendingBindings report true.
     */
    private boolean onChangeClassicNextUp(OverviewBinding classicNextUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 for the device LiveData. In executeBindings this bit re-reads the room fields
     * and the three show flags.
     */
    private boolean onChangeDevice(LiveData<Device> device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8000, which gates only the date text block (mask 0xc8000).
     */
    private boolean onChangeState15(LiveData<String> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20000, which gates only the time text block (mask 0xe0000).
     */
    private boolean onChangeState17(LiveData<String> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10000 for the current-event flag. That bit is part of mask 0xd0001, so a change
     * also re-reads canEditSettings and recomputes the settings button margin.
     */
    private boolean onChangeBoolean16(LiveData<Boolean> boolean_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1000, which re-reads the status label resource and passes it to the next-up
     * binding.
     */
    private boolean onChangeInteger12(LiveData<Integer> integer_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x200, which shares mask 0xc0208 with local field 3. Either change therefore
     * re-reads both the status note and the title resource.
     */
    private boolean onChangeString9(LiveData<String> string, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20, which reloads the roomLogo image from the status detail string.
     */
    private boolean onChangeString5(LiveData<String> string, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x800, which re-reads room info into roomInfoText.
     */
    private boolean onChangeRoomInfo(LiveData<RoomInfo> roomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x80, which reapplies the status headline as the button tints and the header
     * background.
     */
    private boolean onChangeString7(LiveData<String> string, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8 for the status title resource. It shares mask 0xc0208 with the status note.
     */
    private boolean onChangeInteger3(LiveData<Integer> integer_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1 for canEditSettings. That bit appears in mask 0xd0001 (settings margin) and
     * mask 0xC0001 (settings enabled).
     */
    private boolean onChangeBoolean0(LiveData<Boolean> boolean_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x100, which re-reads canCheckIn, the check-in enabled state and the extend
     * button's left margin.
     */
    private boolean onChangeBoolean8(LiveData<Boolean> boolean_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2000, which re-reads canExtend for the extend button's visibility and enabled
     * state.
     */
    private boolean onChangeBoolean13(LiveData<Boolean> boolean_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2. This bit alone runs only the canBook block and setVisibleOrGone on the book
     * button, because only masks 0xc0002 and 0xC0002 contain it.
     */
    private boolean onChangeBoolean1(LiveData<Boolean> boolean_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x400, which reapplies the status message as the colors of four buttons and five
     * text views.
     */
    private boolean onChangeString10(LiveData<String> string, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40 for the displayed event. That bit sits in mask 0xc0044, so an event change
     * also re-reads the device's show flags and recomputes subject, organizer and attendees.
     */
    private boolean onChangeEvent(LiveData<Event> event, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The local field id is the index used with updateRegistration, so each cast holds only while
     * every index is registered with one type. For example, index 2 only ever receives getDevice's
     * LiveData and index 4 the nav header binding. Ids outside 0 to 17 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBoolean0((LiveData<Boolean>) observable, fieldId);
            case 1:
                return onChangeBoolean1((LiveData<Boolean>) observable, fieldId);
            case 2:
                return onChangeDevice((LiveData<Device>) observable, fieldId);
            case 3:
                return onChangeInteger3((LiveData<Integer>) observable, fieldId);
            case 4:
                return onChangeNavHeader((NavHeaderBinding) observable, fieldId);
            case 5:
                return onChangeString5((LiveData<String>) observable, fieldId);
            case 6:
                return onChangeEvent((LiveData<Event>) observable, fieldId);
            case 7:
                return onChangeString7((LiveData<String>) observable, fieldId);
            case 8:
                return onChangeBoolean8((LiveData<Boolean>) observable, fieldId);
            case 9:
                return onChangeString9((LiveData<String>) observable, fieldId);
            case 10:
                return onChangeString10((LiveData<String>) observable, fieldId);
            case 11:
                return onChangeRoomInfo((LiveData<RoomInfo>) observable, fieldId);
            case 12:
                return onChangeInteger12((LiveData<Integer>) observable, fieldId);
            case 13:
                return onChangeBoolean13((LiveData<Boolean>) observable, fieldId);
            case 14:
                return onChangeClassicNextUp((OverviewBinding) observable, fieldId);
            case 15:
                return onChangeState15((LiveData<String>) observable, fieldId);
            case 16:
                return onChangeBoolean16((LiveData<Boolean>) observable, fieldId);
            case 17:
                return onChangeState17((LiveData<String>) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to both included bindings so their observed values follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        classicNextUp.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x40000 is present in every field mask in executeBindings. Setting a new view model
     * therefore makes the next pass re-fetch and re-register all sixteen LiveData from it.
     * requestRebind schedules that pass instead of running it here.
     */
    @Override
    public void setViewModel(@Nullable CalendarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }


    /**
     * Each case reads the view model into a local and does nothing when it is null, so clicks
     * before setViewModel are dropped. Case 3 comes from the settings button and calls
     * navigateToBook. Case 2 comes from the book button and calls navigateToUse. Case 1 comes from
     * check-in, case 4 from extend, and case 5 from the next-up panel.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null)
                    viewModel.navigateToEnd();
                break;
            }
            case 2: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null)
                    viewModel.navigateToUse();
                break;
            }
            case 3: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null)
                    viewModel.navigateToBook();
                break;
            }
            case 4: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null)
                    viewModel.navigateToExtend();
                break;
            }
            case 5: {
                CalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The event is read at click time, so details open for whatever is displayed
                    // now. A LiveData with no value passes null to navigateToDetails.
                    LiveData<Event> eventData = viewModel.getDisplayedEvent();
                    if (eventData != null)
                        viewModel.navigateToDetails(eventData.getValue());
                }
                break;
            }
        }
    }

    /**
     * Each block tests its own mask. Bits 18 and 19 (0xc0000) appear in every mask, and the lower
     * bits pick one observed value. For example, after onChangeBoolean1 sets 0x2, only the canBook
     * read and the book button visibility run. Bits from 0x100000 upward are never set from
     * outside; this pass sets them to record which branch a boolean chose, and later steps test
     * them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalendarViewModel viewModel = this.viewModel;
        float zeroRadius = 0.0F;
        String statusMessage;
        boolean canCheckIn;
        String statusHeadline;
        boolean canExtend;
        int extendVisibility;
        String roomImageUrl;
        String accentColor;
        String serverTypeName;
        boolean canEditSettings;
        boolean canBook;
        String roomName;
        float checkInRadius;
        boolean showAttendees;
        int statusTitleRes;
        LiveData<Event> displayedEventData;
        String statusNote;
        Event displayedEvent;
        RoomInfo roomInfo;
        boolean noEvent;
        String timeValue;
        String dateValue;
        Integer statusLabelRes;
        String startText;
        boolean showOrganizer;
        boolean showSubject;
        boolean eventActive;
        String endText;
        String eventTitle;
        String statusDetail;
        String modelName;
        // 0xfbfef covers bits 0 to 3, 5 to 13 and 15 to 19. It leaves out bits 4 and 14, the two
        // included bindings, because those need no value read from the view model.
        if ((dirtyFlags & 0xfbfefL) != 0L) {
            // Mask 0xd0001 combines canEditSettings (bit 0), the current-event flag (bit 16) and
            // the two broad bits. This makes the settings margin follow both booleans.
            long editSettingsMask = dirtyFlags & 0xd0001L;
            if (editSettingsMask != 0L) {
                LiveData<Boolean> canEditSettingsData;
                if (viewModel != null) {
                    canEditSettingsData = viewModel.getCanEditSettings();
                } else {
                    canEditSettingsData = null;
                }
                // updateRegistration moves observation for local field 0 to the current LiveData,
                // so a replaced or null LiveData stops notifying under the old registration.
                // safeUnbox then turns a missing value into false.
                updateRegistration(0, canEditSettingsData);
                canEditSettings = ViewDataBinding.safeUnbox(canEditSettingsData != null ? canEditSettingsData.getValue() : null);
                if (editSettingsMask != 0L) {
                    // Records which branch was taken. Bit 0x2000000 later permits reading the
                    // current-event flag, and bit 0x1000000 marks that it is skipped.
                    if (canEditSettings) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                canEditSettings = false;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                LiveData<Boolean> canBookData;
                if (viewModel != null) {
                    canBookData = viewModel.getCanBook();
                } else {
                    canBookData = null;
                }
                updateRegistration(1, canBookData);
                canBook = ViewDataBinding.safeUnbox(canBookData != null ? canBookData.getValue() : null);
            } else {
                canBook = false;
            }
            // Mask 0xc0044 includes the displayed event bit, because the show flags decide how
            // event fields are shown. The room fields themselves are refreshed only under 0xc0004,
            // a device change.
            long deviceMask = dirtyFlags & 0xc0044L;
            if (deviceMask != 0L) {
                LiveData<Device> deviceData;
                if (viewModel != null) {
                    deviceData = viewModel.getDevice();
                } else {
                    deviceData = null;
                }
                updateRegistration(2, deviceData);
                Device device;
                if (deviceData != null) {
                    device = deviceData.getValue();
                } else {
                    device = null;
                }
                if ((dirtyFlags & 0xc0004L) != 0L) {
                    ServerType serverType;
                    if (device != null) {
                        roomName = device.getRoomName();
                        serverType = device.getCalendarType();
                        accentColor = device.getColorAgendaBackground();
                        roomImageUrl = device.getUrlRoomLogo();
                        modelName = device.getColorAgendaText();
                    } else {
                        roomName = null;
                        serverType = null;
                        accentColor = null;
                        roomImageUrl = null;
                        modelName = null;
                    }
                    // A null device leaves serverType null, which is still passed to
                    // toDisplayName.
                    serverTypeName = ServerTypeKt.toDisplayName(serverType);
                } else {
                    roomName = null;
                    serverTypeName = null;
                    accentColor = null;
                    roomImageUrl = null;
                    modelName = null;
                }
                // The three show flags are read whenever the device or the event changed. A null
                // device counts as all hidden.
                if (device != null) {
                    showOrganizer = device.getShowOrganizerInfo();
                    showSubject = device.getShowEventTitles();
                    showAttendees = device.getShowAttendeeInfo();
                } else {
                    showAttendees = false;
                    showOrganizer = false;
                    showSubject = false;
                }
                // Each show flag sets one of a pair of derived bits. The true-branch bits
                // 0x8000000, 0x200000000 and 0x80000000 together form mask 0x288000000, which
                // decides whether event fields are read below.
                if (deviceMask != 0L) {
                    if (showOrganizer) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc0044L) != 0L) {
                    if (showSubject) {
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
                serverTypeName = null;
                accentColor = null;
                roomImageUrl = null;
                modelName = null;
                showOrganizer = false;
                showSubject = false;
            }
            // The title resource and the note are read together because setTextOrResource needs
            // both. A missing resource id unboxes to 0.
            if ((dirtyFlags & 0xc0208L) != 0L) {
                LiveData<Integer> statusTitleResData;
                LiveData<String> statusNoteData;
                if (viewModel != null) {
                    statusTitleResData = viewModel.getStatusTitleRes();
                    statusNoteData = viewModel.getStatusNote();
                } else {
                    statusTitleResData = null;
                    statusNoteData = null;
                }
                updateRegistration(3, statusTitleResData);
                updateRegistration(9, statusNoteData);
                Integer statusTitleResValue = statusTitleResData != null ? statusTitleResData.getValue() : null;
                if (statusNoteData != null) {
                    statusNote = statusNoteData.getValue();
                } else {
                    statusNote = null;
                }
                statusTitleRes = ViewDataBinding.safeUnbox(statusTitleResValue);
            } else {
                statusTitleRes = 0;
                statusNote = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                LiveData<String> statusDetailData;
                if (viewModel != null) {
                    statusDetailData = viewModel.getStatusDetail();
                } else {
                    statusDetailData = null;
                }
                updateRegistration(5, statusDetailData);
                if (statusDetailData != null) {
                    statusDetail = statusDetailData.getValue();
                } else {
                    statusDetail = null;
                }
            } else {
                statusDetail = null;
            }
            // Start and end texts are printed only when the view model supplies a formatter;
            // otherwise both stay null.
            if ((dirtyFlags & 0xc0040L) != 0L) {
                DateTimeFormatter clockFormatter;
                if (viewModel != null) {
                    displayedEventData = viewModel.getDisplayedEvent();
                    clockFormatter = viewModel.getClockFormatter();
                } else {
                    displayedEventData = null;
                    clockFormatter = null;
                }
                updateRegistration(6, displayedEventData);
                if (displayedEventData != null) {
                    displayedEvent = displayedEventData.getValue();
                } else {
                    displayedEvent = null;
                }
                DateTime endTime;
                DateTime startTime;
                if (displayedEvent != null) {
                    eventTitle = displayedEvent.getTitle();
                    startTime = displayedEvent.getStart();
                    endTime = displayedEvent.getEnd();
                    eventActive = displayedEvent.isToday();
                } else {
                    endTime = null;
                    startTime = null;
                    eventTitle = null;
                    eventActive = false;
                }
                // noEvent is true exactly when there is no displayed event, and it is passed to
                // the next-up binding as its empty state.
                if (displayedEvent == null) {
                    noEvent = true;
                } else {
                    noEvent = false;
                }
                if (clockFormatter != null) {
                    startText = clockFormatter.print(startTime);
                    endText = clockFormatter.print(endTime);
                } else {
                    endText = null;
                    startText = null;
                }
            } else {
                endText = null;
                startText = null;
                displayedEventData = null;
                displayedEvent = null;
                eventTitle = null;
                noEvent = false;
                eventActive = false;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                LiveData<String> statusHeadlineData;
                if (viewModel != null) {
                    statusHeadlineData = viewModel.getStatusHeadline();
                } else {
                    statusHeadlineData = null;
                }
                updateRegistration(7, statusHeadlineData);
                if (statusHeadlineData != null) {
                    statusHeadline = statusHeadlineData.getValue();
                } else {
                    statusHeadline = null;
                }
            } else {
                statusHeadline = null;
            }
            // When check-in is allowed, the extend button gets a left margin taken from a
            // dimension resource; otherwise the margin is 0.
            long checkInMask = dirtyFlags & 0xc0100L;
            if (checkInMask != 0L) {
                LiveData<Boolean> canCheckInData;
                if (viewModel != null) {
                    canCheckInData = viewModel.getCanCheckIn();
                } else {
                    canCheckInData = null;
                }
                updateRegistration(8, canCheckInData);
                canCheckIn = ViewDataBinding.safeUnbox(canCheckInData != null ? canCheckInData.getValue() : null);
                if (checkInMask != 0L) {
                    // Bits 0x20000000 and 0x10000000 record the check-in branch. No later step in
                    // this method tests them.
                    dirtyFlags |= canCheckIn ? 0x20000000L : 0x10000000L;
                }
                if (canCheckIn) {
                    checkInRadius = extendButton.getResources().getDimension(2131165310);
                } else {
                    checkInRadius = 0.0F;
                }
            } else {
                canCheckIn = false;
                checkInRadius = 0.0F;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                LiveData<String> statusMessageData;
                if (viewModel != null) {
                    statusMessageData = viewModel.getStatusMessage();
                } else {
                    statusMessageData = null;
                }
                updateRegistration(10, statusMessageData);
                if (statusMessageData != null) {
                    statusMessage = statusMessageData.getValue();
                } else {
                    statusMessage = null;
                }
            } else {
                statusMessage = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                LiveData<RoomInfo> roomInfoData;
                if (viewModel != null) {
                    roomInfoData = viewModel.getRoomInfo();
                } else {
                    roomInfoData = null;
                }
                updateRegistration(11, roomInfoData);
                if (roomInfoData != null) {
                    roomInfo = roomInfoData.getValue();
                } else {
                    roomInfo = null;
                }
            } else {
                roomInfo = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<Integer> statusLabelResData;
                if (viewModel != null) {
                    statusLabelResData = viewModel.getStatusLabelRes();
                } else {
                    statusLabelResData = null;
                }
                updateRegistration(12, statusLabelResData);
                if (statusLabelResData != null) {
                    statusLabelRes = statusLabelResData.getValue();
                } else {
                    statusLabelRes = null;
                }
            } else {
                statusLabelRes = null;
            }
            long extendMask = dirtyFlags & 0xc2000L;
            if (extendMask != 0L) {
                LiveData<Boolean> canExtendData;
                if (viewModel != null) {
                    canExtendData = viewModel.getCanExtend();
                } else {
                    canExtendData = null;
                }
                updateRegistration(13, canExtendData);
                canExtend = ViewDataBinding.safeUnbox(canExtendData != null ? canExtendData.getValue() : null);
                if (extendMask != 0L) {
                    dirtyFlags |= canExtend ? 0x200000L : 0x100000L;
                }
                // A false or missing canExtend hides the extend button completely with GONE, not
                // INVISIBLE.
                if (!canExtend) {
                    extendVisibility = View.GONE;
                } else {
                    extendVisibility = View.VISIBLE;
                }
            } else {
                canExtend = false;
                // The value 0 equals View.VISIBLE, but it is never applied, because the visibility
                // write needs mask 0xC2000 set, which also runs the branch above.
                extendVisibility = 0;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveData<String> dateData;
                if (viewModel != null) {
                    dateData = viewModel.getDateText();
                } else {
                    dateData = null;
                }
                updateRegistration(15, dateData);
                if (dateData != null) {
                    dateValue = dateData.getValue();
                } else {
                    dateValue = null;
                }
            } else {
                dateValue = null;
            }
            if ((dirtyFlags & 0xe0000L) != 0L) {
                LiveData<String> timeData;
                if (viewModel != null) {
                    timeData = viewModel.getTimeText();
                } else {
                    timeData = null;
                }
                updateRegistration(17, timeData);
                if (timeData != null) {
                    timeValue = timeData.getValue();
                } else {
                    timeValue = null;
                }
            } else {
                timeValue = null;
            }
        } else {
            // With none of the masked bits set, every derived value falls back to null, false or
            // 0. Each write below is guarded by the same masks, so none of these defaults reaches
            // a view.
            statusMessage = null;
            canCheckIn = false;
            statusHeadline = null;
            canExtend = false;
            extendVisibility = 0;
            roomImageUrl = null;
            accentColor = null;
            serverTypeName = null;
            eventTitle = null;
            modelName = null;
            canEditSettings = false;
            canBook = false;
            roomName = null;
            statusDetail = null;
            checkInRadius = 0.0F;
            showAttendees = false;
            statusTitleRes = 0;
            displayedEventData = null;
            statusNote = null;
            displayedEvent = null;
            roomInfo = null;
            noEvent = false;
            timeValue = null;
            dateValue = null;
            statusLabelRes = null;
            startText = null;
            showOrganizer = false;
            showSubject = false;
            eventActive = false;
            endText = null;
        }
        String attendees;
        String organizer;
        String subject;
        // Event fields are fetched again only when at least one show flag is true, e.g. organizer
        // shown but subject and attendees hidden.
        if ((dirtyFlags & 0x288000000L) != 0L) {
            // With a null view model, this falls back to the LiveData read earlier in this pass,
            // which is also null in that case. Field 6 is re-registered either way.
            LiveData<Event> eventData = viewModel != null ? viewModel.getDisplayedEvent() : displayedEventData;
            updateRegistration(6, eventData);
            if (eventData != null) {
                displayedEvent = eventData.getValue();
            }
            // Each field is taken only if its own show flag chose the true branch, so a hidden
            // field stays null here and is replaced below.
            if ((dirtyFlags & 0x200000000L) != 0L && displayedEvent != null) {
                subject = displayedEvent.getTitle();
            } else {
                subject = null;
            }
            if ((dirtyFlags & 0x8000000L) != 0L && displayedEvent != null) {
                organizer = displayedEvent.getOrganizer();
            } else {
                organizer = null;
            }
            if ((dirtyFlags & 0x80000000L) != 0L && displayedEvent != null) {
                attendees = displayedEvent.getAttendeeCount();
            } else {
                attendees = null;
            }
        } else {
            subject = null;
            organizer = null;
            attendees = null;
        }
        boolean hasCurrentEvent;
        // The current-event flag is read only when canEditSettings was true in this pass. For
        // example, with canEditSettings false the bit is 0x1000000 instead, this block is skipped
        // and hasCurrentEvent stays false.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData<Boolean> hasCurrentEventData;
            if (viewModel != null) {
                hasCurrentEventData = viewModel.getHasCurrentEvent();
            } else {
                hasCurrentEventData = null;
            }
            updateRegistration(16, hasCurrentEventData);
            hasCurrentEvent = ViewDataBinding.safeUnbox(hasCurrentEventData != null ? hasCurrentEventData.getValue() : null);
        } else {
            hasCurrentEvent = false;
        }
        long editSettingsMask = dirtyFlags & 0xd0001L;
        float settingsRadius;
        if (editSettingsMask != 0L) {
            // The margin requires both booleans. With canEditSettings true and hasCurrentEvent
            // true, it is the dimension resource; any other combination gives 0.
            if (!canEditSettings) {
                hasCurrentEvent = false;
            }
            if (editSettingsMask != 0L) {
                dirtyFlags |= hasCurrentEvent ? 0x800000L : 0x400000L;
            }
            settingsRadius = hasCurrentEvent ? settingsButton.getResources().getDimension(2131165310) : zeroRadius;
        } else {
            settingsRadius = 0.0F;
        }
        // Hidden organizer and attendees become "-", and a hidden subject becomes a string
        // resource. Fields that are shown keep the event's value, or null if there is no event.
        long deviceMask = dirtyFlags & 0xc0044L;
        if (deviceMask != 0L) {
            if (!showOrganizer) {
                organizer = "-";
            }
            if (!showAttendees) {
                attendees = "-";
            }
            if (!showSubject) {
                subject = getRoot().getResources().getString(2131886312);
            }
        } else {
            // When neither the device nor the event changed, all three are null. They are not
            // written to the next-up binding because the write below uses the same mask.
            organizer = null;
            subject = null;
            attendees = null;
        }

        // Runs under the same bits as the margin computation, including a current-event change
        // (bit 16) on its own.
        if ((dirtyFlags & 0xD0001L) != 0) {
            ButtonBindingAdapter.setMarginLeft(settingsButton, settingsRadius);
        }

        // The status message string is handed to the color adapters of all four buttons and five
        // text views, so a single value change recolors all of them.
        if ((dirtyFlags & 0xc0400L) != 0) {
            ButtonBindingAdapter.applyColors(settingsButton, statusMessage);
            ButtonBindingAdapter.applyColors(checkInButton, statusMessage);
            ButtonBindingAdapter.applyColors(extendButton, statusMessage);
            ButtonBindingAdapter.applyColors(bookButton, statusMessage);
            TextViewBindingAdapter.setTextColor(dateText, statusMessage);
            TextViewBindingAdapter.setTextColor(timeText, statusMessage);
            TextViewBindingAdapter.setTextColor(roomInfoText, statusMessage);
            TextViewBindingAdapter.setTextColor(roomNameText, statusMessage);
            TextViewBindingAdapter.setTextColor(statusText, statusMessage);
        }
        // The status headline string sets the tint of the four buttons and the header background
        // color.
        if ((dirtyFlags & 0xc0080L) != 0) {
            ButtonBindingAdapter.setBackgroundTint(settingsButton, statusHeadline);
            ButtonBindingAdapter.setBackgroundTint(checkInButton, statusHeadline);
            ButtonBindingAdapter.setBackgroundTint(extendButton, statusHeadline);
            ButtonBindingAdapter.setBackgroundTint(bookButton, statusHeadline);
            ViewBindingAdapter.setBackgroundColor(headerBackground, statusHeadline);
        }
        // Bit 0x80000 is set only by invalidateAll, which the constructor calls. Click listeners
        // and the nav header's fixed version label are therefore attached once and again only on a
        // full invalidation, not on value changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            ViewBindingAdapter.setOneClickListener(settingsButton, clickCallback3);
            ViewBindingAdapter.setOneClickListener(checkInButton, clickCallback1);
            ViewBindingAdapter.setOneClickListener(extendButton, clickCallback4);
            ViewBindingAdapter.setOneClickListener(bookButton, clickCallback2);
            navHeader.setAppVersion("v2.14.0-m (242)");
            classicNextUp.setClickListener(clickCallback5);
        }
        // The enabled state uses mask 0xC0001, so unlike the margin it ignores the current-event
        // flag.
        if ((dirtyFlags & 0xC0001L) != 0) {
            settingsButton.setEnabled(canEditSettings);
        }
        // Both check-in outputs are written in one place: the button's enabled state and the
        // margin it causes on the extend button.
        if ((dirtyFlags & 0xC0100L) != 0) {
            checkInButton.setEnabled(canCheckIn);
            ButtonBindingAdapter.setMarginLeft(extendButton, checkInRadius);
        }
        if ((dirtyFlags & 0xC2000L) != 0) {
            extendButton.setVisibility(extendVisibility);
            extendButton.setEnabled(canExtend);
        }
        // A false or missing canBook hides the book button through the adapter.
        if ((dirtyFlags & 0xC0002L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(bookButton, canBook);
        }
        // Device-derived room name, server type, image, accent color and the device's agenda text
        // color are pushed to the nav header, the next-up binding and this layout's own views. The
        // main image falls back to a fixed placeholder.
        if ((dirtyFlags & 0xC0004L) != 0) {
            navHeader.setRoomName(roomName);
            navHeader.setServerType(serverTypeName);
            ImageViewBindingAdapter.loadImageWithPlaceholder(mainImage, roomImageUrl, "https://vendor.example/icon_room_main.png");
            classicNextUp.setAccentColor(accentColor);
            classicNextUp.setModelName(modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(roomNameText, roomName);
            ViewBindingAdapter.setBackgroundColor(statusBackground, accentColor);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ImageViewBindingAdapter.loadImage(roomLogo, statusDetail);
        }
        // deviceMask is the value recomputed after the derived bits were added. It still includes
        // the event bit, so the three fields are written together whenever the device or the event
        // changed.
        if (deviceMask != 0) {
            classicNextUp.setOrganizer(organizer);
            classicNextUp.setSubject(subject);
            classicNextUp.setAttendees(attendees);
        }
        // The title, times and active and empty states all come from the displayed event and are
        // sent together, so the next-up binding never mixes two events.
        if ((dirtyFlags & 0xc0040L) != 0) {
            classicNextUp.setTitle(eventTitle);
            classicNextUp.setEndTime(endText);
            classicNextUp.setActive(eventActive);
            classicNextUp.setEmpty(noEvent);
            classicNextUp.setStartTime(startText);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            classicNextUp.setStatusLabel(statusLabelRes);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, dateValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, timeValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setRoomInfo(roomInfoText, roomInfo);
        }
        // The note and the title resource are sent as one pair, matching the shared mask they were
        // read under.
        if ((dirtyFlags & 0xc0208L) != 0) {
            TextViewBindingAdapter.setTextOrResource(statusText, statusNote, statusTitleRes);
        }
        // The included bindings run after their variables have been set above, so they apply this
        // pass's values immediately instead of waiting for their own scheduled pass.
        ViewDataBinding.executeBindingsOn(classicNextUp);
        ViewDataBinding.executeBindingsOn(navHeader);
    }

    /**
     * Reports true if this binding has any dirty bit or either included binding has pending work.
     * The lock guards only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (classicNextUp.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x80000. That bit alone reaches
     * every mask, including the one-time listener setup. The included bindings are invalidated
     * too, and a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80000L;
        }
        classicNextUp.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    /**
     * The value 18 passed to super is the number of local observable fields, ids 0 to 17, which
     * matches the cases in onFieldChange. Slots never filled by the layout are passed as null.
     */
    private CalendarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 18, (MaterialButton) bindings[13], (MaterialButton) bindings[11], (MaterialButton) bindings[14],
                (MaterialButton) bindings[12], null, (DrawerLayout) bindings[0], (RecyclerView) bindings[30], (Guideline) bindings[22],
                (Guideline) bindings[25], (Guideline) bindings[26], (Guideline) bindings[19], (Guideline) bindings[20], (Guideline) bindings[21],
                (Guideline) bindings[24], (Guideline) bindings[23], (Guideline) bindings[18], null, (NavHeaderBinding) bindings[17], (ImageView) bindings[3],
                (ImageView) bindings[7], (ConstraintLayout) bindings[1], (NavigationView) bindings[29], (OverviewBinding) bindings[16],
                (RecyclerView) bindings[28], (SwipeRefreshLayout) bindings[27], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[4], (View) bindings[2]);
        // These three fields alias views the base class already holds under other names. Later
        // code uses only the local names.
        bookButton = fourthButton;
        statusBackground = dividerView;
        statusText = footerText;
        // Clears the tag that marked each bound view in the layout, once the views have been
        // located.
        settingsButton.setTag(null);
        checkInButton.setTag(null);
        extendButton.setTag(null);
        bookButton.setTag(null);
        drawerLayout.setTag(null);
        // Links the included header binding to this one as its container. The same is done below
        // for the next-up binding.
        setContainedBinding(navHeader);
        roomLogo.setTag(null);
        mainImage.setTag(null);
        nextUpContainer.setTag(null);
        // Index 15 is not passed to the base class, so it is kept in this class's own field.
        constraintRoot = (ConstraintLayout) bindings[15];
        constraintRoot.setTag(null);
        setContainedBinding(classicNextUp);
        dateText.setTag(null);
        timeText.setTag(null);
        roomInfoText.setTag(null);
        roomNameText.setTag(null);
        statusText.setTag(null);
        statusBackground.setTag(null);
        headerBackground.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(view);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them to the views.
        clickCallback3 = new ClickHandler(this, 3);
        clickCallback4 = new ClickHandler(this, 4);
        clickCallback1 = new ClickHandler(this, 1);
        clickCallback2 = new ClickHandler(this, 2);
        clickCallback5 = new ClickHandler(this, 5);
        // Replaces the initial all-ones flag value with the full-invalidation bit and requests the
        // first pass, which binds every view.
        invalidateAll();
    }
}
