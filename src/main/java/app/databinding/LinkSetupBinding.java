/*
 * Drives a device-linking screen from a LinkViewModel: header title and subtitle, view visibility,
 * footer buttons and click routing. Each observed LiveData has a local field slot 0 to 7 and a
 * dirty bit; when it changes, onFieldChange routes to its onChange method, which sets that bit,
 * while setViewModel and invalidateAll set bits 0x100 and 0x200. executeBindings swaps out the
 * bits under the lock, reads only the LiveData its masks call for, registers each again by slot,
 * and adds derived bits recording which way a boolean went. Clicks from the five ClickHandler
 * listeners return through onClick into the current view model.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.link.LinkViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class LinkSetupBinding extends LinkBinding implements ClickHandler.Listener {

    /**
     * Describes the two layouts included at the root; the static block fills it in.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);

    /**
     * Filled in the static block with two id'd views that land in slots 12 and 13 of the bindings
     * array.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits 1 to 0x80 belong to the eight observed slots (slot 0 is 1, 1 is 2, 2 is 4, 3 is 8, 4 is
     * 0x10, 5 is 0x20, 6 is 0x40, 7 is 0x80), 0x100 to the view model and 0x200 to a full refresh;
     * higher bits live only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootView;

    /**
     * The five listeners are built once in the constructor and attached only during a full-refresh
     * pass, so they stay the same when the view model is swapped.
     */
    private final View.OnClickListener onClickSetup;

    private final View.OnClickListener onClickOffline;

    private final View.OnClickListener onClickRemove;

    private final View.OnClickListener onClickLink;

    private final View.OnClickListener onClickUnlink;

    public LinkSetupBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The array has 14 slots: 0 is the root, 10 and 11 the included bindings, 12 and 13 the
        // two id'd layouts, and the rest the bound views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, includes, viewsWithIds));
    }

    /**
     * Every onChange method follows the same rule: only fieldId 0, a change of the whole object,
     * marks its bit and returns true; any other field id returns false and marks nothing.
     */
    private boolean onChangeFooter(SetupFooterBinding setupFooterBinding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean onChangeHeader(SetupHeaderBinding2 setupHeaderBinding2, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Bit 0x40 reaches the linking-code text directly and, through the derived bits, the linked
     * subtitle and the action views.
     */
    private boolean onChangeDevice(LiveData<Device> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Bit 1 sits in every linked-dependent mask (0x303, 0x341, 0x301, 0x3C1), so a hasServer
     * change recomputes the title, subtitle, progress and action views.
     */
    private boolean onChangeLinked(LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean onChangeOffline(LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean onChangeBusy(LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Bit 0x80 is only in mask 0x3C1, which feeds the action views.
     */
    private boolean onChangeEnabled(LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Bit 2 is only in mask 0x303, so a deviceReady change touches just the progress bar and
     * footer text.
     */
    private boolean onChangeConnected(LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers have to match the indices passed to updateLiveDataRegistration in
        // executeBindings; slots 3 and 5 hold the included bindings and are cast to their binding
        // types instead of LiveData.
        switch(localFieldId) {
            case 0: {
                return this.onChangeLinked(((LiveData)object), fieldId);
            }
            case 1: {
                return this.onChangeConnected(((LiveData)object), fieldId);
            }
            case 2: {
                return this.onChangeOffline(((LiveData)object), fieldId);
            }
            case 3: {
                return this.onChangeHeader(((SetupHeaderBinding2)object), fieldId);
            }
            case 4: {
                return this.onChangeBusy(((LiveData)object), fieldId);
            }
            case 5: {
                return this.onChangeFooter(((SetupFooterBinding)object), fieldId);
            }
            case 6: {
                return this.onChangeDevice(((LiveData)object), fieldId);
            }
            case 7: {
                return this.onChangeEnabled(((LiveData)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included header and footer on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.setupHeader.setLifecycleOwner(lifecycleOwner);
        this.setupFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66, the one setViewModel notifies, is accepted; a value of another type would
        // fail the cast.
        if (66 != variableId) return false;
        setViewModel((LinkViewModel) variable);
        return true;
    }

    @Override  // app.databinding.LinkBinding
    public void setViewModel(LinkViewModel linkViewModel) {
        this.viewModel = linkViewModel;
        synchronized(this) {
            // Bit 0x100 is in every base mask, so a new view model makes the next pass re-read all
            // of its LiveData and re-register each slot.
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override  // callback.ClickHandler.Listener
    public final void onClick(int type, View view) {
        // The type values match the ids the constructor gives each ClickHandler: 1 and 2 both open
        // setup, 3 goes to offline mode, 4 asks for a retry and 5 opens the quickstart docs. A
        // null view model makes each click a no-op.
        switch(type) {
            case 1: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.navToSetup();
                }
                return;
            }
            case 2: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.navToSetup();
                }
                return;
            }
            case 3: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.navToOfflineMode();
                }
                return;
            }
            case 4: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.onRetryRequested();
                }
                return;
            }
            case 5: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.openQuickstartDocs();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Taking and zeroing the bits inside the lock means a change that lands while this pass
        // runs sets a fresh bit and gets its own pass instead of being lost.
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LinkViewModel linkViewModel = this.viewModel;
        LiveData<Boolean> linkedData;
        Boolean linkedValue;
        String headerTitle;
        boolean notOffline;
        Boolean busyValue;
        LiveData<Device> deviceData;
        Device device;
        String deviceCountText;
        boolean notEnabled;
        boolean linked;
        int deviceCount;
        // 0x3D7 is the union of the base masks below (0x343, 0x304, 0x310, 0x340, 0x3C1); it
        // leaves out the included-binding bits 8 and 0x20, so a header or footer change alone
        // keeps the defaults of the else branch.
        if((flags & 0x3D7L) != 0L) {
            if((flags & 0x343L) != 0L) {
                if(linkViewModel != null) {
                    linkedData = linkViewModel.getHasServer();
                }
                else {
                    linkedData = null;
                }
                this.updateLiveDataRegistration(0, linkedData);
                if(linkedData != null) {
                    linkedValue = linkedData.getValue();
                }
                else {
                    linkedValue = null;
                }
                // safeUnbox turns a null value, whether the view model, the LiveData or its value
                // is missing, into false.
                linked = ViewDataBinding.safeUnbox(linkedValue);
                // Each pair of derived bits records which way linked went for one consumer: 0x800
                // or 0x400 for progress, 0x8000 or 0x4000 for the subtitle, 0x80000 or 0x40000 for
                // the title; later steps test only 0x800 and 0x8000.
                if((flags & 0x303L) != 0L) {
                    if(linked) {
                        flags |= 0x800L;
                    }
                    else {
                        flags |= 0x400L;
                    }
                }
                if((flags & 0x341L) != 0L) {
                    if(linked) {
                        flags |= 0x8000L;
                    }
                    else {
                        flags |= 0x4000L;
                    }
                }
                if((flags & 0x301L) != 0L) {
                    if(linked) {
                        flags |= 0x80000L;
                    }
                    else {
                        flags |= 0x40000L;
                    }
                }
                // The title is one of two string resources picked by linked, read through the root
                // view's resources.
                if((flags & 0x301L) != 0L) {
                    Resources resources;
                    int titleRes;
                    if(linked) {
                        resources = this.getRoot().getResources();
                        titleRes = 2131886187;
                    }
                    else {
                        resources = this.getRoot().getResources();
                        titleRes = 2131886258;
                    }
                    headerTitle = resources.getString(titleRes);
                }
                else {
                    headerTitle = null;
                }
            }
            else {
                linkedData = null;
                linkedValue = null;
                headerTitle = null;
                linked = false;
            }
            if((flags & 0x304L) != 0L) {
                LiveData<Boolean> offlineData;
                if(linkViewModel != null) {
                    offlineData = linkViewModel.getOnline();
                }
                else {
                    offlineData = null;
                }
                this.updateLiveDataRegistration(2, offlineData);
                // notOffline is the inverse of getOnline's value with null counting as false:
                // online false or null gives true, online true gives false.
                notOffline = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(offlineData != null ? offlineData.getValue() : null));
            }
            else {
                notOffline = false;
            }
            if((flags & 0x310L) != 0L) {
                LiveData<Boolean> busyData;
                if(linkViewModel != null) {
                    busyData = linkViewModel.getBusy();
                }
                else {
                    busyData = null;
                }
                this.updateLiveDataRegistration(4, busyData);
                if(busyData != null) {
                    busyValue = busyData.getValue();
                }
                else {
                    busyValue = null;
                }
            }
            else {
                busyValue = null;
            }
            // The linking code is shown as text: a device with code 4821 gives "4821", and no
            // device gives "0".
            if((flags & 0x340L) != 0L) {
                if(linkViewModel != null) {
                    deviceData = linkViewModel.getDevice();
                }
                else {
                    deviceData = null;
                }
                this.updateLiveDataRegistration(6, deviceData);
                if(deviceData != null) {
                    device = deviceData.getValue();
                }
                else {
                    device = null;
                }
                if(device != null) {
                    deviceCount = device.getLinkingCode();
                }
                else {
                    deviceCount = 0;
                }
                deviceCountText = String.valueOf(deviceCount);
            }
            else {
                deviceData = null;
                device = null;
                deviceCount = 0;
                deviceCountText = null;
            }
            // For the action views, a false or null kiosk flag adds 0x20000, which lets the next
            // block look at the linking code; true adds 0x10000.
            long enabledDirty = flags & 0x3C1L;
            if(enabledDirty != 0L) {
                LiveData<Boolean> enabledData;
                if(linkViewModel != null) {
                    enabledData = linkViewModel.getKioskEnabled();
                }
                else {
                    enabledData = null;
                }
                this.updateLiveDataRegistration(7, enabledData);
                boolean enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
                notEnabled = !enabled;
                if(enabledDirty != 0L) {
                    if(!enabled) {
                        flags |= 0x20000L;
                    }
                    else {
                        flags |= 0x10000L;
                    }
                }
            }
            else {
                notEnabled = false;
            }
        }
        else {
            linkedData = null;
            linkedValue = null;
            headerTitle = null;
            notOffline = false;
            busyValue = null;
            deviceData = null;
            device = null;
            deviceCountText = null;
            notEnabled = false;
            linked = false;
            deviceCount = 0;
        }
        // 1 when the view model is not enabled and the device count is non-zero
        int deviceActive;
        // Runs only when the kiosk flag came out false; the device is fetched again because this
        // block can run without the 0x340 bits, as when only bit 0x80 changed, and deviceCount
        // stands in when there is no LiveData.
        if((flags & 0x20000L) != 0L) {
            if(linkViewModel != null) {
                deviceData = linkViewModel.getDevice();
            }
            this.updateLiveDataRegistration(6, deviceData);
            if(deviceData != null) {
                device = deviceData.getValue();
            }
            if((device != null ? device.getLinkingCode() : deviceCount) != 0) {
                deviceActive = 1;
            }
            else {
                deviceActive = 0;
            }
        }
        else {
            deviceActive = 0;
        }
        long enabledFlags = flags & 0x3C1L;
        // deviceActive is forced to 0 whenever the kiosk is enabled, and the result is recorded as
        // 0x2000 (active) or 0x1000 (not).
        if(enabledFlags != 0L) {
            if(!notEnabled) {
                deviceActive = 0;
            }
            if(enabledFlags != 0L) {
                if(deviceActive != 0) {
                    flags |= 0x2000L;
                }
                else {
                    flags |= 0x1000L;
                }
            }
        }
        else {
            deviceActive = 0;
        }
        boolean showActions;
        // With the device active, linked is read again because the first part can skip it (mask
        // 0x343 is clear when only bit 0x80 changed), and the actions show only when not linked.
        if((flags & 0x2000L) != 0L) {
            if(linkViewModel != null) {
                linkedData = linkViewModel.getHasServer();
            }
            this.updateLiveDataRegistration(0, linkedData);
            linked = ViewDataBinding.safeUnbox(linkedData != null ? linkedData.getValue() : linkedValue);
            if((flags & 0x303L) != 0L) {
                if(linked) {
                    flags |= 0x800L;
                }
                else {
                    flags |= 0x400L;
                }
            }
            if((flags & 0x341L) != 0L) {
                if(linked) {
                    flags |= 0x8000L;
                }
                else {
                    flags |= 0x4000L;
                }
            }
            if((flags & 0x301L) != 0L) {
                if(linked) {
                    flags |= 0x80000L;
                }
                else {
                    flags |= 0x40000L;
                }
            }
            showActions = !linked;
        }
        else {
            showActions = false;
        }
        long actionFlags = flags & 0x3C1L;
        // Worked case: kiosk flag false, linking code 4821 and hasServer false give deviceActive 1
        // and showActions true; any one of a true kiosk flag, a code of 0 or a true hasServer
        // hides them.
        if(actionFlags == 0L || deviceActive == 0) {
            showActions = false;
        }
        boolean showProgress;
        // deviceReady is read only on the linked branch of the progress mask; together with the
        // check below, the progress bar and footer text show only when linked is true and
        // deviceReady holds true.
        if((flags & 0x800L) != 0L) {
            LiveData<Boolean> connectedData;
            if(linkViewModel != null) {
                connectedData = linkViewModel.getDeviceReady();
            }
            else {
                connectedData = null;
            }
            this.updateLiveDataRegistration(1, connectedData);
            showProgress = ViewDataBinding.safeUnbox(connectedData != null ? connectedData.getValue() : null);
        }
        else {
            showProgress = false;
        }
        String headerSubtitle;
        // The linked subtitle is the device's room name followed by " Linked"; when not linked it
        // is replaced below with a string resource.
        if((flags & 0x8000L) != 0L) {
            if(linkViewModel != null) {
                deviceData = linkViewModel.getDevice();
            }
            this.updateLiveDataRegistration(6, deviceData);
            if(deviceData != null) {
                device = deviceData.getValue();
            }
            headerSubtitle = (device != null ? device.getRoomName() : null) + " Linked";
        }
        else {
            headerSubtitle = null;
        }
        long progressFlags = flags & 0x303L;
        if(progressFlags == 0L || !linked) {
            showProgress = false;
        }
        long subtitleFlags = flags & 0x341L;
        if(subtitleFlags != 0L) {
            if(!linked) {
                headerSubtitle = this.getRoot().getResources().getString(2131886259);
            }
        }
        else {
            headerSubtitle = null;
        }
        // 0x200 comes only from invalidateAll, so the footer labels, its three listeners, the
        // disabled third button, the hidden icon and the click listeners of statusIcon and
        // detailText are set once per full refresh.
        if((flags & 0x200L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.icon, false);
            this.setupFooter.setSecondButtonClickListener(this.onClickOffline);
            this.setupFooter.setSecondButtonText("Use Offline");
            this.setupFooter.setThirdButtonClickListener(this.onClickRemove);
            this.setupFooter.setThirdButtonEnabled(Boolean.FALSE);
            this.setupFooter.setFirstButtonClickListener(this.onClickUnlink);
            this.setupFooter.setThirdButtonText("Remove Device Owner");
            ViewBindingAdapter.setOneClickListener(this.statusIcon, this.onClickSetup);
            ViewBindingAdapter.setOneClickListener(this.detailText, this.onClickLink);
        }
        if((flags & 0x310L) != 0L) {
            this.setupHeader.setBusy(busyValue);
        }
        if(subtitleFlags != 0L) {
            this.setupHeader.setSubtitle(headerSubtitle);
        }
        if((flags & 0x301L) != 0L) {
            this.setupHeader.setTitle(headerTitle);
        }
        if((flags & 0x304L) != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.logoImage, notOffline);
            ViewBindingAdapter.setVisibleOrGone(this.secondaryText, notOffline);
        }
        if(actionFlags != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.titleText, showActions);
            ViewBindingAdapter.setVisibleOrGone(this.statusIcon, showActions);
            ViewBindingAdapter.setVisibleOrInvisible(this.primaryText, showActions);
            ViewBindingAdapter.setVisibleOrGone(this.detailText, showActions);
        }
        if(progressFlags != 0L) {
            ViewBindingAdapter.setVisibleOrGone(this.progressBar, showProgress);
            ViewBindingAdapter.setVisibleOrGone(this.footerText, showProgress);
        }
        if((flags & 0x340L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, deviceCountText);
        }
        // The included bindings run their pending work after this binding has handed them new
        // values through the setters above.
        ViewDataBinding.executeBindingsOn(this.setupHeader);
        ViewDataBinding.executeBindingsOn(this.setupFooter);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so waiting on this binding waits
        // for the whole screen.
        return this.setupHeader.hasPendingBindings() ? true : this.setupFooter.hasPendingBindings();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because 0x200 is in every base mask; the included bindings are
            // invalidated too so they redraw fully as well.
            this.dirtyFlags = 0x200L;
        }
        this.setupHeader.invalidateAll();
        this.setupFooter.invalidateAll();
        this.requestRebind();
    }

    private LinkSetupBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objectArray) {
        // Eight local fields match the eight onFieldChange slots; slots 10 and 11 hold the
        // included bindings that the static block set up.
        super(component, view, 8, ((ImageView)objectArray[5]), ((ConstraintLayout)objectArray[12]), ((SetupFooterBinding)objectArray[11]), ((SetupHeaderBinding2)objectArray[10]), ((ImageView)objectArray[8]), ((ConstraintLayout)objectArray[13]), ((TextView)objectArray[2]), ((ImageView)objectArray[4]), ((ProgressBar)objectArray[7]), ((TextView)objectArray[1]), ((TextView)objectArray[9]), ((TextView)objectArray[3]), ((TextView)objectArray[6]));
        this.icon.setTag(null);
        // Makes this binding the container of the included ones, so their rebind requests go
        // through this binding.
        this.setContainedBinding(this.setupFooter);
        this.setContainedBinding(this.setupHeader);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.rootView = (ConstraintLayout)objectArray[0];
        this.rootView.setTag(null);
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(view);
        // Each listener carries the id that onClick switches on.
        this.onClickSetup = new ClickHandler(this, 2);
        this.onClickOffline = new ClickHandler(this, 3);
        this.onClickRemove = new ClickHandler(this, 4);
        this.onClickLink = new ClickHandler(this, 1);
        this.onClickUnlink = new ClickHandler(this, 5);
        // invalidateAll runs after the listeners exist because the first full pass attaches them
        // to the footer and views.
        this.invalidateAll();
    }

    static {
        // Both included layouts hang off slot 0 and land in slots 10 (header) and 11 (footer) of
        // the bindings array, matching the constructor's casts.
        includes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{10, 11}, new int[]{2131558595, 2131558594});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362012, 12);
        viewsWithIds.put(2131362230, 13);
    }
}
