/*
 * Binds an error-detail layout to an ErrorDetailViewModel. It watches the view model's error
 * LiveData and copies the error's causes, recommended action text and button text into text views,
 * plus the view model's own error message. setViewModel, invalidateAll and onFieldChange each OR a
 * bit into dirtyFlags under the object lock. executeBindings later takes and clears those bits and
 * touches only the views whose bits are set. Clicks on the retry button and the icon reach onClick
 * through two ClickHandler instances that differ only by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class ErrorDetailBinding extends ErrorDetailBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids that carry no binding tag to slots 6 to 10 of the bindings array. Tagged
     * views fill slots 0 to 5, which gives the size of 11 passed to mapBindings.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sger_divider, 6);
        viewIds.put(R.id.sger_g_bottom, 7);
        viewIds.put(R.id.sger_g_left, 8);
        viewIds.put(R.id.sger_g_top, 9);
        viewIds.put(R.id.actionButton, 10);
    }
    /**
     * Bit 0x1 means the error LiveData changed, 0x2 a new view model and 0x4 a full refresh.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    /**
     * The listener id picks the branch in onClick: id 2 calls actionClicked, and id 1 marks the
     * view model dismissed.
     */
    private final View.OnClickListener reloadClickListener1;
    private final View.OnClickListener dismissClickListener0;
    private final LinearLayout rootLayout;
    public ErrorDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private ErrorDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings fills with the
        // error LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (MaterialButton) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then marks
        // the root as belonging to this binding.
        this.retryButton.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        this.reloadClickListener1 = new ClickHandler(this, 2);
        this.dismissClickListener0 = new ClickHandler(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeError((LiveData<com.galrelin.fishbowl.models.fishbowl.Error>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeError(LiveData<com.galrelin.fishbowl.models.fishbowl.Error> Error, int fieldId) {
        // Only field id 0 marks bit 0x1. Other ids leave the flags untouched and return false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ErrorDetailViewModel ViewModel) {
        // Stores the model first, then sets bit 0x2 so the next pass rereads both the error
        // LiveData and the error message. notifyPropertyChanged(66) uses the same id that
        // setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x4 alone loses no pending work, because every mask in
            // executeBindings (0x7, 0x6 and 0x4) includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // then sets fresh bits and leads to another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String errorGetValueStringGetRecommendedActionText = null;
        String errorGetValueStringGetRecommendedActionButtonText = null;
        ErrorDetailViewModel viewModel = this.mViewModel;
        LiveData<com.galrelin.fishbowl.models.fishbowl.Error> error = null;
        String viewModelErrorMessage = null;
        String errorGetValueStringGetCauses = null;
        com.galrelin.fishbowl.models.fishbowl.Error errorGetValue = null;

        // Mask 0x7 covers all three causes, so the error LiveData is re-read on any change. The
        // message is re-read only for 0x2 or 0x4, because it comes straight from the view model
        // rather than from an observed field.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
            }
                if (viewModel != null) {
                    // read viewModel.error
                    error = viewModel.getError();
                }
            // Registering slot 0 on every pass moves the observer to the current LiveData, or
            // drops it when the view model or its error is null. This registration is what later
            // routes value changes to onChangeError.
            updateLiveDataRegistration(0, error);


                if (error != null) {
                    // read viewModel.error.getValue()
                    errorGetValue = error.getValue();
                }


                // With a null model, LiveData or value, all three strings stay null and the text
                // views below are set to null.
                if (errorGetValue != null) {
                    // read viewModel.error.getValue().getRecommendedActionButtonText()
                    errorGetValueStringGetRecommendedActionButtonText = errorGetValue.getRecommendedActionButtonText();
                    // read viewModel.error.getValue().getRecommendedActionText()
                    errorGetValueStringGetRecommendedActionText = errorGetValue.getRecommendedActionText();
                    // read viewModel.error.getValue().getCauses()
                    errorGetValueStringGetCauses = errorGetValue.getCauses();
                }
        }
        // Listeners are installed only on a full refresh. A new view model needs no reinstall,
        // since onClick reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.retryButton, this.reloadClickListener1);
            ViewBindingAdapter.setOneClickListener(this.icon, this.dismissClickListener0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, errorGetValueStringGetRecommendedActionButtonText);
            TextViewBindingAdapter.setText(this.subtitleText, errorGetValueStringGetRecommendedActionText);
            TextViewBindingAdapter.setText(this.titleText, errorGetValueStringGetCauses);
        }
        // Only a new view model or a full refresh updates the hint text. A change to the error
        // LiveData alone (bit 0x1) leaves it as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelErrorMessage);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // Example: tapping the retry button passes id 2 and calls actionClicked, while tapping the
        // icon passes id 1 and calls setDismissed(true). With no view model set, either click does
        // nothing.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.setDismissed(true)
                    ErrorDetailViewModel viewModel = this.mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDismissed(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.actionClicked()
                    ErrorDetailViewModel viewModel = this.mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.actionClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 66 is handled, and a value of another type fails the cast. Any other id
        // returns false, so the caller knows the variable was not taken.
        if (66 == variableId) { setViewModel((ErrorDetailViewModel) variable); return true; }
        return false;
    }
}
