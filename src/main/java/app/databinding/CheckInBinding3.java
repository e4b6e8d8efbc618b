/*
 * Binds a check-in screen to a CheckInViewModel by observing five LiveData values (current event,
 * elapsed text, elapsed milliseconds, device settings and loading) and wiring two click callbacks.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits are set, and writes the affected views. Device settings decide whether the current
 * event is read at all, through extra bits that executeBindings sets on its local copy. Clicks
 * return through onClick with a source id and are forwarded to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.check_in.CheckInViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class CheckInBinding3 extends BindingBase implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 7 to 11 of the bindings array that mapBindings fills; the lower
        // slots hold views located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362652, 7);
        sViewsWithIds.put(2131362103, 8);
        sViewsWithIds.put(2131362213, 9);
        sViewsWithIds.put(2131362106, 10);
        sViewsWithIds.put(2131362214, 11);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final LinearProgressIndicator mProgressIndicator;
    @NonNull
    private final TextView mTitleText;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 event, 0x2 elapsed text, 0x4 elapsed millis, 0x8 device, 0x10 loading, 0x20 view
     * model, 0x40 full invalidation. Bits 0x80 to 0x1000 are only ever set on the local copy
     * inside executeBindings. The -1 start is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckInBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array; the private constructor reads indices 0 to 11
        // from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CheckInBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching local field ids 0 to 4 in
        // onFieldChange; the casts fix which array slot becomes each inherited view field.
        super(bindingComponent, root, 5, (Button) bindings[6], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[11], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5]);
        // Tags that mapBindings used to locate these views are cleared once the references are
        // held.
        this.checkInButton.setTag(null);
        this.statusIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mProgressIndicator = (LinearProgressIndicator) bindings[2];
        this.mProgressIndicator.setTag(null);
        this.mTitleText = (TextView) bindings[4];
        this.mTitleText.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // These numbers are the sourceId values onClick tests: executeBindings gives callback 2 to
        // the check-in button and callback 1 to the status icon.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets bit 0x40, which lies in every mask in executeBindings, so the first pass runs every
        // branch, including the listener wiring that happens only under that bit.
        invalidateAll();
    }

    /**
     * Each onChange method follows one rule: fieldId 0 means the whole LiveData value changed, so
     * it sets its own bit and returns true to ask for a rebind. Any other fieldId returns false
     * and marks nothing.
     */
    private boolean onChangeViewModelEvent(LiveData<Event> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModelName(LiveData<String> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelTime(LiveData<Long> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeViewModelDevice(LiveData<Device> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeViewModelConnected(LiveData<Boolean> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 event, 1
     * elapsed text, 2 elapsed millis, 3 device, 4 loading. Ids outside 0 to 4 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelConnected((LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelDevice((LiveData<Device>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelTime((LiveData<Long>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelName((LiveData<String>) object, fieldId);
            }
            // Case 0 leaves the switch and reaches the event handler below.
            case 0:
        }
        return this.onChangeViewModelEvent((LiveData<Event>) object, fieldId);
    }

    @Override
    public void setViewModel(@Nullable CheckInViewModel checkInViewModel) {
        // Bit 0x20 is in every mask of executeBindings, so a new model causes all LiveData to be
        // fetched and registered again. A null model registers null in each slot that
        // executeBindings reaches.
        this.viewModel = checkInViewModel;
        synchronized (this) {
            this.mDirtyFlags |= (long) 32;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * A null view model makes either click a no-op. Source 1 (status icon) dismisses, source 2
     * (check-in button) checks in, and any other id is ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId == 1) {
            CheckInViewModel model = this.viewModel;
            if (model != null) {
                model.setDismissed(true);
            }
            return;
        }
        if (sourceId != 2) return;
        CheckInViewModel model = this.viewModel;
        if (model == null) return;
        model.checkInEvent();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckInViewModel model = this.viewModel;
        boolean detailsVisible = false;
        boolean visibleDefault;
        String name;
        boolean statusVisible;
        boolean showDetails;
        boolean showTitle;
        boolean loading;
        boolean buttonEnabled;
        // 0x7f covers bits 0x1 to 0x40; when none is set, every value takes the defaults in the
        // final else branch.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x62 is elapsed text, view model or invalidation.
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> data;
                if (model != null) {
                    data = model.getElapsedText();
                } else {
                    data = null;
                }
                // Registering slot 1, even with null, replaces the LiveData observed there, so
                // later changes to this one reach onChangeViewModelName.
                this.updateLiveDataRegistration(1, data);
                if (data != null) {
                    name = data.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Long> data;
                if (model != null) {
                    data = model.getElapsedMillis();
                } else {
                    data = null;
                }
                visibleDefault = true;
                // safeUnbox turns a null value into 0, which hides the icon. For example, 59999 ms
                // keeps it gone and 60000 ms shows it.
                this.updateLiveDataRegistration(2, data);
                // The status icon appears once at least a minute has passed
                statusVisible = !(ViewDataBinding.safeUnbox(data != null ? data.getValue() : null) < 60000L);
            } else {
                visibleDefault = true;
                statusVisible = false;
            }
            // 0x69 is device, event, view model or invalidation. An event change also re-runs this
            // block because the bits it sets decide whether the event is read below.
            long deviceFlags = dirtyFlags & 0x69L;
            if (deviceFlags != 0L) {
                LiveData<Device> data;
                if (model != null) {
                    data = model.getDevice();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, data);
                Device device;
                if (data != null) {
                    device = data.getValue();
                } else {
                    device = null;
                }
                // A null device turns off both the title and the details, so the resource strings
                // chosen further down are used instead.
                if (device != null) {
                    showTitle = device.getShowEventTitles();
                    showDetails = device.getShowOrganizerInfo();
                } else {
                    showDetails = false;
                    showTitle = false;
                }
                // showTitle sets 0x1000 (read the event title), otherwise 0x800. showDetails sets
                // 0x500 (0x100 to read the organizer, 0x400 for its emptiness check), otherwise
                // 0x280. For example, title on and details off gives 0x1000 plus 0x280, so the
                // 0x1500 test below passes through 0x1000 alone and only the title is read.
                if (deviceFlags != 0L) {
                    if (showTitle) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0L) {
                    if (showDetails) {
                        dirtyFlags |= 0x500L;
                    } else {
                        dirtyFlags |= 0x280L;
                    }
                }
            } else {
                showDetails = false;
                showTitle = false;
            }
            // 0x70 is loading, view model or invalidation.
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.getLoading();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, data);
                // A null loading value unboxes to false, which leaves the button enabled and the
                // progress indicator hidden.
                loading = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                buttonEnabled = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                buttonEnabled = false;
            }
        } else {
            visibleDefault = true;
            name = null;
            statusVisible = false;
            showDetails = false;
            showTitle = false;
            loading = false;
            buttonEnabled = false;
        }
        String eventTitle;
        String eventDetails;
        boolean hasDetails;
        // The event LiveData is fetched and registered in slot 0 only when the device asked for a
        // title or details (0x1000 or 0x500).
        if ((dirtyFlags & 0x1500L) != 0L) {
            LiveData<Event> data;
            if (model != null) {
                data = model.getCurrentEvent();
            } else {
                data = null;
            }
            this.updateLiveDataRegistration(0, data);
            Event event;
            if (data != null) {
                event = data.getValue();
            } else {
                event = null;
            }
            if ((dirtyFlags & 0x500L) != 0L) {
                if (event != null) {
                    eventDetails = event.getOrganizer();
                } else {
                    eventDetails = null;
                }
                if ((dirtyFlags & 0x400L) != 0L) {
                    // A null organizer skips isEmpty and counts as present, so the row stays
                    // visible; an empty string gives false and hides it.
                    hasDetails = !(eventDetails != null ? eventDetails.isEmpty() : false);
                } else {
                    hasDetails = false;
                }
            } else {
                eventDetails = null;
                hasDetails = false;
            }
            // The title is read only when the device asked for titles (0x1000).
            eventTitle = (0x1000L & dirtyFlags) != 0L && event != null ? event.getTitle() : null;
        } else {
            eventTitle = null;
            eventDetails = null;
            hasDetails = false;
        }
        long deviceFlags = dirtyFlags & 0x69L;
        String detailsText;
        String title;
        if (deviceFlags != 0L) {
            // mTitleText shows the details line: the organizer when details are on, otherwise a
            // fixed resource string.
            detailsText = showDetails ? eventDetails : this.mTitleText.getResources().getString(2131886364);
            // With details off the line is always visible; with details on it follows hasDetails.
            detailsVisible = showDetails ? hasDetails : visibleDefault;
            // With titles off the title view shows a fixed resource string instead of the event
            // title.
            title = !showTitle ? this.titleText.getResources().getString(2131886312) : eventTitle;
        } else {
            detailsText = null;
            title = null;
        }
        // The callbacks never change, so they are attached only on a full invalidation (0x40).
        if ((dirtyFlags & 0x40L) != 0L) {
            ViewBindingAdapter.setOneClickListener(this.checkInButton, this.mCallback2);
            ViewBindingAdapter.setOneClickListener(this.statusIcon, this.mCallback1);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // The button is enabled exactly when loading is false, and the progress indicator is
            // shown exactly when it is true.
            this.checkInButton.setEnabled(buttonEnabled);
            ViewBindingAdapter.setVisibleOrInvisible(this.mProgressIndicator, loading);
        }
        // Elapsed millis, view model or invalidation.
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.statusIcon, statusVisible);
        }
        if (deviceFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, detailsText);
            ViewBindingAdapter.setVisibleOrGone(this.mTitleText, detailsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The elapsed text from the view model goes into messageText.
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            // Any set bit, including the initial -1, counts as pending.
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Assigns rather than ORs, which loses nothing because 0x40 alone selects every branch
            // in executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
