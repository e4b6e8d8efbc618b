/*
 * Binds the logo setup screen to a LogoViewModel. Four LiveData values from the view model
 * (saving, logo URL, uploading, loading) and two included bindings are observed under local field
 * ids 0 to 5, and each change sets one bit in mDirtyFlags. executeBindings later recomputes only
 * the groups whose bits are set. Five ClickHandler listeners report back through onClick with a
 * source id that picks the view model action. Text typed into the edit field flows back into the
 * logo URL through an inverse listener. After this binding updates its own views, the included
 * bindings are executed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.config.LogoViewModel;
import com.galrelin.fishbowl.utils.bindings.ImageViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

/**
 * Each local field id handled by onFieldChange is the same id used in updateLiveDataRegistration,
 * so a LiveData change dirties the one value group that reads it: field 1 sets bit 2, field 2 sets
 * bit 4, field 3 sets bit 8 and field 5 sets bit 32.
 */
public class LogoFragmentBinding extends LogoBinding implements callback.ClickHandler.Listener {

    /**
     * sIncludes places two included layouts in binding slots 9 and 10 under the root, and
     * sViewsWithIds gives slots 11 to 15 to views that mapBindings finds by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextInputEditText editText;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener refreshClickListener;
    /**
     * Reads editText only when a change arrives, so it can be created before editText is assigned;
     * it is attached to the field only in the full-invalidation pass of executeBindings.
     */
    private InverseBindingListener callback;
    /**
     * Bits 1 and 16 are the included bindings (local fields 0 and 4), 2 saving, 4 logo URL, 8
     * uploading, 32 loading, 64 view model replaced and 128 full invalidation; executeBindings
     * adds bits 256 to 2048 for the saving branch taken.
     */
    private long mDirtyFlags;

    public LogoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array from the inflated root, and the private constructor's
        // casts depend on that slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LogoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the local field ids 0 to 5 dispatched by onFieldChange.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[0], (Chip) bindings[8], (Chip) bindings[13],
                (ChipGroup) bindings[12], (Chip) bindings[14], (TextInputLayout) bindings[15],
                (SetupFooterBinding) bindings[10], (SetupHeaderBinding2) bindings[9],
                (CardView) bindings[4], (FrameLayout) bindings[2], (ImageView) bindings[5],
                (ImageView) bindings[3], (ProgressBar) bindings[6], (FrameLayout) bindings[1],
                (TextView) bindings[11]);
        // Writes edited text back into the view model's logo URL
        this.callback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The value written here marks bit 4 and schedules a rebind, whose setText on the
                // same text leaves the field untouched because androidx's setText adapter skips
                // unchanged content, so the loop stops.
                String textString = TextViewBindingAdapter.getTextString(LogoFragmentBinding.this.editText);
                LogoViewModel viewModel = LogoFragmentBinding.this.viewModel;
                // If either the view model or its logo LiveData is null, the edit is dropped.
                if (viewModel != null) {
                    MutableLiveData<String> logoUrl = viewModel.getLogoUrl();
                    if (logoUrl != null) {
                        logoUrl.setValue(textString);
                    }
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 128.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.firstChip.setTag(null);
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        this.card.setTag(null);
        this.frame.setTag(null);
        this.imageView.setTag(null);
        this.secondImageView.setTag(null);
        this.editText = (TextInputEditText) bindings[7];
        this.editText.setTag(null);
        this.progressBar.setTag(null);
        this.secondFrame.setTag(null);
        setRootTag(root);
        // The integer given to each handler is the source id onClick receives: 1 refresh frame, 2
        // save button, 3 chip, 4 third footer button, 5 first footer button.
        this.backClickListener = new callback.ClickHandler(this, 4);
        this.saveClickListener = new callback.ClickHandler(this, 2);
        this.deleteClickListener = new callback.ClickHandler(this, 5);
        this.toggleClickListener = new callback.ClickHandler(this, 3);
        this.refreshClickListener = new callback.ClickHandler(this, 1);
        // Also invalidates both included bindings and requests the first rebind.
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        sIncludes = includedLayouts;
        // Slot 0 is the root that holds the includes; the two int arrays give the binding slot and
        // layout resource for each include.
        includedLayouts.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{9, 10},
                new int[]{2131558595, 2131558594});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362667, 11);
        sViewsWithIds.put(2131361979, 12);
        sViewsWithIds.put(2131361972, 13);
        sViewsWithIds.put(2131361984, 14);
        sViewsWithIds.put(2131362095, 15);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local field id reports no change, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onFooterChanged((SetupHeaderBinding2) object, fieldId);
            case 1:
                return onEnabledChanged((MutableLiveData) object, fieldId);
            case 2:
                return onTextChanged((MutableLiveData) object, fieldId);
            case 3:
                return onStateChanged((LiveData) object, fieldId);
            case 4:
                return onHeaderChanged((SetupFooterBinding) object, fieldId);
            case 5:
                return onLoadingChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-object change, counts; any other property id returns false.
     */
    private boolean onHeaderChanged(SetupFooterBinding bindable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock matches the one in executeBindings, so a bit set on another thread is not lost
        // between the read and the clear there.
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 1 is in no mask of executeBindings; the rebind it triggers still ends by executing the
     * included bindings.
     */
    private boolean onFooterChanged(SetupHeaderBinding2 bindable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 32 makes executeBindings re-read loading and pass it to setBusy.
     */
    private boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onTextChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onStateChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Propagated so the included bindings observe their LiveData under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(LogoViewModel viewModel) {
        // Bit 64 makes every value group re-read from the new model and move its LiveData
        // registration; 66 is the same id setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LogoViewModel viewModel;
        if (sourceId == 1) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.saveConfig();
            }
        } else if (sourceId == 2) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.saveConfig();
            }
        } else if (sourceId == 3) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.triggerRestart();
            }
        } else if (sourceId == 4) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.resetLogo();
            }
        } else if (sourceId == 5) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.openGlossary();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // schedules a new pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LogoViewModel viewModel = this.viewModel;
        String logoUrl = null;
        Boolean busy = null;
        int arrowVisibility = 0;
        int visibility = 0;
        boolean isUploading = false;
        boolean uploadingFlag = false;
        LiveData<Boolean> uploading = null;
        LiveData<Boolean> loading = null;
        boolean loadingFlag = false;
        // 238 is the union of the four group masks below (2, 4, 8 and 32, each with 64 and 128),
        // so if none is set, no LiveData is touched.
        if ((dirtyFlags & 238) != 0) {
            if ((dirtyFlags & 194) != 0) {
                // The local named uploading holds getSaving here, registered as field 1; a null
                // LiveData or value unboxes to false.
                uploading = viewModel != null ? viewModel.getSaving() : null;
                updateLiveDataRegistration(1, uploading);
                loadingFlag = ViewDataBinding.safeUnbox(uploading != null ? uploading.getValue() : null);
                if ((dirtyFlags & 194) != 0) {
                    if (loadingFlag) {
                        dirtyFlags |= 2560;
                    } else {
                        dirtyFlags |= 1280;
                    }
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so saving=true gives card 4 and frame
                // 0, and saving=false reverses them.
                arrowVisibility = loadingFlag ? 4 : 0;
                visibility = loadingFlag ? 0 : 4;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<String> logoData = viewModel != null ? viewModel.getLogoUrl() : null;
                // Registering as field 2 routes later URL changes, including typed text, into bit
                // 4.
                updateLiveDataRegistration(2, logoData);
                logoUrl = logoData != null ? logoData.getValue() : null;
            }
            if ((dirtyFlags & 200) != 0) {
                loading = viewModel != null ? viewModel.getUploading() : null;
                updateLiveDataRegistration(3, loading);
                // isUploading is the negation, e.g. uploading=true disables the save button.
                uploadingFlag = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                isUploading = !uploadingFlag;
            }
            if ((dirtyFlags & 224) != 0) {
                uploading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(5, uploading);
                // busy stays a boxed Boolean and may be null when passed to setBusy.
                busy = uploading != null ? uploading.getValue() : null;
            }
        }
        // Static bindings, applied once after a full invalidation
        if ((dirtyFlags & 128) != 0) {
            this.firstChip.setOnClickListener(this.toggleClickListener);
            this.firstSection.setSecondButtonText(this.getRoot().getResources().getString(2131886400));
            this.firstSection.setSecondButtonVisible(true);
            this.firstSection.setSecondButtonClickListener(this.saveClickListener);
            this.firstSection.setThirdButtonVisible(true);
            this.firstSection.setThirdButtonText(this.getRoot().getResources().getString(2131886386));
            this.firstSection.setThirdButtonClickListener(this.backClickListener);
            this.firstSection.setFirstButtonClickListener(this.deleteClickListener);
            this.secondSection.setText(this.getRoot().getResources().getString(2131886406));
            this.secondSection.setSubtitle("");
            // Only the after-change listener is supplied, so each text change calls
            // callback.onChange.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.callback);
            this.secondFrame.setOnClickListener(this.refreshClickListener);
        }
        if ((dirtyFlags & 200) != 0) {
            this.firstSection.setSecondButtonEnabled(isUploading);
            ViewBindingAdapter.setVisibleOrInvisible(this.progressBar, uploadingFlag);
        }
        // Group 224 is written only from loading, independent of the other groups.
        if ((dirtyFlags & 224) != 0) {
            this.secondSection.setBusy(busy);
        }
        if ((dirtyFlags & 194) != 0) {
            this.card.setVisibility(arrowVisibility);
            this.frame.setVisibility(visibility);
        }
        if ((dirtyFlags & 196) != 0) {
            // Both image views and the edit field get the same URL, null included.
            ImageViewBindingAdapter.loadImageWithResourcePlaceholder(this.imageView, logoUrl, null);
            ImageViewBindingAdapter.loadImageWithPlaceholder(this.secondImageView, logoUrl, null);
            TextViewBindingAdapter.setText(this.editText, logoUrl);
        }
        // Run even when none of this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.secondSection);
        ViewDataBinding.executeBindingsOn(this.firstSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the included bindings are asked outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondSection.hasPendingBindings() || this.firstSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 discards other pending bits, which is enough because every group mask
            // includes 128.
            this.mDirtyFlags = 128;
        }
        this.secondSection.invalidateAll();
        this.firstSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (66 == variableId) { setViewModel((LogoViewModel) variable); return true; }
        return false;
    }
}
