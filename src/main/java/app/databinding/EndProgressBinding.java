/*
 * Concrete binding for the end screen. It ties the action button and progress indicator to the
 * view model's loading LiveData and routes clicks on the icon and action button back into the view
 * model. Changes are tracked in a dirty bit mask: 0x1 when the loading LiveData changes, 0x2 when
 * the view model is replaced and 0x4 on a full invalidation. Each setter or change callback sets
 * its bit and requests a rebind. executeBindings then takes and clears the mask and reapplies only
 * what those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.galrelin.fishbowl.ui.end.EndViewModel;

public class EndProgressBinding extends EndBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs two view ids with indexes 4 and 5 of the bindings array, which the private constructor
     * casts into titleText and subtitleText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362652, 4);
        sViewsWithIds.put(2131362656, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener retryClickListener;

    /**
     * Starts with every bit set so hasPendingBindings reports true before the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public EndProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Collects six views into an array indexed 0 to 5, which the private constructor casts
        // into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the loading LiveData registered in executeBindings;
        // other slots never trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        // Only field id 0 marks the loading bit dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(EndViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding; requestRebind then schedules executeBindings to
        // apply bit 0x2.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callBackView) {
        // Source ids match the ClickHandler ids made in the constructor: 1 is the icon's back
        // listener, 2 is the action button's retry listener. With no view model set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {

                com.galrelin.fishbowl.ui.end.EndViewModel viewModel = this.viewModel;

                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.setDismiss(true);
                }
                break;
            }
            case 2: {

                com.galrelin.fishbowl.ui.end.EndViewModel viewModel = this.viewModel;

                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.endClicked();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.galrelin.fishbowl.ui.end.EndViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueViewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValueViewModelLoadingGetValueViewModelLoadingGetValue = false;

        // Any of the three bits recomputes the loading state. A null view model, LiveData or value
        // unboxes to false, so the button is enabled and the indicator adapter receives false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Replaces whatever was observed in slot 0, so after a new view model is set its
                // LiveData is the one that calls onFieldChange.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()))
            viewModelLoadingGetValueViewModelLoadingGetValueViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!(viewModelLoadingGetValueViewModelLoadingGetValue));
        }
        // The click listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter.setOneClickListener(this.actionButton, retryClickListener);
            com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter.setOneClickListener(this.icon, backClickListener);
        }
        // Example: loading true gives a disabled action button and passes true to the indicator
        // adapter; false re-enables the button.
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setEnabled(viewModelLoadingGetValueViewModelLoadingGetValueViewModelLoadingGetValue);
            com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter.setVisibleOrInvisible(this.progressIndicator, viewModelLoadingGetValueViewModelLoadingGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but the 0x7 checks in executeBindings include it, so the loading
            // state is recomputed as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private EndProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the loading LiveData; indexes 3, 1, 4 and 5 of the
        // mapped array feed the base-class view fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        // The view tags are cleared before the root tag is set, and invalidateAll runs last, after
        // all fields and listeners exist, so the first pass can use them.
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        retryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }
}
