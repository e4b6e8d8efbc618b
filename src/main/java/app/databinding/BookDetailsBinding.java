/*
 * Binds a view model's LiveData values to the book details layout and sends typed text and taps
 * back to that view model. Each observed LiveData is a numbered local field, and a change to one
 * sets a bit in dirtyFlags. executeBindings later reads and clears those bits under a lock and
 * updates only the views whose masks match. Setting the view model sets bit 0x40 and invalidateAll
 * sets 0x80, and every mask includes both, so either one refreshes all views. Text typed into
 * titleInput returns through inputWatcher, and five ClickHandler listeners route taps to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.galrelin.fishbowl.ui.book.BookViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class BookDetailsBinding extends BookBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Maps each listed view id to a binding-array slot from 0x10 through 0x1b, which the private
     * constructor casts into superclass view fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362652, 0x10);
        sViewsWithIds.put(2131362719, 0x11);
        sViewsWithIds.put(2131362718, 0x12);
        sViewsWithIds.put(2131362704, 0x13);
        sViewsWithIds.put(2131362692, 0x14);
        sViewsWithIds.put(2131362702, 0x15);
        sViewsWithIds.put(2131362665, 0x16);
        sViewsWithIds.put(2131362247, 0x17);
        sViewsWithIds.put(2131362648, 0x18);
        sViewsWithIds.put(2131362244, 0x19);
        sViewsWithIds.put(2131362246, 0x1a);
        sViewsWithIds.put(2131362245, 0x1b);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80. Bit
     * 0x1 is local field 0 (date text), 0x2 field 1 (end time), 0x4 field 2 (availability
     * conflict), 0x8 field 3 (event name), 0x10 field 4 (start time) and 0x20 field 5 (loading).
     * 0x40 marks a new view model and 0x80 a full refresh. 0x100 and 0x200 are set only on the
     * local copy in executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * Kept in this class rather than the superclass; it is the input two-way bound to the view
     * model's event name.
     */
    private final TextInputEditText titleInput;
    /**
     * Each listener carries the source id it was built with (cancel 3, save 1, delete 4, share 2,
     * edit 5), and onClick chooses the view-model call by that id alone.
     */
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener editClickListener;

    /**
     * Inverse half of the two-way binding on titleInput: on each text change it copies the current
     * text into the event-name MutableLiveData. Nothing happens while the view model or that
     * LiveData is null. Setting the value notifies local field 3, so a later pass writes the text
     * back into titleInput.
     */
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValues = TextViewBindingAdapter.getTextString(BookDetailsBinding.this.titleInput);
            BookViewModel viewModel = BookDetailsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> requerimientoAutorizador = viewModel.getEventName();
                if (requerimientoAutorizador != null) {
                    requerimientoAutorizador.setValue(inputValues);
                }
            }
        }
    };

    /**
     * mapBindings collects the 28 views of the inflated root into an array, which the private
     * constructor unpacks.
     */
    public BookDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives changes to local field 2, the availability-conflict LiveData registered in
     * executeBindings. fieldId 0 means the value itself changed: bit 0x4 is set and true is
     * returned so the framework schedules a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeIsLoading(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x4;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 0, the date-text LiveData; bit 0x1 makes the 0xc1 masks reread the date and set
     * titleEdit.
     */
    private boolean onChangeTitle(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x1;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 1, the end-time text; bit 0x2 drives the 0xc2 masks that update subtitleEdit.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x2;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 3, the event-name LiveData; bit 0x8 makes the 0xc8 masks reread it and refresh
     * titleInput.
     */
    private boolean onChangeFooter(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x8;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 5, the loading LiveData. Bit 0x20 is in masks 0xe0 and 0xe4, so it refreshes
     * both the loading-driven views and the add button's enabled state.
     */
    private boolean onChangeIsEnabled(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x20;
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Local field 4, the start-time text; bit 0x10 feeds the 0xd0 masks that set notesEdit.
     */
    private boolean onChangeMessage(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 0x10;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeFooter((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeIsEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(BookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1:
                {
                    BookViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.showDatePicker();
                    }
                    break;
                }
            case 2:
                {
                    BookViewModel viewModel1 = this.viewModel;
                    if (viewModel1 != null) {
                        viewModel1.showStartTimePicker();
                    }
                    break;
                }
            case 3:
                {
                    BookViewModel viewModel2 = this.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.showEndTimePicker();
                    }
                    break;
                }
            case 4:
                {
                    BookViewModel viewModel3 = this.viewModel;
                    if (viewModel3 != null) {
                        viewModel3.notifyEventCreated();
                    }
                    break;
                }
            case 5:
                {
                    BookViewModel viewModel4 = this.viewModel;
                    if (viewModel4 != null) {
                        viewModel4.createEvent();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A change arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every branch below works with the same view model.
        BookViewModel viewModel = this.viewModel;
        String viewModelGetEndTimeTextGetValue = null;
        String viewModelGetDateTextGetValue = null;
        String viewModelGetEventNameGetValue = null;
        String viewModelGetStartTimeTextGetValue = null;
        LiveData<Boolean> viewModelGetLoading = null;
        Boolean viewModelGetLoadingGetValue = null;
        boolean availabilityConflict = false;
        boolean noAvailabilityConflict = false;
        boolean notLoadingUnboxed = false;
        boolean loading = false;
        boolean notLoading = false;

        // 0xff covers the six field bits plus 0x40 and 0x80. If none is set, no branch below can
        // run, because 0x200 is also set only inside this block.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelGetDateText = null;
                if (viewModel != null) {
                    viewModelGetDateText = viewModel.getDateText();
                }
                // Registers field 0 with the current LiveData, so its later changes reach
                // onFieldChange(0). Passing null when the view model is gone drops the earlier
                // observation.
                updateLiveDataRegistration(0, viewModelGetDateText);
                if (viewModelGetDateText != null) {
                    viewModelGetDateTextGetValue = viewModelGetDateText.getValue();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> viewModelGetEndTimeText = null;
                if (viewModel != null) {
                    viewModelGetEndTimeText = viewModel.getEndTimeText();
                }
                updateLiveDataRegistration(1, viewModelGetEndTimeText);
                if (viewModelGetEndTimeText != null) {
                    viewModelGetEndTimeTextGetValue = viewModelGetEndTimeText.getValue();
                }
            }

            if ((dirtyFlags & 0xe4L) != 0) {
                LiveData<Boolean> viewModelGetAvailabilityConflict = null;
                if (viewModel != null) {
                    viewModelGetAvailabilityConflict = viewModel.getAvailabilityConflict();
                }
                updateLiveDataRegistration(2, viewModelGetAvailabilityConflict);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value counts as no conflict.
                availabilityConflict = ViewDataBinding.safeUnbox(viewModelGetAvailabilityConflict != null ? viewModelGetAvailabilityConflict.getValue() : null);
                noAvailabilityConflict = !availabilityConflict;
                if ((dirtyFlags & 0xe4L) != 0) {
                    // only without a conflict does the loading state decide whether the add button is enabled
                    if (!availabilityConflict) {
                        // 0x200 asks the branch after this block to read the loading value. 0x100
                        // marks the conflict case, where the button stays disabled and loading is
                        // not needed.
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelGetEventName = null;
                if (viewModel != null) {
                    viewModelGetEventName = viewModel.getEventName();
                }
                updateLiveDataRegistration(3, viewModelGetEventName);
                if (viewModelGetEventName != null) {
                    viewModelGetEventNameGetValue = viewModelGetEventName.getValue();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> viewModelGetStartTimeText = null;
                if (viewModel != null) {
                    viewModelGetStartTimeText = viewModel.getStartTimeText();
                }
                updateLiveDataRegistration(4, viewModelGetStartTimeText);
                if (viewModelGetStartTimeText != null) {
                    viewModelGetStartTimeTextGetValue = viewModelGetStartTimeText.getValue();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelGetLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelGetLoading);
                if (viewModelGetLoading != null) {
                    viewModelGetLoadingGetValue = viewModelGetLoading.getValue();
                }
                // Example: loading true gives notLoadingUnboxed false; a null value unboxes to
                // false, so the screen counts as not loading.
                loading = ViewDataBinding.safeUnbox(viewModelGetLoadingGetValue);
                notLoading = !loading;
                notLoadingUnboxed = ViewDataBinding.safeUnbox(notLoading);
            }
        }
        // Runs only when there is no conflict. It rereads loading so the add button sees the
        // current value even when only bit 0x4 changed and the 0xe0 branch was skipped. If the
        // LiveData is null it falls back to the earlier value, which safeUnbox turns into false
        // when that is null too.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelGetLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(5, viewModelGetLoading);
            loading = ViewDataBinding.safeUnbox(viewModelGetLoading != null ? viewModelGetLoading.getValue() : viewModelGetLoadingGetValue);
            notLoading = !loading;
        }

        boolean addButtonEnabled = false;

        if ((dirtyFlags & 0xe4L) != 0) {
            // Example: no conflict and not loading gives true, no conflict while loading gives
            // false, and a conflict gives false whatever the loading value.
            addButtonEnabled = noAvailabilityConflict ? notLoading : false;
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            this.addButton.setEnabled(addButtonEnabled);
        }
        // Only a full refresh attaches listeners. addButton runs createEvent (id 5), saveButton
        // notifyEventCreated (4), titleEdit the date picker (1), subtitleEdit the end time picker
        // (3) and notesEdit the start time picker (2).
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setOneClickListener(this.addButton, this.editClickListener);
            ViewBindingAdapter.setOneClickListener(this.saveButton, this.deleteClickListener);
            ViewBindingAdapter.setOneClickListener(this.titleEdit, this.saveClickListener);
            ViewBindingAdapter.setOneClickListener(this.subtitleEdit, this.cancelClickListener);
            ViewBindingAdapter.setOneClickListener(this.notesEdit, this.shareClickListener);
            // The three TextWatcher callbacks are null and only the inverse listener is passed, so
            // each text change calls inputWatcher.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, inputWatcher);
        }
        // Each of these views is shown or enabled only when not loading, except progressIndicator,
        // which follows loading directly.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapter.setVisibleOrInvisible(this.saveButton, notLoadingUnboxed);
            this.titleLayout.setEnabled((notLoadingUnboxed));
            this.subtitleLayout.setEnabled((notLoadingUnboxed));
            this.notesLayout.setEnabled((notLoadingUnboxed));
            this.extraLayout.setEnabled((notLoadingUnboxed));
            ViewBindingAdapter.setVisibleOrInvisible(this.progressIndicator, loading);
            ViewBindingAdapter.setVisibleOrInvisible(this.yearLabel, notLoadingUnboxed);
            ViewBindingAdapter.setVisibleOrInvisible(this.subtitleLabel, notLoadingUnboxed);
            ViewBindingAdapter.setVisibleOrInvisible(this.priceLabel, notLoadingUnboxed);
        }
        // Each text view is set only when its own field bit, the view model bit or the
        // full-refresh bit is dirty. A null view model or LiveData passes null text.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, viewModelGetDateTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleEdit, viewModelGetEndTimeTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.notesEdit, viewModelGetStartTimeTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, viewModelGetEventNameGetValue);
        }
        // authorLabel is visible exactly when there is an availability conflict. Its mask leaves
        // out the loading bit 0x20 because loading does not affect this view.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setVisibleOrInvisible(this.authorLabel, availabilityConflict);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Unpacks the mapped view array: slot 3 becomes titleInput here, and the other cast slots go
     * to the superclass. 6 is the number of local fields onFieldChange handles.
     */
    private BookDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.view.View) bindings[19]
            , (com.alamkanak.weekview.WeekView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            );
        // Clears the tags on the mapped views; setRootTag then marks the root with this binding.
        this.addButton.setTag(null);
        this.saveButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleEdit.setTag(null);
        this.subtitleEdit.setTag(null);
        this.notesEdit.setTag(null);
        this.titleLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        this.notesLayout.setTag(null);
        this.extraLayout.setTag(null);
        this.titleInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.titleInput.setTag(null);
        this.progressIndicator.setTag(null);
        this.yearLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.authorLabel.setTag(null);
        this.priceLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.cancelClickListener = new ClickHandler(this, 3);
        this.saveClickListener = new ClickHandler(this, 1);
        this.deleteClickListener = new ClickHandler(this, 4);
        this.shareClickListener = new ClickHandler(this, 2);
        this.editClickListener = new ClickHandler(this, 5);
        // Schedules the first full binding pass with bit 0x80.
        invalidateAll();
    }
}
