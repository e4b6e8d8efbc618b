/*
 * Binds a details screen to a DetailsViewModel. LiveData values from the view model fill text
 * views, a chip, a list and three included item bindings, and a click on one image marks the view
 * model dismissed. Each observed source and the view model setter set a bit in mDirtyFlags under a
 * lock. executeBindings takes and clears those bits, recomputes only the values whose masks are
 * hit, adds derived bits for the branches it chooses, then writes the views. invalidateAll, called
 * at construction, sets bit 0x400, which is part of every mask that reads the view model, so the
 * first pass fills everything; the included bindings are invalidated, given the lifecycle owner
 * and executed along with this one.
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

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.models.Attendee;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.details.DetailsViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import org.joda.time.DateTime;
import androidx.appcompat.content.res.AppCompatResources;
import org.joda.time.format.DateTimeFormatter;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class DetailsBinding extends DetailsFragmentBinding
        implements ClickHandler.Listener {

    /**
     * Describes the three included item layouts placed inside the view at binding index 2, stored
     * at slots 9, 10 and 11 of the 18-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2,
                new String[]{"event_detail", "event_detail", "event_detail"},
                new int[]{9, 10, 11},
                new int[]{2131558460, 2131558460, 2131558460});
        // Views found by id rather than by binding tag, mapped to slots 12 to 17 of the bindings
        // array; no values are bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362706, 12);
        sViewsWithIds.put(2131362217, 13);
        sViewsWithIds.put(2131362219, 14);
        sViewsWithIds.put(2131362664, 15);
        sViewsWithIds.put(2131362204, 16);
        sViewsWithIds.put(2131362622, 17);
    }

    /**
     * Root view at slot 0, kept so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Forwards clicks to onClick with source id 1; it is attached to mImageSecond only during a
     * full invalidation pass.
     */
    private final View.OnClickListener clickListener;
    /**
     * One bit per pending change: 0x1 to 0x100 for the nine observed local fields in onFieldChange
     * order, 0x200 for a new view model, 0x400 for invalidateAll. All bits start set until the
     * constructor's invalidateAll replaces them with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 18 views and included bindings under root in one pass and hands the array to the
     * private constructor.
     */
    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Routes a change from one of the nine observed fields, identified by the slot it was
     * registered in through updateLiveDataRegistration, to its handler; true means a dirty bit was
     * set and a rebind is due. Slot 3 is registered with the view model's device name and slot 7
     * with its event duration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleFlags((app.databinding.ChipItemBinding2_new) object, fieldId);
            case 1 :
                return onChangeDetailsFlags((app.databinding.ChipItemBinding2_new) object, fieldId);
            case 2 :
                return onChangeStatusLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSubtitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEventFlags((app.databinding.ChipItemBinding2_new) object, fieldId);
            case 5 :
                return onChangeEventLiveData((androidx.lifecycle.MutableLiveData<com.galrelin.fishbowl.models.Event>) object, fieldId);
            case 6 :
                return onChangeDateFormat((androidx.lifecycle.LiveData<java.text.DateFormat>) object, fieldId);
            case 7 :
                return onChangeLocationLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDeviceLiveData((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, the whole-value change, and ORs its own bit under the
     * same lock executeBindings uses to take and clear the flags, so a change arriving mid-pass is
     * kept for the next pass.
     */
    private boolean onChangeEventFlags(ChipItemBinding2_new binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsFlags(ChipItemBinding2_new binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleFlags(ChipItemBinding2_new binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the checked-in chip visibility through mask 0x604.
     */
    private boolean onChangeStatusLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 only feeds the date written as the footer title.
     */
    private boolean onChangeDateFormat(androidx.lifecycle.LiveData<java.text.DateFormat> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 recomputes the device's show flags, which choose the title, organizer and attendee
     * texts.
     */
    private boolean onChangeDeviceLiveData(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes the setup item's subtitle from the event duration.
     */
    private boolean onChangeLocationLiveData(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 recomputes everything read from the event: attendees, weekday, date, time range,
     * title and organizer.
     */
    private boolean onChangeEventLiveData(androidx.lifecycle.MutableLiveData<com.galrelin.fishbowl.models.Event> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes mTitleFourth from the device name.
     */
    private boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the three included bindings as well, so the LiveData they observe
     * follows the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mFooterItem.setLifecycleOwner(lifecycleOwner);
        mSetupItem.setLifecycleOwner(lifecycleOwner);
        mHeaderItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x200 is in every source mask, so the next pass reads each LiveData from the new view
     * model and re-registers its observer.
     */
    @Override
    public void setViewModel(DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Called through clickListener; sourceId is not checked because only one listener exists.
     * Nothing happens while no view model is set.
     */
    @Override
    public final void onClick(int sourceId, View callBackView) {
        DetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setDismissed(true);
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then works in three stages: read each
     * LiveData whose mask is hit and re-register its observer in the same slot, derive display
     * values while ORing helper bits into the local copy, then write only the views whose masks
     * are hit. Helper bits come in pairs per choice: 0x800/0x1000 organizer hidden/shown,
     * 0x2000/0x4000 event present/missing, 0x8000/0x10000 titles hidden/shown, 0x20000/0x40000
     * attendee info hidden/shown, 0x80000/0x100000 timed/all-day.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailsViewModel viewModel = mViewModel;
        String deviceName;
        MutableLiveData<Event> viewModelEventLiveData;
        Event event;
        String weekdayName;
        String eventDuration;
        String attendeeTitle;
        String attendeeCount;
        boolean showAttendeeInfo;
        boolean showOrganizer;
        boolean viewModelStatus;
        boolean attendeesEmpty;
        boolean eventAllDay;
        boolean showEventTitles;
        boolean eventMissing;
        // 0x7ec is every source bit read below plus 0x200 and 0x400; when none is set, every value
        // takes the default from the else branch.
        if ((dirtyFlags & 0x7ecL) != 0L) {
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<Boolean> viewModelIsCheckedIn;
                if (viewModel != null) {
                    viewModelIsCheckedIn = viewModel.getIsCheckedIn();
                } else {
                    viewModelIsCheckedIn = null;
                }
                // Registering in slot 2 replaces any earlier observer there, so later changes
                // arrive in onFieldChange as local field 2.
                updateLiveDataRegistration(2, viewModelIsCheckedIn);
                // A missing LiveData or a null value unboxes to false, which hides the chip.
                viewModelStatus = ViewDataBinding.safeUnbox(viewModelIsCheckedIn != null ? viewModelIsCheckedIn.getValue() : null);
            } else {
                viewModelStatus = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<String> viewModelDeviceName;
                if (viewModel != null) {
                    viewModelDeviceName = viewModel.getDeviceName();
                } else {
                    viewModelDeviceName = null;
                }
                updateLiveDataRegistration(3, viewModelDeviceName);
                if (viewModelDeviceName != null) {
                    deviceName = viewModelDeviceName.getValue();
                } else {
                    deviceName = null;
                }
            } else {
                deviceName = null;
            }
            // 0x660 includes the date-format bit because the footer date depends on whether the
            // event exists.
            if ((dirtyFlags & 0x660L) != 0L) {
                if (viewModel != null) {
                    viewModelEventLiveData = viewModel.getEventLiveData();
                } else {
                    viewModelEventLiveData = null;
                }
                updateLiveDataRegistration(5, viewModelEventLiveData);
                if (viewModelEventLiveData != null) {
                    event = viewModelEventLiveData.getValue();
                } else {
                    event = null;
                }
                // Attendees, weekday and the all-day flag depend only on the event, so they use
                // the narrower mask 0x620.
                long eventMask = dirtyFlags & 0x620L;
                if (eventMask != 0L) {
                    List<Attendee> attendees;
                    if (event != null) {
                        attendees = event.getAttendees();
                        attendeeCount = event.getAttendeeCount();
                        weekdayName = event.getWeekdayName(getRoot().getContext());
                        eventAllDay = event.isAllDay();
                    } else {
                        attendees = null;
                        weekdayName = null;
                        attendeeCount = null;
                        eventAllDay = false;
                    }
                    if (eventMask != 0L) {
                        // Example: an all-day event sets 0x100000 and leaves 0x80000 clear, so
                        // timeMask below is zero and no clock text is built.
                        if (eventAllDay) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    // Null attendees count as not empty, so mTitleFirst stays gone unless the
                    // event has an empty list.
                    attendeesEmpty = attendees != null ? attendees.isEmpty() : false;
                } else {
                    weekdayName = null;
                    attendeeCount = null;
                    attendeesEmpty = false;
                    eventAllDay = false;
                }
                // A null event, such as before the LiveData holds a value, sets 0x4000, which
                // blanks the footer date later.
                eventMissing = event == null;
                if ((dirtyFlags & 0x660L) != 0L) {
                    if (eventMissing) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                viewModelEventLiveData = null;
                event = null;
                weekdayName = null;
                attendeeCount = null;
                attendeesEmpty = false;
                eventAllDay = false;
                eventMissing = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<String> viewModelEventDuration;
                if (viewModel != null) {
                    viewModelEventDuration = viewModel.getEventDuration();
                } else {
                    viewModelEventDuration = null;
                }
                updateLiveDataRegistration(7, viewModelEventDuration);
                if (viewModelEventDuration != null) {
                    eventDuration = viewModelEventDuration.getValue();
                } else {
                    eventDuration = null;
                }
            } else {
                eventDuration = null;
            }
            // 0x720 includes the event bit because the title and organizer chosen from these flags
            // are read from the event.
            long deviceMask = dirtyFlags & 0x720L;
            if (deviceMask != 0L) {
                LiveData<Device> viewModelDevice;
                if (viewModel != null) {
                    viewModelDevice = viewModel.getDevice();
                } else {
                    viewModelDevice = null;
                }
                updateLiveDataRegistration(8, viewModelDevice);
                Device device;
                if (viewModelDevice != null) {
                    device = viewModelDevice.getValue();
                } else {
                    device = null;
                }
                if (device != null) {
                    showEventTitles = device.getShowEventTitles();
                    showOrganizer = device.getShowOrganizerInfo();
                } else {
                    showEventTitles = false;
                    showOrganizer = false;
                }
                if (deviceMask != 0L) {
                    if (showEventTitles) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x720L) != 0L) {
                    if (showOrganizer) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Attendee info depends only on the device, so it uses 0x700 without the event
                // bit.
                long attendeeMask = dirtyFlags & 0x700L;
                if (attendeeMask != 0L) {
                    if (device != null) {
                        showAttendeeInfo = device.getShowAttendeeInfo();
                    } else {
                        showAttendeeInfo = false;
                    }
                    if (attendeeMask != 0L) {
                        dirtyFlags |= showAttendeeInfo ? 0x40000L : 0x20000L;
                    }
                    // When attendee info is shown the label is a dash; otherwise it is a string
                    // resource read through mTitleFirst's resources.
                    attendeeTitle = showAttendeeInfo ? "-" : mTitleFirst.getResources().getString(2131886358);
                } else {
                    attendeeTitle = null;
                    showAttendeeInfo = false;
                }
            } else {
                attendeeTitle = null;
                showAttendeeInfo = false;
                showEventTitles = false;
                showOrganizer = false;
            }
        } else {
            deviceName = null;
            viewModelEventLiveData = null;
            event = null;
            weekdayName = null;
            eventDuration = null;
            attendeeTitle = null;
            attendeeCount = null;
            showAttendeeInfo = false;
            showOrganizer = false;
            viewModelStatus = false;
            attendeesEmpty = false;
            eventAllDay = false;
            showEventTitles = false;
            eventMissing = false;
        }
        // the time range is only shown for events that are not all-day
        long timeMask = dirtyFlags & 0x80000L;
        DateTimeFormatter clockFormatter;
        // The clock formatter is read only for timed events, that is when 0x80000 was set above.
        if (timeMask != 0L && viewModel != null) {
            clockFormatter = viewModel.getClockFormatter();
        } else {
            clockFormatter = null;
        }
        String eventTimeFormatted;
        Date startDate;
        String organizer;
        String eventTitle;
        // 0x93000 covers timed, event present, organizer shown and titles shown. The event is read
        // again because these bits can come from the device branch alone: a device-only change
        // (0x100) skips the 0x660 branch and leaves event null at this point.
        if ((dirtyFlags & 0x93000L) != 0L) {
            if (viewModel != null) {
                viewModelEventLiveData = viewModel.getEventLiveData();
            }
            updateLiveDataRegistration(5, viewModelEventLiveData);
            if (viewModelEventLiveData != null) {
                event = viewModelEventLiveData.getValue();
            }
            String startFormatted;
            if ((dirtyFlags & 0x82000L) != 0L) {
                DateTime start;
                if (event != null) {
                    start = event.getStart();
                } else {
                    start = null;
                }
                // Example: a formatter printing 09:00 for the start and 10:30 for the end gives
                // startFormatted "09:00 - " and then eventTimeFormatted "09:00 - 10:30".
                startFormatted = timeMask != 0L ? (clockFormatter != null ? clockFormatter.print(start) : null) + " - " : null;
                // The start date for the footer is kept only when the event is present (0x2000).
                startDate = (dirtyFlags & 0x2000L) != 0L && start != null ? start.toDate() : null;
            } else {
                startDate = null;
                startFormatted = null;
            }
            // Organizer and title are read only when their show bits were set; otherwise they stay
            // null and become a dash below.
            organizer = (dirtyFlags & 0x1000L) != 0L && event != null ? event.getOrganizer() : null;
            eventTitle = (dirtyFlags & 0x10000L) != 0L && event != null ? event.getTitle() : null;
            if (timeMask != 0L) {
                DateTime end = event != null ? event.getEnd() : null;
                eventTimeFormatted = startFormatted + (clockFormatter != null ? clockFormatter.print(end) : null);
            } else {
                eventTimeFormatted = null;
            }
        } else {
            eventTimeFormatted = null;
            startDate = null;
            organizer = null;
            eventTitle = null;
        }
        String formattedDate;
        // The DateFormat is applied only to a present event's start; a missing format leaves the
        // date null.
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData<DateFormat> viewModelDateFormat;
            if (viewModel != null) {
                viewModelDateFormat = viewModel.getDateFormat();
            } else {
                viewModelDateFormat = null;
            }
            updateLiveDataRegistration(6, viewModelDateFormat);
            DateFormat dateFormat;
            if (viewModelDateFormat != null) {
                dateFormat = viewModelDateFormat.getValue();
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
        long deviceEventMask = dirtyFlags & 0x720L;
        String eventTitleText;
        if (deviceEventMask != 0L) {
            // A hidden organizer or title is shown as a dash rather than left empty.
            if (!showOrganizer) {
                organizer = "-";
            }
            eventTitleText = !showEventTitles ? "-" : eventTitle;
        } else {
            eventTitleText = null;
            organizer = null;
        }
        long eventDateMask = dirtyFlags & 0x660L;
        if (eventDateMask != 0L) {
            // A missing event writes an empty string to the footer title, replacing any date shown
            // before.
            if (eventMissing) {
                formattedDate = "";
            }
        } else {
            formattedDate = null;
        }
        long allDayMask = dirtyFlags & 0x620L;
        // All-day events show a string resource as the setup title; timed events show the time
        // range built above.
        String setupTitle = allDayMask != 0L ? eventAllDay ? getRoot().getResources().getString(2131886108) : eventTimeFormatted : null;
        // Fixed texts, icons and the click listener are set only on a full invalidation, because
        // no observed source changes them.
        if ((dirtyFlags & 0x400L) != 0L) {
            mHeaderItem.setTitle(getRoot().getResources().getString(2131886120));
            mHeaderItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131230834));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mChip, "Checked-in");
            mFooterItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131230835));
            ViewBindingAdapter.setOneClickListener(mImageSecond, clickListener);
            mSetupItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131230840));
        }
        // Values taken from the event alone are written whenever 0x620 is hit.
        if (allDayMask != 0L) {
            mHeaderItem.setSubtitle(attendeeCount);
            mFooterItem.setSubtitle(weekdayName);
            mSetupItem.setTitle(setupTitle);
            ViewBindingAdapter.setVisibleOrGone(mTitleFirst, attendeesEmpty);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(mChip, viewModelStatus);
        }
        if (eventDateMask != 0L) {
            mFooterItem.setTitle(formattedDate);
        }
        // The attendee list and its label both follow the device's attendee flag.
        if ((dirtyFlags & 0x700L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(mRecycler, showAttendeeInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitleFirst, attendeeTitle);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            mSetupItem.setSubtitle(eventDuration);
        }
        if (deviceEventMask != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitleThird, eventTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitleFifth, organizer);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitleFourth, deviceName);
        }
        // Runs the included items' pending bindings so the values set on them above are applied in
        // this same pass.
        ViewDataBinding.executeBindingsOn(mFooterItem);
        ViewDataBinding.executeBindingsOn(mSetupItem);
        ViewDataBinding.executeBindingsOn(mHeaderItem);
    }

    /**
     * Pending if any own bit is set or any included binding has pending work; the lock matches the
     * one used when bits are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFooterItem.hasPendingBindings()) {
            return true;
        }
        if (mSetupItem.hasPendingBindings()) {
            return true;
        }
        if (mHeaderItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x400 instead of ORing it, because that bit alone makes every source section run;
     * each included binding is invalidated too before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        mFooterItem.invalidateAll();
        mSetupItem.invalidateAll();
        mHeaderItem.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 of the mapped array is the root, slot 2 the container holding the included items at 9
     * to 11, and 12 to 17 the id-only views; local field count 9 matches the nine slots handled in
     * onFieldChange.
     */
    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (ChipItemBinding2_new) bindings[11], (Chip) bindings[4],
                (ConstraintLayout) bindings[2], (ChipItemBinding2_new) bindings[9], (ImageView) bindings[16],
                (ImageView) bindings[1], (ImageView) bindings[13], (ImageView) bindings[14],
                (RecyclerView) bindings[8], (ChipItemBinding2_new) bindings[10], (TextView) bindings[7],
                (TextView) bindings[17], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[15], (Guideline) bindings[12]);
        // Registers each included item as a child of this binding; the setTag(null) calls clear
        // the tags mapBindings used to locate the views.
        setContainedBinding(mHeaderItem);
        mChip.setTag(null);
        mContentLayout.setTag(null);
        setContainedBinding(mFooterItem);
        mImageSecond.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        mRecycler.setTag(null);
        setContainedBinding(mSetupItem);
        mTitleFirst.setTag(null);
        mTitleThird.setTag(null);
        mTitleFourth.setTag(null);
        mTitleFifth.setTag(null);
        setRootTag(root);
        // Created after the views are mapped, so the first full pass has a listener to attach to
        // mImageSecond.
        clickListener = new ClickHandler(this, 1);
        // Sets the flags to 0x400 and queues the first full pass.
        invalidateAll();
    }
}
