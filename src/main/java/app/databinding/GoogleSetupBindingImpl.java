/*
 * Binds the Google account setup screen to a GoogleSetupViewModel. It watches four LiveData values
 * from the view model and pushes them, along with one-time constants, into an action button, a
 * help chip, two text views and the included header and footer bindings. setViewModel,
 * invalidateAll and LiveData observers (through onFieldChange) each set a bit in mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Clicks on the four wired views arrive in onClick
 * with a source id and are forwarded to the view model when one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor calls back
 * into onClick with its own numeric id, and that id picks the view-model action.
 */
public class GoogleSetupBindingImpl extends GoogleSetupBindingBase implements ClickHandler.Listener {

    /**
     * Out of 8 binding slots, the header layout is included into the root view (slot 0) as slot 5
     * and the footer layout as slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {5, 6},
            new int[] {com.galrelin.fishbowl.R.layout.setup_header_new,
                com.galrelin.fishbowl.R.layout.setup_footer_new});
        // Maps one view id to slot 7, the ScrollView handed to the base constructor. Views in this
        // table are located by id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362440, 7);
    }
    /**
     * Dirty bits are 0x1 header, 0x2 footer, 0x4 to 0x20 the LiveData at local ids 2 to 5, 0x40
     * view model and 0x80 full refresh. The starting value of -1 marks every bit until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * These listeners are created once in the constructor and attached only inside the 0x80 block
     * of executeBindings, so they reach the views only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills the 8 slots: the root, the tagged views, the two included
     * bindings and the id-mapped ScrollView. The private constructor then casts them.
     */
    public GoogleSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoogleSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six cases, 0 to 5, handled in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (SetupFooterBinding) bindings[6]
            , (SetupHeaderBinding2) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag that mapBindings used to locate each view leaves the tag free for other
        // use once binding is set up.
        this.actionButton.setTag(null);
        this.helpChip.setTag(null);
        // Marking the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The id passed to each handler is the case onClick switches on. As wired in
        // executeBindings, 1 is the help chip, 2 the action button, 3 the footer's second button
        // and 4 the footer's first button.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // Starts with a full refresh so the first executeBindings sets every view, including the
        // one-time 0x80 values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onChangeFooterBinding((SetupFooterBinding) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSaveEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit. Any other field id leaves the flags unchanged and returns
     * false, so no rebind follows.
     */
    private boolean onChangeFooterBinding(SetupFooterBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(SetupHeaderBinding2 HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 2, which executeBindings registers to getGoogleAllowed(). Its bit 0x4
     * therefore drives the visibility section.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 3, registered to getUserReady(); bit 0x8 feeds the footer's second-button
     * enabled state.
     */
    private boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 4, registered to getUserName(); bit 0x10 rebuilds the subtitle text.
     */
    private boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves local field 5, registered to getLoading(); bit 0x20 updates the header busy state.
     */
    private boolean onChangeSaveEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> SaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies with the same variable id that setVariable accepts.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 != variableId) return false;
        setViewModel((com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startSignIn();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.logout();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToRoomSelect();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openGoogleDocs();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelUserReadyGetValue;
        java.lang.String subtitleText;
        boolean googleAllowedValue;
        boolean notGoogleAllowedValue;

        // 0xfc covers bits 0x4 to 0x80. When only the header or footer bits (0x1, 0x2) are set, no
        // value is read and only the included bindings are executed at the end.
        if ((dirtyFlags & 0xfcL) != 0) {
            // 0xc4 means a full refresh, the view model or googleAllowed changed. Example:
            // setViewModel alone gives dirtyFlags 0x40, and 0x40 & 0xc4 is nonzero, so
            // googleAllowed is re-read.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGoogleAllowed;
                if (viewModel != null) {
                    // read viewModel.googleAllowed
                    viewModelGoogleAllowed = viewModel.getGoogleAllowed();
                } else {
                    viewModelGoogleAllowed = null;
                }
                // Moves the observer to the current LiveData, or drops it when the LiveData is
                // null, so later changes come back as local field 2.
                updateLiveDataRegistration(2, viewModelGoogleAllowed);
                // safeUnbox turns a null value or a missing LiveData into false. So with no view
                // model, googleAllowedValue is false and notGoogleAllowedValue is true.
                googleAllowedValue = ViewDataBinding.safeUnbox(viewModelGoogleAllowed != null ? viewModelGoogleAllowed.getValue() : null);
                notGoogleAllowedValue = ViewDataBinding.safeUnbox(!googleAllowedValue);
            } else {
                googleAllowedValue = false;
                notGoogleAllowedValue = false;
            }
            // 0xc8 is the userReady section. Its value stays boxed and goes to the footer as is,
            // null included.
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserReady;
                if (viewModel != null) {
                    // read viewModel.userReady
                    viewModelUserReady = viewModel.getUserReady();
                } else {
                    viewModelUserReady = null;
                }
                updateLiveDataRegistration(3, viewModelUserReady);
                if (viewModelUserReady != null) {
                    viewModelUserReadyGetValue = viewModelUserReady.getValue();
                } else {
                    viewModelUserReadyGetValue = null;
                }
            } else {
                viewModelUserReadyGetValue = null;
            }
            // 0xd0 is the userName section. The name becomes the format argument of the subtitle
            // string resource, and a null name is passed as that argument too.
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData viewModelUserName;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                } else {
                    viewModelUserName = null;
                }
                updateLiveDataRegistration(4, viewModelUserName);
                java.lang.String viewModelUserNameGetValue = viewModelUserName != null ? (java.lang.String) viewModelUserName.getValue() : null;
                subtitleText = subtitleView.getResources().getString(com.galrelin.fishbowl.R.string.google_account_dialog_subtitle, viewModelUserNameGetValue);
            } else {
                subtitleText = null;
            }
            // 0xe0 is the loading section. viewModelLoadingGetValue stays null when the LiveData
            // is missing, so the header receives a null busy value.
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(5, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
        } else {
            viewModelUserReadyGetValue = null;
            viewModelLoadingGetValue = null;
            subtitleText = null;
            googleAllowedValue = false;
            notGoogleAllowedValue = false;
        }
        // googleAllowedValue goes to the visibility adapters of the action button, title and
        // subtitle, and its negation sets whether the help chip is enabled.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setVisibleOrInvisible(this.actionButton, googleAllowedValue);
            this.helpChip.setEnabled(notGoogleAllowedValue);
            ViewBindingAdapter.setVisibleOrGone(this.titleView, googleAllowedValue);
            ViewBindingAdapter.setVisibleOrGone(this.subtitleView, googleAllowedValue);
        }
        // Runs only on a full refresh. It attaches the click listeners and sets the fixed header
        // texts and footer setup: second button shown and wired to callback 3, third hidden, first
        // wired to callback 4.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.actionButton, mCallback2);
            ViewBindingAdapter.setOneClickListener(this.helpChip, mCallback1);
            this.footerBinding.setThirdButtonVisible(java.lang.Boolean.FALSE);
            this.footerBinding.setSecondButtonVisible(java.lang.Boolean.TRUE);
            this.footerBinding.setSecondButtonClickListener(mCallback3);
            this.footerBinding.setFirstButtonClickListener(mCallback4);
            this.headerBinding.setText(getRoot().getResources().getString(com.galrelin.fishbowl.R.string.google_account_dialog_title));
            this.headerBinding.setSubtitle(getRoot().getResources().getString(com.galrelin.fishbowl.R.string.google_account_dialog_subtitle_first));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.footerBinding.setSecondButtonEnabled(viewModelUserReadyGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.headerBinding.setBusy(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // The included bindings run last so the values set on them above take effect in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerBinding);
    }
}
