/*
 * Drives the room screen and its two included bindings. The includes are created through
 * sIncludes, receive this binding's invalidation and lifecycle owner, count toward its pending
 * state, and are flushed at the end of every executeBindings. From the view model it observes a
 * String LiveData, which enables the second button on headerLayout when the text is non-empty, and
 * a Boolean LiveData, which is passed as busy state to footerLayout. Two click listeners route
 * button presses to showDocs and navToNextScreen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.google.room.GoogleRoomViewModel;

import callback.ClickHandler;

public class GoogleRoomBindingImpl extends GoogleRoomBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root slot 0 includes "setup_header_new" in slot 1 and "setup_footer_new" in
        // slot 2, while the recycler and the empty text are id-only views in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {1, 2},
            new int[] {2131558595, 2131558594});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener nextListener;
    @Nullable
    private final android.view.View.OnClickListener backListener;

    public GoogleRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoogleRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes headerLayout and slot 1 becomes footerLayout; 4 is the number of local
        // observable slots that onFieldChange handles.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (SetupFooterBinding) bindings[2]
            , (SetupHeaderBinding2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers both includes as contained bindings, so they are driven through this binding.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.nextListener = new ClickHandler(this, 1);
        this.backListener = new ClickHandler(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 appears in every mask executeBindings tests, and both includes are invalidated
            // too, so the next pass rewrites everything.
            mDirtyFlags = 0x20L;
        }
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or either include still has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so LiveData bound inside the includes is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onHeaderChanged((SetupFooterBinding) object, fieldId);
            case 2 :
                // Slot 2 is the text LiveData, registered in executeBindings, and maps to bit 0x4;
                // slot 3 is the enabled LiveData and maps to bit 0x8.
                return onTextChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(SetupHeaderBinding2 Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(SetupFooterBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in the other handlers, only field id 0 marks the bit.
     */
    private boolean onTextChanged(MutableLiveData<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoogleRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in both 0x34 and 0x38, so both LiveData sources are fetched again from the
            // new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 66, the id setViewModel notifies, and returns false for any other id; a
        // value that is not a GoogleRoomViewModel makes the cast throw.
        if (66 != variableId) return false;
        setViewModel((GoogleRoomViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoogleRoomViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelText = null;
        boolean viewModelTextIsEmpty = false;
        java.lang.Boolean viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelText1 = null;

        if ((dirtyFlags & 0x3cL) != 0) {
            // Example: a text change sets 0x4. 0x4 & 0x34 is nonzero, but 0x4 & 0x38 is 0, so only
            // the second button's enabled state is recomputed.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText1 = viewModel.getResourceId();
                }
                // Slot 2 observes the LiveData returned by getResourceId; registering null when
                // there is no view model drops that observer.
                updateLiveDataRegistration(2, viewModelText1);


                if (viewModelText1 != null) {
                    // read viewModel.text.getValue()
                    viewModelText = viewModelText1.getValue();
                }


                if (viewModelText != null) {
                    // read viewModel.text.getValue().isEmpty()
                    viewModelTextIsEmpty = viewModelText.isEmpty();
                }
                // read !(viewModel.text.getValue().isEmpty())
                viewModelTextIsEmpty = !(viewModelTextIsEmpty);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getLoading();
                }
                // Slot 3 observes the LiveData returned by getLoading.
                updateLiveDataRegistration(3, viewModelEnabled);


                // The Boolean is passed on boxed, so setBusy receives null when there is no view
                // model or no value.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = viewModelEnabled.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Fixed setup applied only on full invalidation: third button hidden, second button
            // shown, next and back listeners attached, and the footer text and subtitle read from
            // string resources through the root view's Resources.
            this.headerLayout.setThirdButtonVisible(false);
            this.headerLayout.setSecondButtonVisible(true);
            this.headerLayout.setSecondButtonClickListener(nextListener);
            this.headerLayout.setFirstButtonClickListener(backListener);
            this.footerLayout.setText(getRoot().getResources().getString(2131886434));
            this.footerLayout.setSubtitle(getRoot().getResources().getString(2131886435));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.headerLayout.setSecondButtonEnabled(viewModelTextIsEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.footerLayout.setBusy(viewModelEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnabled);
        }
        // Runs the includes' pending bindings in the same pass, so their views show the values
        // just set on them.
        ViewDataBinding.executeBindingsOn(this.footerLayout);
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null; source 2
        // (first button) calls showDocs and source 1 (second button) calls navToNextScreen.
        switch(sourceId) {
            case 2: {
                // mViewModel::back

                GoogleRoomViewModel viewModel = mViewModel;


                if ((viewModel) != null) { //     null check



                    viewModel.showDocs();

                }
                break;
            }
            case 1: {
                // mViewModel::navigate

                GoogleRoomViewModel viewModel = mViewModel;


                if ((viewModel) != null) { //     null check



                    viewModel.navToNextScreen();

                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): header
        flag 2 (0x4L): text
        flag 3 (0x8L): enabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
