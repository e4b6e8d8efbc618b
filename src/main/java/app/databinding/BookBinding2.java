/*
 * Binds a BookViewModel to the book screen's views through a bit mask of dirty flags. Setters and
 * LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings then takes the
 * mask, re-reads only the LiveData whose bits are set, and pushes their values into text fields,
 * enabled states, visibility and click listeners. The event-name field also writes edits back
 * through textCallback, and five ClickHandler listeners route taps to onClick, which calls the
 * matching view-model method. Until a view model is set, bound texts are null, flags are false and
 * taps do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.book.BookViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

/**
 * Implements ClickHandler.Listener so the five ClickHandler objects built in the constructor can
 * call back into onClick with their own ids.
 */
public class BookBinding2 extends BookBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots 17–24 in the
        // 25-entry bindings array, so mapBindings finds them by view id instead of by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.associationLabel, 17);
        sViewsWithIds.put(R.id.eventDetailLabel, 18);
        sViewsWithIds.put(R.id.eventWeekView, 19);
        sViewsWithIds.put(R.id.eventContextLayout, 20);
        sViewsWithIds.put(R.id.eventSearchLayout, 21);
        sViewsWithIds.put(R.id.eventName, 22);
        sViewsWithIds.put(R.id.eventSearchCard, 23);
        sViewsWithIds.put(R.id.toolBarLabel, 24);
    }
    /**
     * Kept here rather than in the base class; slot 4 of the bindings array and the only two-way
     * bound field, fed from getEventName and writing back through textCallback.
     */
    @NonNull
    private final TextInputEditText textInput;
    /**
     * Built once in the constructor and attached on the first full rebind; each one carries the id
     * that onClick switches on.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    // Two-way binding: writes the typed text back into viewModel.eventName
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change through the watcher attached in executeBindings; if the
            // view model or its eventName LiveData is null, the typed text is simply not stored.
            String eventName = TextViewBindingAdapter.getTextString(BookBinding2.this.textInput);
            BookViewModel viewModel = BookBinding2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmEventName = viewModel.getEventName();
                if (vmEventName != null) {
                    // Setting the value makes the LiveData registered as local field 3 emit, which
                    // marks bit 0x8 and later rebinds textInput from the same value.
                    vmEventName.setValue(eventName);
                }
            }
        }
    };

    /**
     * Bits 0x1–0x20 mark the six observed LiveData (local fields 0–5), 0x40 a new view model and
     * 0x80 a full invalidation; 0x100 and 0x200 are only ever set on the local copy inside
     * executeBindings. Starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x80.
     */
    private long mDirtyFlags = -1L;
    public BookBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 25 slots, using binding tags and sViewsWithIds
        // to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BookBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields and matches the ids 0–5 handled in
        // onFieldChange; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 6
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[13]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[3]
            , (Guideline) bindings[17]
            , null
            , null
            , null
            , null
            , (LinearProgressIndicator) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            , (MaterialCardView) bindings[23]
            , (View) bindings[21]
            , (WeekView) bindings[20]
            , (MaterialCardView) bindings[19]
            );
        // Clears the binding tags that mapBindings used to locate these views once they are held
        // in fields.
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
        this.textInput = (TextInputEditText) bindings[4];
        this.textInput.setTag(null);
        this.progressIndicator.setTag(null);
        this.subtitleLabel.setTag(null);
        this.authorLabel.setTag(null);
        this.publishedLabel.setTag(null);
        this.pagesLabel.setTag(null);
        this.ratingLabel.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // The ids 1–5 given here, not the field names, decide which view-model method a view
        // triggers through onClick.
        mCallback5 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 3);
        mCallback11 = new ClickHandler(this, 4);
        mCallback6 = new ClickHandler(this, 1);
        mCallback12 = new ClickHandler(this, 5);
        // Called last, after the callbacks exist, because the first rebind (bit 0x80) attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of OR-ing into it; every mask tested in executeBindings
        // includes 0x80, so the next pass rebinds every view and attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every LiveData mask, so a new view model makes the next pass
            // re-read and re-register all six LiveData, replacing the observers on the previous
            // view model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        // 66 is the property id reported to listeners observing this binding.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId emits; each case sets that field's
        // bit, and an id outside 0–5 returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHintText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeEnabledState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(MutableLiveData<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData<Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(MutableLiveData<String> HintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(MutableLiveData<String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(LiveData<Boolean> EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a change arriving while views are
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel viewModel = mViewModel;
        String vmSubtitleTextGetValue;
        String vmTitleTextGetValue;
        String vmEventNameGetValue;
        String vmSearchTextGetValue;
        LiveData<Boolean> vmEnabledState;
        Boolean vmEnabledStateGetValue;
        boolean vmLoadingStateValue;
        boolean notVmLoadingState;
        boolean notVmEnabledStateUnboxed;
        boolean notVmEnabledState;
        boolean vmEnabledStateValue;

        // 0xff covers every bit set from outside; if none is set, all values keep their null or
        // false defaults.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each block runs for its own bit, a new view model or a full invalidation: 0xc1 is
            // 0x80 | 0x40 | 0x1, so a change in getDateText alone rebinds titleEdit and nothing
            // else.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> vmTitleText;
                if (viewModel != null) {
                    vmTitleText = viewModel.getDateText();
                } else {
                    vmTitleText = null;
                }
                // Observes this LiveData as local field 0 so its next change calls
                // onFieldChange(0, …); passing null removes the registration.
                updateLiveDataRegistration(0, vmTitleText);
                if (vmTitleText != null) {
                    vmTitleTextGetValue = vmTitleText.getValue();
                } else {
                    vmTitleTextGetValue = null;
                }
            } else {
                vmTitleTextGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> vmSubtitleText;
                if (viewModel != null) {
                    // subtitleEdit is filled from getEndTimeText, observed as field 1 with bit
                    // 0x2.
                    vmSubtitleText = viewModel.getEndTimeText();
                } else {
                    vmSubtitleText = null;
                }
                updateLiveDataRegistration(1, vmSubtitleText);
                if (vmSubtitleText != null) {
                    vmSubtitleTextGetValue = vmSubtitleText.getValue();
                } else {
                    vmSubtitleTextGetValue = null;
                }
            } else {
                vmSubtitleTextGetValue = null;
            }
            // 0xe4 includes the loading bit 0x20, so this block also reruns when getLoading
            // changes, because addButton's enabled state depends on both values.
            long loadingDirtyFlags = dirtyFlags & 0xe4L;
            if (loadingDirtyFlags != 0) {
                LiveData<Boolean> vmLoadingState;
                if (viewModel != null) {
                    // Observed as field 2; safeUnbox turns a null value into false.
                    vmLoadingState = viewModel.getAvailabilityConflict();
                } else {
                    vmLoadingState = null;
                }
                updateLiveDataRegistration(2, vmLoadingState);
                vmLoadingStateValue = ViewDataBinding.safeUnbox(vmLoadingState != null ? vmLoadingState.getValue() : null);
                notVmLoadingState = !vmLoadingStateValue;
                if (loadingDirtyFlags != 0) {
                    // mark whether the enabled state has to be re-read below
                    if (!vmLoadingStateValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                vmLoadingStateValue = false;
                notVmLoadingState = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> vmEventName;
                if (viewModel != null) {
                    // Observed as field 3 and written into textInput; textCallback feeds the same
                    // LiveData.
                    vmEventName = viewModel.getEventName();
                } else {
                    vmEventName = null;
                }
                updateLiveDataRegistration(3, vmEventName);
                if (vmEventName != null) {
                    vmEventNameGetValue = vmEventName.getValue();
                } else {
                    vmEventNameGetValue = null;
                }
            } else {
                vmEventNameGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> vmSearchText;
                if (viewModel != null) {
                    // notesEdit is filled from getStartTimeText, observed as field 4 with bit
                    // 0x10.
                    vmSearchText = viewModel.getStartTimeText();
                } else {
                    vmSearchText = null;
                }
                updateLiveDataRegistration(4, vmSearchText);
                if (vmSearchText != null) {
                    vmSearchTextGetValue = vmSearchText.getValue();
                } else {
                    vmSearchTextGetValue = null;
                }
            } else {
                vmSearchTextGetValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // Observed as field 5; drives the save button, progress indicator, input
                    // layouts and labels.
                    vmEnabledState = viewModel.getLoading();
                } else {
                    vmEnabledState = null;
                }
                updateLiveDataRegistration(5, vmEnabledState);
                if (vmEnabledState != null) {
                    vmEnabledStateGetValue = vmEnabledState.getValue();
                } else {
                    vmEnabledStateGetValue = null;
                }
                vmEnabledStateValue = ViewDataBinding.safeUnbox(vmEnabledStateGetValue);
                notVmEnabledState = !vmEnabledStateValue;
                notVmEnabledStateUnboxed = ViewDataBinding.safeUnbox(notVmEnabledState);
            } else {
                vmEnabledState = null;
                vmEnabledStateGetValue = null;
                notVmEnabledStateUnboxed = false;
                vmEnabledStateValue = false;
                notVmEnabledState = false;
            }
        } else {
            vmSubtitleTextGetValue = null;
            vmTitleTextGetValue = null;
            vmEventNameGetValue = null;
            vmSearchTextGetValue = null;
            vmEnabledState = null;
            vmEnabledStateGetValue = null;
            vmLoadingStateValue = false;
            notVmLoadingState = false;
            notVmEnabledStateUnboxed = false;
            vmEnabledStateValue = false;
            notVmEnabledState = false;
        }
        // Set only when getAvailabilityConflict is false. If bit 0x20 was clear, the block above
        // left notVmEnabledState false, so getLoading is read again here; e.g. mask 0x4 with
        // conflict false and loading false ends with notVmEnabledState true.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                vmEnabledState = viewModel.getLoading();
            }
            updateLiveDataRegistration(5, vmEnabledState);
            vmEnabledStateValue = ViewDataBinding.safeUnbox(vmEnabledState != null ? vmEnabledState.getValue() : vmEnabledStateGetValue);
            notVmEnabledState = !vmEnabledStateValue;
        }
        long loadingDirtyFlags = dirtyFlags & 0xe4L;
        // Enabled only when both the conflict value and the loading value are false: conflict true
        // gives false at once, while conflict false hands on !loading.
        boolean addButtonEnabled = loadingDirtyFlags != 0 ? (!notVmLoadingState ? false : notVmEnabledState) : false;
        if (loadingDirtyFlags != 0) {
            this.addButton.setEnabled(addButtonEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full invalidation, so listeners and the text watcher are attached
            // once. Through onClick, addButton calls createEvent, saveButton notifyEventCreated,
            // titleEdit showDatePicker, subtitleEdit showEndTimePicker and notesEdit
            // showStartTimePicker.
            ViewBindingAdapter.setOneClickListener(this.addButton, mCallback12);
            ViewBindingAdapter.setOneClickListener(this.saveButton, mCallback11);
            ViewBindingAdapter.setOneClickListener(this.titleEdit, mCallback6);
            ViewBindingAdapter.setOneClickListener(this.subtitleEdit, mCallback8);
            ViewBindingAdapter.setOneClickListener(this.notesEdit, mCallback5);
            // Only the after-change slot is filled, with textCallback, which writes each edit into
            // getEventName.
            TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textCallback);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // These views take the negation of getLoading while the progress indicator takes the
            // value itself; with loading true, the save button, labels and four input layouts get
            // false and the indicator gets true.
            ViewBindingAdapter.setVisibleOrInvisible(this.saveButton, notVmEnabledStateUnboxed);
            this.titleLayout.setEnabled(notVmEnabledStateUnboxed);
            this.subtitleLayout.setEnabled(notVmEnabledStateUnboxed);
            this.notesLayout.setEnabled(notVmEnabledStateUnboxed);
            this.extraLayout.setEnabled(notVmEnabledStateUnboxed);
            ViewBindingAdapter.setVisibleOrInvisible(this.progressIndicator, vmEnabledStateValue);
            ViewBindingAdapter.setVisibleOrInvisible(this.subtitleLabel, notVmEnabledStateUnboxed);
            ViewBindingAdapter.setVisibleOrInvisible(this.authorLabel, notVmEnabledStateUnboxed);
            ViewBindingAdapter.setVisibleOrInvisible(this.pagesLabel, notVmEnabledStateUnboxed);
            ViewBindingAdapter.setVisibleOrInvisible(this.ratingLabel, notVmEnabledStateUnboxed);
        }
        // Each text is written under the same mask that read its value, so a view whose bit is
        // clear keeps its current text even though the local was left null.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, vmTitleTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleEdit, vmSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.notesEdit, vmSearchTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.textInput, vmEventNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Takes the conflict value directly under 0xc4, which leaves out the loading bit that
            // the addButton block also reacts to.
            ViewBindingAdapter.setVisibleOrInvisible(this.publishedLabel, vmLoadingStateValue);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The view model is read once; with none set, the tap is ignored. sourceId is the id each
        // ClickHandler was built with in the constructor.
        BookViewModel viewModel = mViewModel;
            switch(sourceId) {
                case 4: {
                    if (viewModel != null) {
                        viewModel.notifyEventCreated();
                    }
                    break;
                }
                case 1: {
                    if (viewModel != null) {
                        viewModel.showDatePicker();
                    }
                    break;
                }
                case 3: {
                    if (viewModel != null) {
                        viewModel.showEndTimePicker();
                    }
                    break;
                }
                case 2: {
                    if (viewModel != null) {
                        viewModel.showStartTimePicker();
                    }
                    break;
                }
                case 5: {
                    if (viewModel != null) {
                        viewModel.createEvent();
                    }
                    break;
                }
            }
    }
}
