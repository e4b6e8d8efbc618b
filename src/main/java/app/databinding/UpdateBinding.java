/*
 * Binds an update screen to an UpdateViewModel. One UiState LiveData decides which of the close,
 * update and later buttons show, whether update is enabled, whether status or message text shows,
 * and whether the header is busy. The header and footer are contained bindings, so lifecycle
 * owner, invalidation, pending checks and execution reach both. executeBindings turns the state
 * booleans (loading, update available, retryable) into extra dirty bits and derives each button's
 * state from those bits. The footer's second button calls onUpdateClicked through ClickHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.update.UpdateUiState;
import com.galrelin.fishbowl.ui.update.UpdateViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.lifecycle.LiveData;

public class UpdateBinding extends UpdateBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // The root at slot 0 includes the header layout at slot 6 and the footer layout at slot 7.
        // 8 is the total slot count passed to mapBindings; no views are found by id, so viewIds is
        // null.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"setup_header_new", "setup_footer_new"}, new int[] {6, 7}, new int[] {R.layout.setup_header_new, R.layout.setup_footer_new});
        viewIds = null;
    }
    /**
     * The bits are 0x1 header, 0x2 footer, 0x4 UiState, 0x8 view model and 0x10 full refresh.
     * executeBindings adds higher bits only to its local copy, as scratch.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListener1;
    private final ConstraintLayout rootLayout;
    public UpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private UpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observed slots: 0 the header, 1 the footer and 2 the UiState LiveData.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (SetupFooterBinding) bindings[7]
            , (SetupHeaderBinding2) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.updateButton.setTag(null);
        this.laterButton.setTag(null);
        // The contained header and footer route their rebind requests through this binding.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeHeader((SetupHeaderBinding2) object, fieldId);
            }
            case 1: {
                return onChangeFooter((SetupFooterBinding) object, fieldId);
            }
            case 2: {
                return onChangeState((LiveData<UpdateUiState>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeHeader(SetupHeaderBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeFooter(SetupFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeState(LiveData<UpdateUiState> State, int fieldId) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes follow this lifecycle, so their LiveData observers start and stop with it.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(UpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x1c, so a new view model rereads the UiState and recomputes
            // every button.
            dirtyFlags |= 0x8L;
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
        // Pending work in either include makes the whole screen pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x10, which lies inside 0x1c. A full refresh therefore recomputes the state
            // and also reapplies the fixed header and footer setup.
            dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpdateViewModel viewModel = this.mViewModel;
        // Mask 0x1c groups a UiState change, a new view model and a full refresh; any one of them
        // triggers the whole state computation below.
        long stateDirtyFlags = dirtyFlags & 0x1cL;
        UpdateUiState stateGetValue = null;
        boolean updateButtonVisible = false;
        boolean viewModelStateGetValueBooleanIsUpdateAvailable;
        boolean booleanFalseViewModelStateGetValueBooleanIsLoading;
        boolean viewModelStateGetValueBooleanIsLoading1;
        boolean viewModelStateGetValueBooleanIsBusy;

        if (stateDirtyFlags != 0) {
                LiveData<UpdateUiState> state;
                if (viewModel != null) {
                    // read viewModel.uiState
                    state = viewModel.getUiStateData();
                } else {
                    state = null;
                }
                // Always re-registers slot 2, dropping the observer when the view model is null.
                updateLiveDataRegistration(2, state);


                if (state != null) {
                    // read viewModel.uiState.getValue()
                    stateGetValue = state.getValue();
                }


                // A null view model, LiveData or value makes all three flags false. By the rules
                // below, that hides every button and the status text and shows the message text.
                if (stateGetValue != null) {
                    viewModelStateGetValueBooleanIsUpdateAvailable = stateGetValue.isUpdateAvailable();
                    viewModelStateGetValueBooleanIsLoading1 = stateGetValue.isLoading();
                    viewModelStateGetValueBooleanIsBusy = stateGetValue.isBusy();
                } else {
                    viewModelStateGetValueBooleanIsUpdateAvailable = false;
                    viewModelStateGetValueBooleanIsLoading1 = false;
                    viewModelStateGetValueBooleanIsBusy = false;
                }
            // These scratch bits record which branch applies. 0x40 means an update is available
            // and 0x20 means not; loading adds 0x4500 (which includes 0x400 and 0x4000), and not
            // loading adds 0x2280.
            if (stateDirtyFlags != 0) {
                if (viewModelStateGetValueBooleanIsUpdateAvailable) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelStateGetValueBooleanIsLoading1) {
                        dirtyFlags |= 0x4500L;
                } else {
                        dirtyFlags |= 0x2280L;
                }
            }

            // read !viewModel.uiState.getValue().isLoading()
            booleanFalseViewModelStateGetValueBooleanIsLoading = !viewModelStateGetValueBooleanIsLoading1;
        } else {
            viewModelStateGetValueBooleanIsUpdateAvailable = false;
            booleanFalseViewModelStateGetValueBooleanIsLoading = false;
            viewModelStateGetValueBooleanIsLoading1 = false;
            viewModelStateGetValueBooleanIsBusy = false;
        }
        boolean viewModelUpdateAvailable2;
        // updateAvailable2 is true only when loading and an update is available. Bit 0x1000 marks
        // that case and 0x800 every other case.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read isLoading() ? isUpdateAvailable() : false
            viewModelUpdateAvailable2 = viewModelStateGetValueBooleanIsLoading1 ? viewModelStateGetValueBooleanIsUpdateAvailable : false;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelUpdateAvailable2) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            viewModelUpdateAvailable2 = false;
        }
        // Bit 0x400 is set only when loading, so this evaluates to loading and not
        // updateAvailable.
        boolean closeButtonVisible = (dirtyFlags & 0x400L) != 0 ? !viewModelStateGetValueBooleanIsUpdateAvailable : false;

        boolean stateGetValueBooleanIsRetryable;
        boolean booleanFalseViewModelStateGetValueStateGetValueBooleanIsRetryable;
        // isRetryable is read only if an update is available (0x40) or the state is loading
        // (0x4000). Its negation is computed only when loading.
        if ((dirtyFlags & 0x4040L) != 0) {
                if (stateGetValue != null) {
                    // read viewModel.uiState.getValue().isRetryable()
                    stateGetValueBooleanIsRetryable = stateGetValue.isRetryable();
                } else {
                    stateGetValueBooleanIsRetryable = false;
                }
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !viewModel.uiState.getValue().isRetryable()
                booleanFalseViewModelStateGetValueStateGetValueBooleanIsRetryable = !stateGetValueBooleanIsRetryable;
            } else {
                booleanFalseViewModelStateGetValueStateGetValueBooleanIsRetryable = false;
            }
        } else {
            stateGetValueBooleanIsRetryable = false;
            booleanFalseViewModelStateGetValueStateGetValueBooleanIsRetryable = false;
        }

        boolean viewModelUpdateAvailable1;
        boolean laterButtonVisible;
        // Update is enabled when an update is available and the state is retryable. The later
        // button shows only while loading and not retryable.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read isUpdateAvailable() ? isRetryable() : false
            viewModelUpdateAvailable1 = viewModelStateGetValueBooleanIsUpdateAvailable ? stateGetValueBooleanIsRetryable : false;
            // Forces the close button hidden whenever not loading, which agrees with the 0x400
            // test above.
            if (!viewModelStateGetValueBooleanIsLoading1) {
                closeButtonVisible = false;
            }
            // read isLoading() ? !isRetryable() : false
            laterButtonVisible = !viewModelStateGetValueBooleanIsLoading1 ? false : booleanFalseViewModelStateGetValueStateGetValueBooleanIsRetryable;
        } else {
            viewModelUpdateAvailable1 = false;
            laterButtonVisible = false;
            closeButtonVisible = false;
        }
        // Re-reads isRetryable for the loading-with-update case, so updateButtonVisible below uses
        // the current value.
        if ((dirtyFlags & 0x1000L) != 0 && stateGetValue != null) {
            // read viewModel.uiState.getValue().isRetryable()
            stateGetValueBooleanIsRetryable = stateGetValue.isRetryable();
        }
        // The update button shows only when loading, an update is available and the state is
        // retryable. Example: loading, available and not retryable gives update hidden, later
        // shown and close hidden. Making it retryable shows update and hides later.
        if ((dirtyFlags & 0x1cL) != 0 && viewModelUpdateAvailable2) {
            updateButtonVisible = stateGetValueBooleanIsRetryable;
        }

        // The status text and the message text receive opposite flags, loading and not loading.
        // The header's busy state comes straight from isBusy.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.closeButton, closeButtonVisible);
            this.updateButton.setEnabled(viewModelUpdateAvailable1);
            ViewBindingAdapter.setVisibleOrGone(this.updateButton, updateButtonVisible);
            ViewBindingAdapter.setVisibleOrGone(this.laterButton, laterButtonVisible);
            this.header.setBusy(viewModelStateGetValueBooleanIsBusy);
            ViewBindingAdapter.setVisibleOrGone(this.statusText, viewModelStateGetValueBooleanIsLoading1);
            ViewBindingAdapter.setVisibleOrGone(this.messageText, booleanFalseViewModelStateGetValueBooleanIsLoading);
        }
        // Runs only on a full refresh. The footer's second button is wired to clickListener1,
        // labelled, enabled and shown, the first and third buttons are hidden, and the header gets
        // a fixed title and a blank subtitle.
        if ((dirtyFlags & 0x10L) != 0) {
            this.footer.setSecondButtonClickListener(this.clickListener1);
            this.footer.setThirdButtonVisible(false);
            this.footer.setSecondButtonVisible(true);
            this.footer.setSecondButtonText("Finish");
            this.footer.setSecondButtonEnabled(true);
            this.footer.setFirstButtonVisible(false);
            this.header.setText("Update Fishbowl");
            this.header.setSubtitle(" ");
        }
        // Runs both includes last so the values set on them above take effect in this pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footer);
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.onUpdateClicked()
            UpdateViewModel viewModel = this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
        // Reads the view model at click time and ignores the click when none is set.
        if (viewModelJavaLangObjectNull) {
            viewModel.onUpdateClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 66 is accepted; any other id returns false.
        if (66 == variableId) { setViewModel((UpdateViewModel) variable); return true; }
        return false;
    }
}
