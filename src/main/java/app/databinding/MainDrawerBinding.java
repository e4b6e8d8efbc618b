/*
 * Binds a drawer layout to an ErrorViewModel. It observes four LiveData values (date text, error
 * message, device, time text) plus an included nav header binding, and pushes text, colors, a logo
 * image and header fields into the views. Each observed source owns one slot and one dirty bit,
 * and setViewModel and invalidateAll add their own bits. executeBindings uses masks to refresh
 * only the view groups tied to set bits. The nav header is a contained binding, so lifecycle
 * owner, invalidation, pending checks and execution are passed on to it.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import static androidx.databinding.adapters.TextViewBindingAdapter.setText;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.fishbowl.Device;
import com.galrelin.fishbowl.ui.error.ErrorViewModel;
import com.galrelin.fishbowl.utils.bindings.ButtonBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ImageViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.TextViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;
import com.galrelin.fishbowl.utils.models.ServerType;
import com.galrelin.fishbowl.utils.models.ServerTypeKt;

public class MainDrawerBinding extends MainDrawerBindingBase implements ClickHandler.Listener {

    /**
     * The content layout at slot 9 includes the nav_header layout, whose binding lands at slot 10.
     * 17 is the total slot count, which is also given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by id take slots 11 to 16, after the tagged views at 0 to 9 and the include at
     * 10.
     */
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(9, new String[] {"nav_header"}, new int[] {10}, new int[] {R.layout.nav_header});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.error_details_divider, 11);
        viewIds.put(R.id.error_g_bottom, 12);
        viewIds.put(R.id.error_g_left, 13);
        viewIds.put(R.id.error_g_right, 14);
        viewIds.put(R.id.navigation_view, 15);
        viewIds.put(R.id.error_log_list, 16);
    }
    /**
     * The bits are 0x1 nav header, 0x2 date text, 0x4 error message, 0x8 device, 0x10 time text,
     * 0x20 view model and 0x40 full refresh. The starting -1 covers all of them until
     * invalidateAll sets 0x40.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener0;
    private final ConstraintLayout contentLayout;
    public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five observed slots: 0 the nav header, 1 date text, 2 error message, 3 device
        // and 4 time text. These match the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[6]
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[16]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (Guideline) bindings[11]
            , (ChipTextBinding) bindings[10]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (NavigationView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.menuButton.setTag(null);
        this.drawerLayout.setTag(null);
        // Marking the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.navHeader);
        this.roomLogo.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[9];
        this.contentLayout.setTag(null);
        this.dateTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.errorTextView.setTag(null);
        this.deviceTextView.setTag(null);
        this.roomTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener0 = new ClickHandler(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeNavHeader((ChipTextBinding) object, fieldId);
            }
            case 1: {
                return onChangeTitle((LiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeStatus((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeDevice((LiveData<Device>) object, fieldId);
            }
            case 4: {
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeNavHeader(ChipTextBinding NavHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings reads as the date-text group (mask 0x62).
     */
    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which executeBindings reads as the time-text group (mask 0x70).
     */
    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the whole device group: colors, logo, room name and the nav header's room and
     * calendar fields.
     */
    private boolean onChangeDevice(LiveData<Device> Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the error text view (mask 0x64).
     */
    private boolean onChangeStatus(MutableLiveData<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the nav header's own LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.navHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(ErrorViewModel ViewModel) {
        // Bit 0x20 is in all four group masks, so a new view model rereads and re-registers every
        // LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included header can have pending work even when this binding has none.
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 lies in every mask and also gates the one-time setup of the click listener
            // and version label. The nav header is invalidated too, so it redraws fully.
            dirtyFlags = 0x40L;
        }
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorViewModel viewModel = this.viewModel;
        String dateTextGet = null;
        String statusGet = null;
        String timeTextGet = null;
        String urlRoomLogoGet = null;
        String colorAgendaTextGet = null;
        String colorAgendaBackgroundGet = null;
        String roomNameGet = null;
        String calendarTypeName = null;
        ServerType calendarType = null;
        Device deviceGetValue = null;
        LiveData<String> dateText = null;
        LiveData<String> status = null;
        LiveData<Device> device = null;
        LiveData<String> timeText = null;

        // Each block re-reads one LiveData only when its own bit, 0x20 or 0x40 is set. For
        // example, a device change alone (0x8) skips the date, message and time reads, and the
        // setText calls below use the same masks, so those views are not touched.
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateText
                    dateText = viewModel.getDateText();
                }
                // Re-registering each pass keeps the slot observing the current view model's
                // LiveData, or clears it when there is none.
                updateLiveDataRegistration(1, dateText);


                if (dateText != null) {
                    // read viewModel.dateText.getValue()
                    dateTextGet = dateText.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    status = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(2, status);


                if (status != null) {
                    // read viewModel.errorMessage.getValue()
                    statusGet = status.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.device
                    device = viewModel.getDevice();
                }
                updateLiveDataRegistration(3, device);


                if (device != null) {
                    // read viewModel.device.getValue()
                    deviceGetValue = device.getValue();
                }


                // When the device LiveData or its value is null, all five fields stay null and the
                // views below receive null colors, text and image URL.
                if (deviceGetValue != null) {
                    urlRoomLogoGet = deviceGetValue.getUrlRoomLogo();
                    colorAgendaTextGet = deviceGetValue.getColorAgendaText();
                    colorAgendaBackgroundGet = deviceGetValue.getColorAgendaBackground();
                    roomNameGet = deviceGetValue.getRoomName();
                    calendarType = deviceGetValue.getCalendarType();
                }


                // Runs even when calendarType is null, so toDisplayName is called with null
                // whenever no device value is present.
                calendarTypeName = ServerTypeKt.toDisplayName(calendarType);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeText
                    timeText = viewModel.getTimeText();
                }
                updateLiveDataRegistration(4, timeText);


                if (timeText != null) {
                    // read viewModel.timeText.getValue()
                    timeTextGet = timeText.getValue();
                }
        }

        // All device-derived writes happen together. The same text color tints the menu button and
        // colors each of the five text views below.
        if ((dirtyFlags & 0x68L) != 0) {
            ButtonBindingAdapter.setIconTint(this.menuButton, colorAgendaTextGet);
            ButtonBindingAdapter.applyColors(this.menuButton, colorAgendaTextGet);
            this.navHeader.setRoomName(roomNameGet);
            this.navHeader.setCalendarType(calendarTypeName);
            // A fixed fallback image location is passed alongside the device's logo URL.
            ImageViewBindingAdapter.loadImageWithResourcePlaceholder(this.roomLogo, urlRoomLogoGet, "https://media.example/icon_room_main.png");
            ViewBindingAdapter.setBackgroundColor(this.headerLayout, colorAgendaBackgroundGet);
            TextViewBindingAdapter.setTextColor(this.dateTextView, colorAgendaTextGet);
            TextViewBindingAdapter.setTextColor(this.timeTextView, colorAgendaTextGet);
            TextViewBindingAdapter.setTextColor(this.errorTextView, colorAgendaTextGet);
            TextViewBindingAdapter.setTextColor(this.deviceTextView, colorAgendaTextGet);
            setText(this.roomTextView, roomNameGet);
            TextViewBindingAdapter.setTextColor(this.roomTextView, colorAgendaTextGet);
        }
        // Runs only on a full refresh: the menu listener is installed once, and the nav header
        // gets a fixed version label.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.menuButton, this.clickListener0);
            this.navHeader.setVersionName("v2.14.0-m (242)");
        }
        if ((dirtyFlags & 0x62L) != 0) {
            setText(this.dateTextView, dateTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            setText(this.timeTextView, timeTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            setText(this.errorTextView, statusGet);
        }
        // Runs last so the room name, calendar type and version label set above are applied to the
        // nav header in this same pass.
        ViewDataBinding.executeBindingsOn(this.navHeader);
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.showErrorDetails()
            ErrorViewModel viewModel = this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read at click time. With none set the click is ignored; otherwise it
        // asks for error details.
        if (viewModelJavaLangObjectNull) {
            viewModel.showErrorDetails();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 66 is the only variable handled. Other ids return false, and a value that is not an
        // ErrorViewModel fails the cast.
        if (66 == variableId) { setViewModel((ErrorViewModel) variable); return true; }
        return false;
    }
}
