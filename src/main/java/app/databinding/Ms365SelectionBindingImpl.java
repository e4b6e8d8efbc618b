/*
 * Binds the selection screen to Ms365SelectionViewModel. It sets up the included layouts once,
 * shows the model's loading LiveData as footerLayout's busy state, and sends its single click
 * callback to showMicrosoftDocs. Dirty bits record what changed: footerLayout 1, headerLayout 2,
 * loading LiveData 4, view model 8 and full invalidate 16. executeBindings snapshots and clears
 * these bits, writes the affected values, then runs the included bindings' pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.BR;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionViewModel;

public class Ms365SelectionBindingImpl extends Ms365SelectionBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags;

    static {
        // Seven slots are declared. The root (0) includes setup_footer_new at slot 3, and the
        // LinearLayout at slot 1 includes setup_header_new at slot 2. sViewsWithIds places the
        // scroll container, second chip and first chip at slots 4, 5 and 6 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"setup_footer_new"}, new int[]{3}, new int[]{R.layout.setup_footer_new});
        sIncludes.setIncludes(1, new String[]{"setup_header_new"}, new int[]{2}, new int[]{R.layout.setup_header_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollContainer, 4);
        sViewsWithIds.put(R.id.secondChip, 5);
        sViewsWithIds.put(R.id.firstChip, 6);
    }

    public Ms365SelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private Ms365SelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (setup_footer_new) becomes headerLayout and slot 2 (setup_header_new) becomes
        // footerLayout. The three local field slots match the three cases in onFieldChange.
        super(bindingComponent, root, 3, (Chip) bindings[6], (Chip) bindings[5], (SetupFooterBinding) bindings[3], (SetupHeaderBinding2) bindings[2], (ScrollView) bindings[4]);

        mDirtyFlags = -1L;
        this.setContainedBinding(this.headerLayout);
        this.setContainedBinding(this.footerLayout);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);

        this.setRootTag(root);

        // Only one callback, with source id 1, is created.
        mCallback4 = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    /**
     * A whole-object change of either included binding sets bit 1 or 2. No mask in executeBindings
     * reads these bits, so they only force a pass in which the included bindings run their own
     * work.
     */
    private boolean onChangeHeaderLayout(SetupFooterBinding setupFooterBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFooterLayout(SetupHeaderBinding2 setupHeaderBinding2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeFooterLayout((SetupHeaderBinding2) object, fieldId);
            case 1:
                return this.onChangeHeaderLayout((SetupFooterBinding) object, fieldId);
            case 2:
                return this.onChangeLoading((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable Ms365SelectionViewModel ms365SelectionViewModel) {
        this.viewModel = ms365SelectionViewModel;
        synchronized (this) {
            // Bit 8 is in mask 28, so a new or null model re-registers slot 2 against its loading
            // LiveData on the next pass.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false. A non-null object of another type makes the cast throw.
        if (BR.viewModel != variableId) return false;
        setViewModel((Ms365SelectionViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every tap calls showMicrosoftDocs on the current model, whatever its source id, and does
        // nothing while the model is null.
        Ms365SelectionViewModel ms365SelectionViewModel = this.viewModel;
        if (ms365SelectionViewModel != null) {
            ms365SelectionViewModel.showMicrosoftDocs();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        Boolean loading = null;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Ms365SelectionViewModel model = this.viewModel;
        LiveData<Boolean> loadingData = null;
        // 28 = 16 + 8 + 4, so loading is re-read on a full invalidate, a model swap or a loading
        // change. With no model, registering null clears slot 2 and setBusy receives null.
        if ((28L & dirty) != 0L) {
            if (model != null) {
                loadingData = model.getLoading();
            }

            this.updateLiveDataRegistration(2, loadingData);
            if (loadingData != null) {
                loading = loadingData.getValue();
            }
        }

        // Bit 16 comes only from invalidateAll, so the button visibility, the click listener and
        // the texts (from resource ids written as literal numbers) are applied once per full
        // invalidate.
        if ((dirty & 16L) != 0L) {
            headerLayout.setThirdButtonVisible(Boolean.FALSE);
            headerLayout.setSecondButtonVisible(Boolean.FALSE);
            headerLayout.setFirstButtonClickListener(mCallback4);
            footerLayout.setText(this.getRoot().getResources().getString(2131886428));
            footerLayout.setSubtitle(this.getRoot().getResources().getString(2131886430));
        }

        if ((28L & dirty) != 0L) {
            this.footerLayout.setBusy(loading);
        }

        // Included bindings run last, so the values just set reach their views in this pass.
        executeBindingsOn(this.footerLayout);
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if ((this.footerLayout).hasPendingBindings()) {
            return true;
        } else {
            return this.headerLayout.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks only bit 16, which both masks contain, then fully invalidates each included
            // binding as well.
            this.mDirtyFlags = 16L;
        }

        this.footerLayout.invalidateAll();
        this.headerLayout.invalidateAll();
        this.requestRebind();
    }
}
