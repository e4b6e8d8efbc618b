/*
 * Binds a check-in screen's views to a CheckInViewModel. It observes five LiveData values (current
 * event, elapsed text, elapsed millis, device and loading), turns them into text, visibility and
 * enabled state, and sends two clicks back to the view model. A long bit mask records what
 * changed: setViewModel, invalidateAll and the onFieldChange handlers set bits and request a
 * rebind. executeBindings then takes and clears the mask, recomputes only the values whose masks
 * meet the taken bits, and writes only the views that depend on them. The device's two flags add
 * derived bits that decide whether the event's title and organizer are read at all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galrelin.fishbowl.models.Event;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.check_in.CheckInViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class CheckInBinding2 extends CheckInBinding implements ClickHandler.Listener {

    /**
     * With no included layouts, mapBindings only resolves views inside this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each key is paired with a slot in the bindings array (7 to 11). mapBindings fills those
        // slots with views located by these keys rather than by binding tags, and the constructor
        // passes them on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362652, 7);
        sViewsWithIds.put(2131362103, 8);
        sViewsWithIds.put(2131362213, 9);
        sViewsWithIds.put(2131362106, 10);
        sViewsWithIds.put(2131362214, 11);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Slot 2 of the bindings array; its visibility follows the loading value in mask 0x70.
     */
    private final LinearProgressIndicator progressBar;
    /**
     * Slot 4 of the bindings array; it shows either the organizer name or a fixed string resource,
     * depending on the device's organizer flag.
     */
    private final TextView statusText;
    // listeners
    private final android.view.View.OnClickListener onClickListenerOne;
    /**
     * A ClickHandler with source id 2, attached to the button, so its clicks reach onClick case 2.
     * onClickListenerOne carries id 1 and is attached to the time image.
     */
    private final android.view.View.OnClickListener onClickListenerTwo;
    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4 (event, elapsed text, elapsed millis, device,
     * loading), 0x20 marks a new view model and 0x40 a full refresh; higher bits are only added to
     * the local copy inside executeBindings. The -1 start value is overwritten by invalidateAll in
     * the constructor, and every later access happens under synchronized(this).
     */
    private long dirtyFlags = -1L;

    @SuppressWarnings("UnusedDeclaration")
    public CheckInBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 12 views (slots 0 to 11) from the root hierarchy before the private
        // constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CheckInBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five LiveData registration slots 0 to 4 that
        // executeBindings uses and onFieldChange dispatches.
        super(bindingComponent, root, 5
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        // Views that mapBindings found by tag get their tag reset to null once they are mapped.
        // The views found through sViewsWithIds (slots 7 to 11) are not touched here.
        this.button.setTag(null);
        this.timeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (LinearProgressIndicator) bindings[2];
        this.progressBar.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.statusMessageText.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        onClickListenerOne = new ClickHandler(this, 1);
        // These source ids must match the cases in onClick, or a click falls through and does
        // nothing.
        onClickListenerTwo = new ClickHandler(this, 2);
        // Called last so that the first pass, which attaches the listeners under bit 0x40, finds
        // them already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed. 0x40 alone is enough because every top-level
            // mask in executeBindings (0x7f, 0x62, 0x64, 0x69, 0x70, 0x40) includes it, so the
            // next pass recomputes and writes everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, for example after invalidateAll until
            // executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.galrelin.fishbowl.ui.check_in.CheckInViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every recompute mask, so each of the new model's LiveData is fetched and
            // re-registered. It is not in the listener mask 0x40, because the click listeners read
            // this.viewModel at click time and need no rewiring.
            dirtyFlags |= 0x20L;
        }
        // Property id 66 is also the only variable id that Ms365RoomContentBinding.setVariable
        // accepts for its view model.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // event, 1 elapsed text, 2 elapsed millis, 3 device, 4 loading). An unknown slot returns
        // false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return onEventChanged((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.Event>) object, fieldId);
            case 1:
                return onStatusChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onTimeChanged((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 3:
                return onDeviceChanged((androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device>) object, fieldId);
            case 4:
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets this slot's bit and returns true, which lets a rebind be requested; any
     * other field id is ignored. The four handlers below follow the same pattern.
     */
    private boolean onEventChanged(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.Event> ViewModelCurrentEvent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is part of mask 0x69, so a new event value reruns the device block
                    // and rewrites the title and status texts.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStatusChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 falls only in mask 0x62, so only statusMessageText is rewritten.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTimeChanged(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTimeToElapse, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 falls only in mask 0x64, so only the time image's visibility is
                    // recomputed.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDeviceChanged(androidx.lifecycle.LiveData<com.galrelin.fishbowl.models.fishbowl.Device> ViewModelCurrentDevice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x8 shares mask 0x69 with the event bit, so a device change also re-reads
                    // the event when its flags call for it.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSetupEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x10 falls only in mask 0x70, which updates the button's enabled state and
                    // the progress bar.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.galrelin.fishbowl.ui.check_in.CheckInViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDismissed(true);
                }
                break;
            }
            case 2: {
                com.galrelin.fishbowl.ui.check_in.CheckInViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.checkInEvent();
                }
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("Duplicates")
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is taken and cleared under the lock. Changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckInViewModel viewModel = this.viewModel;
        // Stays false unless mask 0x69 is set, and that is also the only case in which it is
        // written to the view.
        boolean statusTextVisible = false;
        String statusMessage;
        boolean timeImageVisible;
        boolean displayOrganizer;
        boolean displayTitle;
        boolean loading;
        boolean buttonEnabled;

        // 0x7f covers every input bit. When none is set, all values keep their defaults, and
        // because each write below needs one of these bits, no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> ViewModelStatusMessage = (viewModel != null) ? viewModel.getElapsedText() : null;
                // Each branch re-registers its LiveData under a fixed slot so that onFieldChange
                // can route later changes. Registering null when there is no view model drops the
                // earlier observation.
                updateLiveDataRegistration(1, ViewModelStatusMessage);
                statusMessage = (ViewModelStatusMessage != null) ? ViewModelStatusMessage.getValue() : null;
            } else {
                statusMessage = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Long> ViewModelTimeToElapse = (viewModel != null) ? viewModel.getElapsedMillis() : null;
                // safeUnbox turns a missing value into 0, so with no LiveData or no value the
                // image is not shown. For example, 59999 gives false and 60000 gives true.
                updateLiveDataRegistration(2, ViewModelTimeToElapse);
                // shown while at least one minute is left
                timeImageVisible = !(ViewDataBinding.safeUnbox(ViewModelTimeToElapse != null ? ViewModelTimeToElapse.getValue() : null) < 60000L);
            } else {
                timeImageVisible = false;
            }
            if ((dirtyFlags & 0x69L) != 0) {
                LiveData<Device> ViewModelCurrentDevice = (viewModel != null) ? viewModel.getDevice() : null;
                updateLiveDataRegistration(3, ViewModelCurrentDevice);
                // Without a device, both display flags fall back to false (handled in the else
                // branch below).
                Device device = (ViewModelCurrentDevice != null) ? ViewModelCurrentDevice.getValue() : null;
                if (device != null) {
                    displayTitle = device.getShowEventTitles();
                    displayOrganizer = device.getShowOrganizerInfo();
                } else {
                    displayOrganizer = false;
                    displayTitle = false;
                }
                // Turns the two device flags into derived bits that tell later blocks what to
                // read: 0x1000 means the title is shown and 0x800 that it is not; 0x500 (0x400 and
                // 0x100) means the organizer is shown and 0x280 that it is not. For example,
                // titles on and organizer off adds 0x1000 and 0x280, so the event is read (0x1000
                // is in 0x1500) but its organizer is not (0x500 stays clear).
                if ((dirtyFlags & 0x69L) != 0) {
                    if (displayTitle) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (displayOrganizer) {
                        dirtyFlags |= 0x500L;
                    } else {
                        dirtyFlags |= 0x280L;
                    }
                }
            } else {
                displayOrganizer = false;
                displayTitle = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> ViewModelSetupEnabled = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(4, ViewModelSetupEnabled);
                loading = ViewDataBinding.safeUnbox(ViewModelSetupEnabled != null ? ViewModelSetupEnabled.getValue() : null);
                // The button is enabled while not loading, so a missing loading value (which
                // unboxes to false) leaves it enabled.
                buttonEnabled = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                buttonEnabled = false;
            }
        } else {
            statusMessage = null;
            timeImageVisible = false;
            displayOrganizer = false;
            displayTitle = false;
            loading = false;
            buttonEnabled = false;
        }

        String eventTitle;
        String organizerName;
        boolean organizerNotEmpty;
        // The event is fetched and observed only when the title or the organizer is displayed.
        // With both off, slot 0 is not re-registered in this pass.
        if ((dirtyFlags & 0x1500L) != 0) {
            LiveData<Event> ViewModelCurrentEvent = (viewModel != null) ? viewModel.getCurrentEvent() : null;
            updateLiveDataRegistration(0, ViewModelCurrentEvent);
            Event event = (ViewModelCurrentEvent != null) ? ViewModelCurrentEvent.getValue() : null;
            if ((dirtyFlags & 0x500L) != 0) {
                organizerName = (event != null) ? event.getOrganizer() : null;
                // A null organizer counts as not empty: null gives true, "" gives false and "abc"
                // gives true.
                if ((dirtyFlags & 0x400L) != 0) {
                    organizerNotEmpty = !(organizerName != null ? organizerName.isEmpty() : false);
                } else {
                    organizerNotEmpty = false;
                }
            } else {
                organizerName = null;
                organizerNotEmpty = false;
            }
            // The title is read only under bit 0x1000 and only when an event exists; otherwise it
            // stays null.
            eventTitle = (dirtyFlags & 0x1000L) != 0 && event != null ? event.getTitle() : null;
        } else {
            eventTitle = null;
            organizerName = null;
            organizerNotEmpty = false;
        }

        String statusTextValue;
        String titleTextValue;
        // When the organizer is displayed, the status text is the organizer name and is visible
        // only when organizerNotEmpty holds; otherwise it is a fixed string that is always
        // visible. When titles are off, the title text is a fixed string; otherwise it is the
        // event title, which may be null.
        if ((dirtyFlags & 0x69L) != 0) {
            statusTextValue = displayOrganizer ? organizerName : this.statusText.getResources().getString(2131886364);
            statusTextVisible = displayOrganizer ? organizerNotEmpty : true;
            titleTextValue = !displayTitle ? this.titleText.getResources().getString(2131886312) : eventTitle;
        } else {
            statusTextValue = null;
            titleTextValue = null;
        }

        // Listeners are attached only on a full refresh, so a new view model alone never
        // re-attaches them.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.button, onClickListenerTwo);
            ViewBindingAdapter.setOneClickListener(this.timeImage, onClickListenerOne);
        }
        // Each write uses the same mask as the computation that feeds it, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x70L) != 0) {
            this.button.setEnabled(buttonEnabled);
            ViewBindingAdapter.setVisibleOrInvisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.timeImage, timeImageVisible);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            ViewBindingAdapter.setVisibleOrGone(this.statusText, statusTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessageText, statusMessage);
        }
    }
}
