/*
 * Holds the view references and the nullable view model variable for the kiosk admin layout,
 * including the included header, footer and two chip-choice bindings. A subclass supplies
 * setViewModel and all binding logic; this class only stores and exposes what it is given.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for generated databinding.
 * @see KioskAdminBindingImpl
 */
abstract public class KioskAdminBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read by the subclass on every click and binding pass; stays null until a view model is set.
     */
    @Nullable protected com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel mViewModel;
    @NonNull public final SetupFooterBinding setupFooter;
    @NonNull public final SetupHeaderBinding2 setupHeader;
    @NonNull public final android.widget.LinearLayout chipContainer;
    @NonNull public final ChipChoiceBinding homeLauncherChip;
    @NonNull public final android.widget.FrameLayout lockOverlay;
    @NonNull public final ChipChoiceBinding kioskModeChip;

    /**
     * The subclass passes in views it has already located and cast; this constructor only stores
     * each one in the field of the same name.
     */
    protected KioskAdminBinding(
            java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            SetupFooterBinding setupFooter,
            SetupHeaderBinding2 setupHeader,
            android.widget.LinearLayout chipContainer,
            ChipChoiceBinding homeLauncherChip,
            android.widget.FrameLayout lockOverlay,
            ChipChoiceBinding kioskModeChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setupFooter = setupFooter;
        this.setupHeader = setupHeader;
        this.chipContainer = chipContainer;
        this.homeLauncherChip = homeLauncherChip;
        this.lockOverlay = lockOverlay;
        this.kioskModeChip = kioskModeChip;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel viewModel);

    @Nullable
    public com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel getViewModel() {
        // May return null, including before any view model has been set.
        return mViewModel;
    }
}
