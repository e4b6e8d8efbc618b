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

    private static final ViewDataBinding.i_2 includes = new ViewDataBinding.i_2(14);

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootView;

    private final View.OnClickListener onClickSetup;

    private final View.OnClickListener onClickOffline;

    private final View.OnClickListener onClickRemove;

    private final View.OnClickListener onClickLink;

    private final View.OnClickListener onClickUnlink;

    public LinkSetupBinding(androidx.databinding.e_2 component, View view) {
        this(component, view, ViewDataBinding.A(component, view, 14, includes, viewsWithIds));
    }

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
    protected boolean B(int localFieldId, Object object, int fieldId) {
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
    public void L(LifecycleOwner lifecycleOwner) {
        super.L(lifecycleOwner);
        this.header.L(lifecycleOwner);
        this.footer.L(lifecycleOwner);
    }

    @Override  // app.databinding.LinkBinding
    public void setViewModel(LinkViewModel linkViewModel) {
        this.viewModel = linkViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        this.d(66);
        super.F();
    }

    @Override  // callback.ClickHandler.Listener
    public final void handleClick(int type, View view) {
        switch(type) {
            case 1: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.link();
                }
                return;
            }
            case 2: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.link();
                }
                return;
            }
            case 3: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.link();
                }
                return;
            }
            case 4: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.remove();
                }
                return;
            }
            case 5: {
                LinkViewModel linkViewModel = this.viewModel;
                if(linkViewModel != null) {
                    linkViewModel.unlink();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void l() {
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
        if((flags & 0x3D7L) != 0L) {
            if((flags & 0x343L) != 0L) {
                if(linkViewModel != null) {
                    linkedData = linkViewModel.getLinked();
                }
                else {
                    linkedData = null;
                }
                this.P(0, linkedData);
                if(linkedData != null) {
                    linkedValue = linkedData.getValue();
                }
                else {
                    linkedValue = null;
                }
                linked = ViewDataBinding.J(linkedValue);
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
                if((flags & 0x301L) != 0L) {
                    Resources resources;
                    int titleRes;
                    if(linked) {
                        resources = this.t().getResources();
                        titleRes = 2131886187;
                    }
                    else {
                        resources = this.t().getResources();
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
                    offlineData = linkViewModel.getOffline();
                }
                else {
                    offlineData = null;
                }
                this.P(2, offlineData);
                notOffline = ViewDataBinding.J(!ViewDataBinding.J(offlineData != null ? offlineData.getValue() : null));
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
                this.P(4, busyData);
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
            if((flags & 0x340L) != 0L) {
                if(linkViewModel != null) {
                    deviceData = linkViewModel.getDevice();
                }
                else {
                    deviceData = null;
                }
                this.P(6, deviceData);
                if(deviceData != null) {
                    device = deviceData.getValue();
                }
                else {
                    device = null;
                }
                if(device != null) {
                    deviceCount = device.getCount();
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
            long enabledDirty = flags & 0x3C1L;
            if(enabledDirty != 0L) {
                LiveData<Boolean> enabledData;
                if(linkViewModel != null) {
                    enabledData = linkViewModel.getEnabled();
                }
                else {
                    enabledData = null;
                }
                this.P(7, enabledData);
                boolean enabled = ViewDataBinding.J(enabledData != null ? enabledData.getValue() : null);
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
        if((flags & 0x20000L) != 0L) {
            if(linkViewModel != null) {
                deviceData = linkViewModel.getDevice();
            }
            this.P(6, deviceData);
            if(deviceData != null) {
                device = deviceData.getValue();
            }
            if((device != null ? device.getCount() : deviceCount) != 0) {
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
        if((flags & 0x2000L) != 0L) {
            if(linkViewModel != null) {
                linkedData = linkViewModel.getLinked();
            }
            this.P(0, linkedData);
            linked = ViewDataBinding.J(linkedData != null ? linkedData.getValue() : linkedValue);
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
        if(actionFlags == 0L || deviceActive == 0) {
            showActions = false;
        }
        boolean showProgress;
        if((flags & 0x800L) != 0L) {
            LiveData<Boolean> connectedData;
            if(linkViewModel != null) {
                connectedData = linkViewModel.getConnected();
            }
            else {
                connectedData = null;
            }
            this.P(1, connectedData);
            showProgress = ViewDataBinding.J(connectedData != null ? connectedData.getValue() : null);
        }
        else {
            showProgress = false;
        }
        String headerSubtitle;
        if((flags & 0x8000L) != 0L) {
            if(linkViewModel != null) {
                deviceData = linkViewModel.getDevice();
            }
            this.P(6, deviceData);
            if(deviceData != null) {
                device = deviceData.getValue();
            }
            headerSubtitle = (device != null ? device.getName() : null) + " Linked";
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
                headerSubtitle = this.t().getResources().getString(2131886259);
            }
        }
        else {
            headerSubtitle = null;
        }
        if((flags & 0x200L) != 0L) {
            ViewBindingAdapter.setVisible(this.firstImage, false);
            this.footer.setPrimaryClick(this.onClickOffline);
            this.footer.setPrimaryText("Use Offline");
            this.footer.setSecondaryClick(this.onClickRemove);
            this.footer.setSecondaryEnabled(Boolean.FALSE);
            this.footer.setTertiaryClick(this.onClickUnlink);
            this.footer.setSecondaryText("Remove Device Owner");
            ViewBindingAdapter.setOnClick(this.actionImage, this.onClickSetup);
            ViewBindingAdapter.setOnClick(this.actionText, this.onClickLink);
        }
        if((flags & 0x310L) != 0L) {
            this.footer.setBusy(busyValue);
        }
        if(subtitleFlags != 0L) {
            this.header.setSubtitle(headerSubtitle);
        }
        if((flags & 0x301L) != 0L) {
            this.header.setTitle(headerTitle);
        }
        if((flags & 0x304L) != 0L) {
            ViewBindingAdapter.setVisible(this.secondImage, notOffline);
            ViewBindingAdapter.setVisible(this.secondText, notOffline);
        }
        if(actionFlags != 0L) {
            ViewBindingAdapter.setVisible(this.firstText, showActions);
            ViewBindingAdapter.setVisible(this.actionImage, showActions);
            ViewBindingAdapter.setShown(this.countText, showActions);
            ViewBindingAdapter.setVisible(this.actionText, showActions);
        }
        if(progressFlags != 0L) {
            ViewBindingAdapter.setVisible(this.progressBar, showProgress);
            ViewBindingAdapter.setVisible(this.progressText, showProgress);
        }
        if((flags & 0x340L) != 0L) {
            binding.TextBindingAdapter.setText(this.countText, deviceCountText);
        }
        ViewDataBinding.n(this.header);
        ViewDataBinding.n(this.footer);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean v() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.header.v() ? true : this.footer.v();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized(this) {
            this.dirtyFlags = 0x200L;
        }
        this.header.x();
        this.footer.x();
        this.F();
    }

    private LinkSetupBinding(androidx.databinding.e_2 component, View view, Object[] objectArray) {
        super(component, view, 8, ((ImageView)objectArray[5]), ((ConstraintLayout)objectArray[12]), ((SetupFooterBinding)objectArray[11]), ((SetupHeaderBinding2)objectArray[10]), ((ImageView)objectArray[8]), ((ConstraintLayout)objectArray[13]), ((TextView)objectArray[2]), ((ImageView)objectArray[4]), ((ProgressBar)objectArray[7]), ((TextView)objectArray[1]), ((TextView)objectArray[9]), ((TextView)objectArray[3]), ((TextView)objectArray[6]));
        this.firstImage.setTag(null);
        this.K(this.footer);
        this.K(this.header);
        this.secondImage.setTag(null);
        this.firstText.setTag(null);
        this.rootView = (ConstraintLayout)objectArray[0];
        this.rootView.setTag(null);
        this.actionImage.setTag(null);
        this.progressBar.setTag(null);
        this.countText.setTag(null);
        this.secondText.setTag(null);
        this.actionText.setTag(null);
        this.progressText.setTag(null);
        this.M(view);
        this.onClickSetup = new ClickHandler(this, 2);
        this.onClickOffline = new ClickHandler(this, 3);
        this.onClickRemove = new ClickHandler(this, 4);
        this.onClickLink = new ClickHandler(this, 1);
        this.onClickUnlink = new ClickHandler(this, 5);
        this.x();
    }

    static {
        includes.a(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{10, 11}, new int[]{2131558595, 2131558594});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362012, 12);
        viewsWithIds.put(2131362230, 13);
    }
}
