/*
 * Declares the views, two included setup layout bindings and a bindable Ms365RoomManualViewModel
 * slot for a manual room entry layout. RoomManualBindingImpl supplies setViewModel and the actual
 * rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualViewModel;

public abstract class RoomManualBinding extends ViewDataBinding {

    /**
     * RoomManualBindingImpl assigns this in setViewModel and reads it in its text watcher, click
     * handling and executeBindings; getViewModel returns it.
     */
    @Nullable
    @Bindable
    protected Ms365RoomManualViewModel mViewModel;

    @NonNull
    public final MaterialAutoCompleteTextView mRoomPicker;
    @NonNull
    public final SetupFooterBinding mLayoutSetupHeader;
    @NonNull
    public final SetupHeaderBinding2 mLayoutSetupFooter;
    @NonNull
    public final ImageView mClearButton;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final TextInputLayout mInputLayout;
    @NonNull
    public final TextView mLabel;

    /**
     * Passes obj, root and i to ViewDataBinding and keeps each view and included binding as a
     * final reference that is set once here.
     */
    protected RoomManualBinding(Object obj, View root, int i,
                                MaterialAutoCompleteTextView mRoomPicker, SetupFooterBinding mLayoutSetupHeader,
                                SetupHeaderBinding2 mLayoutSetupFooter, ImageView mClearButton,
                                LinearLayout mContainer, TextInputLayout mInputLayout,
                                TextView mLabel) {
        super(obj, root, i);
        this.mRoomPicker = mRoomPicker;
        this.mLayoutSetupHeader = mLayoutSetupHeader;
        this.mLayoutSetupFooter = mLayoutSetupFooter;
        this.mClearButton = mClearButton;
        this.mContainer = mContainer;
        this.mInputLayout = mInputLayout;
        this.mLabel = mLabel;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable Ms365RoomManualViewModel viewModel);

    @Nullable
    public Ms365RoomManualViewModel getViewModel() {
        return mViewModel;
    }
}
