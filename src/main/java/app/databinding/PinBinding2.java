/*
 * Binds a PIN entry screen to a PinViewModel with two-way text binding. executeBindings copies the
 * pin LiveData into the input field, and pinWatcher writes typed text back into that LiveData. The
 * action button submits the PIN and the lock icon dismisses the screen. Both use ClickHandler
 * listeners that call the view model at click time. Pending work is tracked in dirtyFlags: 0x1 pin
 * changed, 0x2 new view model, 0x4 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.pin.PinViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import callback.ClickHandler;

public class PinBinding2 extends PinBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener dismissClickListener;
    private InverseBindingListener pinWatcher;
    private long dirtyFlags;

    static {
        // There are no included layouts. The six binding slots are 0 the root, 1 the lock icon, 2
        // the PIN text field and 3 the action button, with 4 and 5 found by view id.
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;

        viewsWithIds.put(R.id.topTextView, 4);
        sViewsWithIds.put(R.id.pinInput, 5);
    }

    public PinBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[3], (TextInputEditText) bindings[2], (ImageView) bindings[1], (TextInputLayout) bindings[5], (TextView) bindings[4]);
        // writes the entered text back into viewModel.pin
        this.pinWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text. The text is stored only when both the view model
                // and its pin LiveData are non-null; otherwise it is dropped.
                String pinInputTextBindingAdapterGetTextString = TextViewBindingAdapter.getTextString(pinInput);

                PinViewModel viewModel = pinViewModel;

                boolean viewModelJavaLangObjectNull = false;

                MutableLiveData<String> viewModelPin = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    boolean viewModelPinJavaLangObjectNull = false;

                    viewModelPin = viewModel.getPin();

                    viewModelPinJavaLangObjectNull = (viewModelPin) != (null);
                    if (viewModelPinJavaLangObjectNull) {
                        // Example: typing 1234 sets pin to "1234". That fires local field 0 and
                        // sets bit 0x1, and the next executeBindings writes "1234" into the field.
                        viewModelPin.setValue(((String) (pinInputTextBindingAdapterGetTextString)));
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        // Clears the tags mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.pinInput.setTag(null);
        this.lockIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 2 submits and id 1 dismisses, matching the cases in onClick.
        this.submitClickListener = new ClickHandler(this, 2);
        this.dismissClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 so that the first bind attaches the listeners and the text watcher and
            // reads the pin.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePinText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Pin LiveData changed: fieldId 0 marks 0x1 so the text is re-read; other ids are ignored.
     */
    private boolean onChangePinText(MutableLiveData<String> PinText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPinViewModel(@Nullable PinViewModel viewModel) {
        // A new view model sets 0x2, which lies inside 0x7, so the next bind re-registers and
        // re-reads its pin.
        this.pinViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 66 is accepted; other ids return false and change nothing.
        if (66 != variableId) return false;
        setPinViewModel((PinViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model at click time; with none set, the click is ignored.
        switch (sourceId) {
            case 1: {
                PinViewModel viewModel = this.pinViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDismissed(true);
                }
                break;
            }
            case 2: {
                PinViewModel viewModel = this.pinViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitPin();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pinPinViewModelPinGetValue = null;
        MutableLiveData<String> pinViewModelPin = null;
        PinViewModel viewModel = this.pinViewModel;

        // 0x7 covers all three bits, so any change re-reads the pin. With a null view model the
        // registration on field 0 is dropped and the field is given null text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.pin
                pinViewModelPin = viewModel.getPin();
            }
            updateLiveDataRegistration(0, pinViewModelPin);

            if (pinViewModelPin != null) {
                // read viewModel.pin.getValue()
                pinPinViewModelPinGetValue = pinViewModelPin.getValue();
            }
        }
        // Listeners and the watcher are attached only on a full rebind. pinWatcher is passed as
        // the listener for text changes, so edits flow back to the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.actionButton, this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, pinWatcher);
            ViewBindingAdapter.setOneClickListener(this.lockIcon, this.dismissClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.pinInput, pinPinViewModelPinGetValue);
        }
    }
}
