/*
 * Binds the Google selection screen: a header and footer include, a scroll container and two
 * chips, with one LiveData observed, the view model's loading flag. Setting the view model, or a
 * change in loading, sets dirty bits and requests a rebind. executeBindings then sets the busy
 * state, and on the first pass it also sets up the buttons and texts. The single click listener
 * forwards to the view model's docs action.
 */
package app.databinding;

// The impl of fragment_google_selection that the mapper names; it binds as Ms365SelectionBindingImpl
// does (same layout shape).

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.google.setup.GoogleSelectionViewModel;

public class GoogleSelectionBindingImpl extends GoogleSelectionBinding implements ClickHandler.Listener {

    /**
     * Seven slots: the root at 0, a second include container at 1, the header and footer includes
     * at 2 and 3, and the scroll container and the two chips at 4 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The includes sit in two different parents: the footer inside the root (slot 0) and the
        // header inside the view at slot 1.
        sIncludes.setIncludes(0, new String[]{"setup_footer_new"}, new int[]{3}, new int[]{R.layout.setup_footer_new});
        sIncludes.setIncludes(1, new String[]{"setup_header_new"}, new int[]{2}, new int[]{R.layout.setup_header_new});
        sViewsWithIds.put(R.id.scrollContainer, 4);
        sViewsWithIds.put(R.id.secondChip, 5);
        sViewsWithIds.put(R.id.firstChip, 6);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L; // 0x1 loading, 0x2 viewModel, 0x4 one-time bindings

    public GoogleSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GoogleSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, local field 0, holds the loading LiveData.
        super(bindingComponent, root, 1, (Chip) bindings[6], (Chip) bindings[5], (SetupFooterBinding) bindings[3],
                (SetupHeaderBinding2) bindings[2], (ScrollView) bindings[4]);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        // This is the only click source, so onClick never looks at the id.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the one-time bit 0x4 remains. 0x4 is in both masks of executeBindings, so the
            // first pass runs everything.
            mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in either include also counts.
        return headerLayout.hasPendingBindings() || footerLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (66 != variableId) return false;
        setViewModel((GoogleSelectionViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable GoogleSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 is in the 0x7 mask, so a new view model re-reads and re-registers the loading
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes of local field 0 are taken, and they set the loading bit 0x1.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        GoogleSelectionViewModel viewModel = mViewModel;
        // Clicks that arrive before a view model is set are ignored.
        if (viewModel != null) {
            viewModel.openGoogleDocs();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive
            // mid-pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoogleSelectionViewModel viewModel = mViewModel;
        Boolean loading = null;
        // 0x7 covers all three bits, so any dirty state re-reads loading and moves the observer
        // onto the current LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(0, loadingData);
            loading = loadingData != null ? loadingData.getValue() : null;
        }
        // Button visibility, the listener and the strings are fixed, so they are set only on the
        // first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            headerLayout.setThirdButtonVisible(Boolean.FALSE);
            headerLayout.setSecondButtonVisible(Boolean.FALSE);
            headerLayout.setFirstButtonClickListener(mCallback1);
            footerLayout.setText(getRoot().getResources().getString(R.string.google_account_dialog_title));
            footerLayout.setSubtitle(getRoot().getResources().getString(R.string.google_account_dialog_subtitle_first));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // loading stays null without a view model or a value, and is passed on unchanged.
            footerLayout.setBusy(loading);
        }
        // The includes execute after their variables are set, within the same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
}
