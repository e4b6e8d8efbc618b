/*
 * Binds a details screen to a DetailsViewModel. The view model's LiveData values for device name,
 * check-in state, event, date format, event duration and device settings are copied into a chip,
 * text views, a list and two included detail rows. Each change reaches onFieldChange, which ORs a
 * per-source bit into dirtyFlags; setViewModel and invalidateAll add their own bits and request a
 * rebind. executeBindings takes and clears those flags under the lock, recomputes only the values
 * whose bits are set, writes them to views, and then runs the two included bindings. A click on
 * the dismiss button asks the view model to mark itself dismissed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.Attendee;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.details.DetailsViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fills the view fields declared by DetailsFragmentBinding from a 17-slot binding array, and
 * serves as the callback for its own click listener.
 */
public class DetailsFragmentBinding2 extends DetailsFragmentBinding implements ClickHandler.Listener {

    /**
     * Describes which slots hold included layouts; only mapBindings in the public constructor
     * reads it.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 11 to 16, for views that have an id but that executeBindings never
     * updates.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Created once in the constructor and attached to dismissButton only on a full refresh.
     */
    private final android.view.View.OnClickListener checkInClickListener;
    /**
     * The root view held in slot 0, the only bound view without a field in the super class.
     */
    private final ConstraintLayout constraintRoot;
    // status bit flags
    private long dirtyFlags = -1L;

    static {
        // Seventeen slots, matching the count passed to mapBindings and the highest index, 16,
        // cast in the private constructor.
        includes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 2 (detailsLayout) holds two includes of the same layout, bound into
        // slots 9 and 10, which become dateDetail and timeDetail.
        includes.setIncludes(2, new String[]{"event_detail", "event_detail"}, new int[]{9, 10}, new int[]{2131558460, 2131558460});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.background, 11);
        viewsWithIds.put(R.id.btn_save, 12);
        viewsWithIds.put(R.id.btn_status_off, 13);
        viewsWithIds.put(R.id.device_info, 14);
        viewsWithIds.put(R.id.check_in_barrier, 15);
        viewsWithIds.put(R.id.device_check_in_label, 16);
    }

    public DetailsFragmentBinding2(DataBindingComponent error, View root) {
        // mapBindings walks the view tree from root and returns the slot array; its size and both
        // tables must agree with the indices cast in the private constructor.
        this(error, root, ViewDataBinding.mapBindings(error, root, 17, includes, viewsWithIds));
    }

    private DetailsFragmentBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects, so a slot that holds a different view
        // type fails here with a ClassCastException. The 9 is the number of local field ids,
        // matching cases 0 to 8 in onFieldChange.
        super(component, root, 9, null, (Chip) bindings[5], (ConstraintLayout) bindings[2], (ChipItemBinding2) bindings[9], (ImageView) bindings[15], (ImageView) bindings[1], (ImageView) bindings[12], (ImageView) bindings[13], (RecyclerView) bindings[8], (ChipItemBinding2) bindings[10], (TextView) bindings[7], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[14], (Guideline) bindings[11]);
        // Clears the tag on each bound view once its slot has been mapped.
        this.checkedInChip.setTag(null);
        this.detailsLayout.setTag(null);
        setContainedBinding(this.dateDetail);
        this.dismissButton.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.attendeeList.setTag(null);
        setContainedBinding(this.timeDetail);
        this.noAttendeesText.setTag(null);
        this.organizerText.setTag(null);
        this.deviceNameText.setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // ClickHandler receives this binding, which implements ClickHandler.Listener, so clicks on
        // the listener come back to onClick below.
        this.checkInClickListener = new ClickHandler(this, 1);
        // Runs after every field is set. It replaces the -1 from the field initializer with the
        // full-refresh bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Local field 4 sets bit 0x10. No mask in executeBindings tests 0x10, so this change only
     * leads to the final calls on the included bindings.
     */
    private boolean onChangeInfo(ChipItemBinding2 InfoList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 0x2, which, like 0x1 and 0x10, is outside every mask tested in
     * executeBindings.
     */
    private boolean onChangeTitle(ChipItemBinding2 Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ChipItemBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, which executeBindings registers for the check-in LiveData; bit 0x8 drives the
     * checked-in chip through mask 0x608.
     */
    private boolean onChangeLoading(LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, registered for the date-format LiveData; bit 0x40 lies in mask 0x660, so a
     * change recomputes the date title.
     */
    private boolean onChangeDateFormat(LiveData<DateFormat> DateFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, registered for the device LiveData; bit 0x100 drives the organizer, title and
     * attendee visibility through masks 0x720 and 0x700.
     */
    private boolean onChangeDevice(LiveData<Device> device, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, registered for the event-duration LiveData; bit 0x80 updates the subtitle of
     * the time row through mask 0x680.
     */
    private boolean onChangeStatus(LiveData<String> DeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, registered for the event LiveData; bit 0x20 lies in masks 0x620, 0x660 and
     * 0x720, so a new event refreshes the date, time, attendee and device-dependent texts.
     */
    private boolean onChangeEvent(MutableLiveData<Event> Event, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, registered for the device-name LiveData; bit 0x4 updates deviceNameText
     * through mask 0x604.
     */
    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the local field id an observable was registered under, not by its type. A
     * return of true makes the base class schedule a rebind, and every handler ignores any field
     * id other than 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((ChipItemBinding2) object, fieldId);
            case 1:
                return onChangeTitle((ChipItemBinding2) object, fieldId);
            case 2:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 3:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeInfo((ChipItemBinding2) object, fieldId);
            case 5:
                return onChangeEvent((MutableLiveData<Event>) object, fieldId);
            case 6:
                return onChangeDateFormat((LiveData<DateFormat>) object, fieldId);
            case 7:
                return onChangeStatus((LiveData<String>) object, fieldId);
            case 8:
                return onChangeDevice((LiveData<Device>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both included bindings, so their LiveData is observed with the
        // same lifecycle.
        this.dateDetail.setLifecycleOwner(lifecycleOwner);
        this.timeDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(DetailsViewModel detailsViewModel) {
        // Stored before the bit is set, so the pass that requestRebind triggers reads the new view
        // model.
        this.mViewModel = detailsViewModel;
        synchronized (this) {
            // Bit 0x200 is part of every mask from 0x604 to 0x7ec, so a new view model re-reads
            // each LiveData and re-registers observers on the new instances.
            this.dirtyFlags |= 0x200L;
        }
        // Reports that property id 66 changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DetailsViewModel detailsViewModel = this.mViewModel;
        // sourceId and view are ignored; with no view model set, a click does nothing.
        if (detailsViewModel != null) {
            detailsViewModel.setDismissed(true);
        }
    }

    @Override
    protected void executeBindings() {
        long flag;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each mask joins 0x400 (invalidateAll) and 0x200 (setViewModel) with the bits of the
        // LiveData it reads: 0x604 device name, 0x608 check-in, 0x620 event, 0x660 event plus date
        // format, 0x680 duration, 0x700 device, 0x720 device plus event. 0x7ec is their union.
        DetailsViewModel viewModel = mViewModel;
        String deviceName;
        LiveData<Event> eventLiveData;
        Event event;
        String displayDate;
        String eventDuration;
        String noAttendeesLabel;
        boolean checkedIn;
        boolean descriptionShown;
        boolean attendeesShown;
        boolean noAttendees;
        boolean isAllDay;
        boolean organizerShown;
        boolean eventMissing;
        // Bits above 0x400 are set during this pass to mark which derived values are needed below.
        if ((flag & 0x7ecL) != 0L) {
            if ((flag & 0x604L) != 0L) {
                LiveData<String> deviceNameLiveData = viewModel != null ? viewModel.getDeviceName() : null;
                updateLiveDataRegistration(2, deviceNameLiveData);
                if (deviceNameLiveData != null) {
                    deviceName = deviceNameLiveData.getValue();
                } else {
                    deviceName = null;
                }
            } else {
                deviceName = null;
            }
            if ((flag & 0x608L) != 0L) {
                LiveData<Boolean> checkedInLiveData = viewModel != null ? viewModel.getIsCheckedIn() : null;
                updateLiveDataRegistration(3, checkedInLiveData);
                // safeUnbox turns a null value into false, so the chip stays hidden until the
                // LiveData holds true.
                checkedIn = ViewDataBinding.safeUnbox(checkedInLiveData != null ? checkedInLiveData.getValue() : null);
            } else {
                checkedIn = false;
            }
            if ((flag & 0x660L) != 0L) {
                eventLiveData = viewModel != null ? viewModel.getEventLiveData() : null;
                updateLiveDataRegistration(5, eventLiveData);
                if (eventLiveData != null) {
                    event = eventLiveData.getValue();
                } else {
                    event = null;
                }
                // Attendee, display-date and all-day values depend only on the event, so this work
                // is skipped when only the date format changed.
                long attendeeFlag = flag & 0x620L;
                if (attendeeFlag != 0L) {
                    List<Attendee> attendees;
                    if (event != null) {
                        attendees = event.getAttendees();
                        displayDate = event.getDisplayDate(getRoot().getContext());
                        isAllDay = event.isAllDay();
                    } else {
                        attendees = null;
                        displayDate = null;
                        isAllDay = false;
                    }
                    // Picks the time text for later: all-day sets 0x100000, which uses a fixed
                    // resource string, otherwise 0x80000 asks for the clock-formatted start-to-end
                    // range.
                    if (attendeeFlag != 0L) {
                        if (isAllDay) {
                            flag |= 0x100000L;
                        } else {
                            flag |= 0x80000L;
                        }
                    }
                    // A null attendee list counts as not empty, so the no-attendees text stays
                    // hidden when there is no event.
                    noAttendees = attendees != null ? attendees.isEmpty() : false;
                } else {
                    displayDate = null;
                    noAttendees = false;
                    isAllDay = false;
                }
                // An event that is present sets 0x2000, so its start date is read and formatted; a
                // missing event sets 0x4000, and the date title later becomes an empty string.
                eventMissing = event == null;
                if ((flag & 0x660L) != 0L) {
                    if (eventMissing) {
                        flag |= 0x4000L;
                    } else {
                        flag |= 0x2000L;
                    }
                }
            } else {
                eventLiveData = null;
                event = null;
                displayDate = null;
                noAttendees = false;
                isAllDay = false;
                eventMissing = false;
            }
            if ((flag & 0x680L) != 0L) {
                LiveData<String> eventDurationLiveData = viewModel != null ? viewModel.getEventDuration() : null;
                updateLiveDataRegistration(7, eventDurationLiveData);
                if (eventDurationLiveData != null) {
                    eventDuration = eventDurationLiveData.getValue();
                } else {
                    eventDuration = null;
                }
            } else {
                eventDuration = null;
            }
            // The mask includes the event bit because the organizer and title texts come from the
            // event, even though their visibility comes from the device.
            long deviceFlag = flag & 0x720L;
            if (deviceFlag != 0L) {
                LiveData<Device> deviceLiveData = viewModel != null ? viewModel.getDevice() : null;
                updateLiveDataRegistration(8, deviceLiveData);
                Device device;
                if (deviceLiveData != null) {
                    device = deviceLiveData.getValue();
                } else {
                    device = null;
                }
                if (device != null) {
                    organizerShown = device.getShowOrganizerInfo();
                    descriptionShown = device.getShowEventTitles();
                } else {
                    organizerShown = false;
                    descriptionShown = false;
                }
                // A shown organizer sets 0x10000, so the event's organizer is read below;
                // otherwise 0x8000 is set and the text becomes "-".
                if (deviceFlag != 0L) {
                    if (organizerShown) {
                        flag |= 0x10000L;
                    } else {
                        flag |= 0x8000L;
                    }
                }
                // Makes the same choice for the event title: 0x1000 reads it, and 0x800 leaves a
                // dash.
                if ((flag & 0x720L) != 0L) {
                    if (descriptionShown) {
                        flag |= 0x1000L;
                    } else {
                        flag |= 0x800L;
                    }
                }
                // Narrower than 0x720, because attendee visibility ignores event changes.
                long attendeeListFlag = flag & 0x700L;
                if (attendeeListFlag != 0L) {
                    if (device != null) {
                        attendeesShown = device.getShowAttendeeInfo();
                    } else {
                        attendeesShown = false;
                    }
                    if (attendeeListFlag != 0L) {
                        flag |= attendeesShown ? 262144L : 131072L;
                    }
                    // The visibility of the no-attendees view is set separately, from the empty
                    // attendee list under mask 0x620; this only picks its text.
                    noAttendeesLabel = attendeesShown ? "-" : noAttendeesText.getResources().getString(2131886358);
                } else {
                    noAttendeesLabel = null;
                    attendeesShown = false;
                }
            } else {
                noAttendeesLabel = null;
                descriptionShown = false;
                organizerShown = false;
                attendeesShown = false;
            }
        } else {
            deviceName = null;
            eventLiveData = null;
            event = null;
            displayDate = null;
            eventDuration = null;
            noAttendeesLabel = null;
            checkedIn = false;
            descriptionShown = false;
            attendeesShown = false;
            noAttendees = false;
            isAllDay = false;
            organizerShown = false;
            eventMissing = false;
        }
        // Bit 0x80000 was set above only for an event that is not all-day.
        long rangeFlag = flag & 0x80000L;
        DateTimeFormatter clockFormatter;
        if (rangeFlag != 0L && viewModel != null) {
            clockFormatter = viewModel.getClockFormatter();
        } else {
            clockFormatter = null;
        }
        String timeRange;
        Date startDate;
        String organizer;
        String description;
        // 0x93000 groups the derived bits that need event fields: time range 0x80000, organizer
        // 0x10000, start date 0x2000 and title 0x1000.
        if ((flag & 0x93000L) != 0L) {
            if (viewModel != null) {
                // The event is read again because those bits can be set while the first block left
                // event null. For example, a change with only bit 0x100 skips mask 0x660, yet a
                // shown organizer still sets 0x10000.
                eventLiveData = viewModel.getEventLiveData();
            }
            updateLiveDataRegistration(5, eventLiveData);
            if (eventLiveData != null) {
                event = eventLiveData.getValue();
            }
            String rangeStart;
            if ((flag & 0x82000L) != 0L) {
                DateTime start;
                if (event != null) {
                    start = event.getStart();
                } else {
                    start = null;
                }
                if (rangeFlag != 0L) {
                    // For example, if the formatter prints the start as 09:00 and the end as
                    // 10:30, timeRange becomes "09:00 - 10:30".
                    rangeStart = (clockFormatter != null ? clockFormatter.print(start) : null) + " - ";
                } else {
                    rangeStart = null;
                }
                // The start becomes a java.util.Date only when a formatted date is needed
                // (0x2000), since DateFormat below formats Date values.
                startDate = (flag & 0x2000L) != 0L && start != null ? start.toDate() : null;
            } else {
                rangeStart = null;
                startDate = null;
            }
            description = (flag & 0x1000L) != 0L && event != null ? event.getTitle() : null;
            organizer = (flag & 0x10000L) != 0L && event != null ? event.getOrganizer() : null;
            if (rangeFlag != 0L) {
                DateTime end = event != null ? event.getEnd() : null;
                timeRange = rangeStart + (clockFormatter != null ? clockFormatter.print(end) : null);
            } else {
                timeRange = null;
            }
        } else {
            timeRange = null;
            startDate = null;
            organizer = null;
            description = null;
        }
        String formattedDate;
        if ((flag & 0x2000L) != 0L) {
            LiveData<DateFormat> dateFormatLiveData = viewModel != null ? viewModel.getDateFormat() : null;
            // The date-format LiveData is registered only on this path, which needs an event that
            // is present.
            updateLiveDataRegistration(6, dateFormatLiveData);
            DateFormat dateFormat;
            if (dateFormatLiveData != null) {
                dateFormat = dateFormatLiveData.getValue();
            } else {
                dateFormat = null;
            }
            if (dateFormat != null) {
                formattedDate = dateFormat.format(startDate);
            } else {
                formattedDate = null;
            }
        } else {
            formattedDate = null;
        }
        long deviceTextFlag = flag & 0x720L;
        String organizerLabel;
        String descriptionLabel;
        if (deviceTextFlag != 0L) {
            // When the device hides a field, the view shows "-" in its place.
            organizerLabel = !organizerShown ? "-" : organizer;
            descriptionLabel = !descriptionShown ? "-" : description;
        } else {
            organizerLabel = null;
            descriptionLabel = null;
        }
        // Replaces the formatted date with an empty string when there is no event, so the date row
        // is blanked and does not keep an earlier date.
        long dateFlag = flag & 0x660L;
        if (dateFlag != 0L) {
            if (eventMissing) {
                formattedDate = "";
            }
        } else {
            formattedDate = null;
        }
        long timeFlag = flag & 0x620L;
        // An all-day event shows a fixed resource string in place of the time range.
        String timeTitle = timeFlag != 0L ? (isAllDay ? getRoot().getResources().getString(2131886108) : timeRange) : null;
        // Only invalidateAll sets 0x400, so these constant texts, icons and the click listener are
        // written only on a full refresh.
        if ((flag & 0x400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(checkedInChip, "Checked-in");
            dateDetail.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131230835));
            ViewBindingAdapter.setOneClickListener(dismissButton, checkInClickListener);
            timeDetail.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131230840));
        }
        if ((flag & 0x608L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(checkedInChip, checkedIn);
        }
        if (dateFlag != 0L) {
            dateDetail.setTitle(formattedDate);
        }
        // Under mask 0x620 the date subtitle, the time title and the visibility of the
        // no-attendees view all follow the event.
        if (timeFlag != 0L) {
            dateDetail.setSubtitle(displayDate);
            timeDetail.setTitle(timeTitle);
            ViewBindingAdapter.setVisibleOrGone(noAttendeesText, noAttendees);
        }
        if ((flag & 0x700L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(attendeeList, attendeesShown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noAttendeesText, noAttendeesLabel);
        }
        if ((flag & 0x680L) != 0L) {
            timeDetail.setSubtitle(eventDuration);
        }
        if (deviceTextFlag != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(organizerText, organizerLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, descriptionLabel);
        }
        if ((flag & 0x604L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(deviceNameText, deviceName);
        }
        // Runs the included bindings after their titles, subtitles and icons are set, so their
        // views update in this same pass.
        ViewDataBinding.executeBindingsOn(this.dateDetail);
        ViewDataBinding.executeBindingsOn(this.timeDetail);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of its own bits is set, or if either included binding has
        // pending bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.dateDetail.hasPendingBindings()) {
            return true;
        }
        if (this.timeDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so all earlier bits are replaced by the single bit 0x400,
            // which alone matches every mask in executeBindings.
            this.dirtyFlags = 1024;
        }
        // The included bindings are invalidated too, so they rebind all their own views.
        this.dateDetail.invalidateAll();
        this.timeDetail.invalidateAll();
        requestRebind();
    }
}
