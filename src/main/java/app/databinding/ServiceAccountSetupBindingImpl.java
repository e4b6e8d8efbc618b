/*
 * Binds a five-field credential form to GoogleServiceAccountSetupViewModel in both directions and
 * drives an included header and footer. Each input shows a view-model MutableLiveData, and each
 * edit is written back through an InverseBindingListener. LiveData changes arrive in
 * onFieldChange, which sets a dirty bit so executeBindings refreshes only what changed. The
 * footer's second button is enabled only when all five values are non-empty, and the header
 * reflects the loading state. Three ClickHandler listeners route clicks through onClick to
 * view-model calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class ServiceAccountSetupBindingImpl extends GoogleServiceAccountSetupBinding implements ClickHandler.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText firstInput;
    @NonNull
    private final TextInputEditText secondInput;
    @NonNull
    private final TextInputEditText thirdInput;
    @NonNull
    private final TextInputEditText fourthInput;
    @NonNull
    private final TextInputEditText fifthInput;
    /**
     * Built once in the constructor with ids 1, 2 and 3; onClick uses that id to choose the
     * view-model method.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener tertiaryClickListener;
    /**
     * Inverse listeners, one per input. Each copies the edited text into the matching view-model
     * LiveData and does nothing when the view model or that LiveData is null.
     */
    private InverseBindingListener firstInputListener;
    private InverseBindingListener secondInputListener;
    private InverseBindingListener thirdInputListener;
    private InverseBindingListener fourthInputListener;
    private InverseBindingListener fifthInputListener;
    /**
     * Bit map: 0x1 project id, 0x2 header, 0x4 impersonation account, 0x8 private key, 0x10 client
     * id, 0x20 service account email, 0x40 footer, 0x80 loading, 0x100 view model, 0x200 full
     * refresh. Bits from 0x400 up are set only inside executeBindings, to record which way each
     * non-empty test went.
     */
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // For example, the client id is registered at slot 4, and case 4 sets bit 0x10.
        switch (localFieldId){
            case 0:
                return this.onChangeSecondInputValue((MutableLiveData<String>)object, fieldId);
            case 1:
                return this.onChangeHeaderBinding((SetupHeaderBinding2)object, fieldId);
            case 2:
                return this.onChangeFifthInputValue((MutableLiveData<String>)object, fieldId);
            case 3:
                return this.onChangeThirdInputValue((MutableLiveData<String>)object, fieldId);
            case 4:
                return this.onChangeFirstInputValue((MutableLiveData<String>)object, fieldId);
            case 5:
                return this.onChangeFourthInputValue((MutableLiveData<String>)object, fieldId);
            case 6:
                return this.onChangeFooterBinding((SetupFooterBinding)object, fieldId);
            case 7:
                return this.onChangeEnabledState((LiveData<Boolean>)object, fieldId);
            default:
                return false;
        }
    }

    public ServiceAccountSetupBindingImpl(@Nullable final DataBindingComponent eComponent, @NonNull final View eRoot){
        // Twenty slots: 0 root, 1 submit button, 2 to 6 the five edit fields, 7 and 8 the included
        // header and footer, and 9 to 19 views found through sViewsWithIds.
        this(eComponent, eRoot, ViewDataBinding.mapBindings(eComponent, eRoot, 20, ServiceAccountSetupBindingImpl.sIncludes, ServiceAccountSetupBindingImpl.sViewsWithIds));
    }

    private ServiceAccountSetupBindingImpl(@Nullable final DataBindingComponent eComponent, @NonNull final View eRoot, @NonNull final Object[] eBindings){
        // Eight observable slots, matching cases 0 to 7 in onFieldChange.
        super(eComponent, eRoot, 8, (Button)eBindings[1], (TextInputLayout)eBindings[11], (SetupFooterBinding)eBindings[8], (SetupHeaderBinding2)eBindings[7], (TextInputLayout)eBindings[19], (TextInputLayout)eBindings[15], (TextInputLayout)eBindings[13], (ScrollView)eBindings[9], (TextInputLayout)eBindings[17], (TextView)eBindings[10], (TextView)eBindings[18], (TextView)eBindings[12], (TextView)eBindings[14], (TextView)eBindings[16]);
        this.firstInputListener = new InverseBindingListener(){
            @Override
            public void onChange(){
                final String value = TextViewBindingAdapter.getTextString(ServiceAccountSetupBindingImpl.this.firstInput);
                final GoogleServiceAccountSetupViewModel viewModel = ServiceAccountSetupBindingImpl.this.viewModel;
                if(viewModel != null){
                    final MutableLiveData<String> liveData = viewModel.getClientId();
                    if(liveData != null){
                        liveData.setValue(value);
                    }
                }
            }
        };
        this.secondInputListener = new InverseBindingListener(){
            @Override
            public void onChange(){
                final String value = TextViewBindingAdapter.getTextString(ServiceAccountSetupBindingImpl.this.secondInput);
                final GoogleServiceAccountSetupViewModel viewModel = ServiceAccountSetupBindingImpl.this.viewModel;
                if(viewModel != null){
                    final MutableLiveData<String> liveData = viewModel.getProjectId();
                    if(liveData != null){
                        liveData.setValue(value);
                    }
                }
            }
        };
        this.thirdInputListener = new InverseBindingListener(){
            @Override
            public void onChange(){
                final String value = TextViewBindingAdapter.getTextString(ServiceAccountSetupBindingImpl.this.thirdInput);
                final GoogleServiceAccountSetupViewModel viewModel = ServiceAccountSetupBindingImpl.this.viewModel;
                if(viewModel != null){
                    final MutableLiveData<String> liveData = viewModel.getPrivateKey();
                    if(liveData != null){
                        liveData.setValue(value);
                    }
                }
            }
        };
        this.fourthInputListener = new InverseBindingListener(){
            @Override
            public void onChange(){
                final String value = TextViewBindingAdapter.getTextString(ServiceAccountSetupBindingImpl.this.fourthInput);
                final GoogleServiceAccountSetupViewModel viewModel = ServiceAccountSetupBindingImpl.this.viewModel;
                if(viewModel != null){
                    final MutableLiveData<String> liveData = viewModel.getServiceAccountEmail();
                    if(liveData != null){
                        liveData.setValue(value);
                    }
                }
            }
        };
        this.fifthInputListener = new InverseBindingListener(){
            @Override
            public void onChange(){
                final String value = TextViewBindingAdapter.getTextString(ServiceAccountSetupBindingImpl.this.fifthInput);
                final GoogleServiceAccountSetupViewModel viewModel = ServiceAccountSetupBindingImpl.this.viewModel;
                if(viewModel != null){
                    final MutableLiveData<String> liveData = viewModel.getImpersonationAccount();
                    if(liveData != null){
                        liveData.setValue(value);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        // Links the included bindings to this one, so their rebinds run with this binding's own
        // pass.
        this.setContainedBinding(this.footerBinding);
        this.setContainedBinding(this.headerBinding);
        (this.rootLayout = (ConstraintLayout)eBindings[0]).setTag(null);
        (this.firstInput = (TextInputEditText)eBindings[2]).setTag(null);
        (this.secondInput = (TextInputEditText)eBindings[3]).setTag(null);
        (this.thirdInput = (TextInputEditText)eBindings[4]).setTag(null);
        (this.fourthInput = (TextInputEditText)eBindings[5]).setTag(null);
        (this.fifthInput = (TextInputEditText)eBindings[6]).setTag(null);
        this.setRootTag(eRoot);
        // The listeners are created before invalidateAll, so the first pass, which runs the 0x200
        // branch, attaches real listeners.
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.tertiaryClickListener = new ClickHandler(this, 3);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags;
        // Snapshot and clear in one locked step. Bits set while binding runs wait for the next
        // pass.
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GoogleServiceAccountSetupViewModel viewModel = this.viewModel;
        boolean secondButtonEnabled = false;
        Boolean busy;
        LiveData<String> secondLiveData;
        String secondValue;
        LiveData<String> fourthLiveData;
        LiveData<String> fifthLiveData;
        LiveData<String> thirdLiveData;
        String thirdValue;
        String firstValue;
        boolean firstFilled;
        String fifthValue;
        String fourthValue;
        // 0x3bd covers every LiveData bit plus the view-model and full-refresh bits. A change that
        // only touches the header (0x2) or footer (0x40) skips all these reads.
        if((0x3bdL & dirtyFlags) != 0L){
            if((dirtyFlags & 0x301L) != 0L){
                if(viewModel != null){
                    secondLiveData = viewModel.getProjectId();
                }
                else{
                    secondLiveData = null;
                }
                // Moves the observer for slot 0 to the current LiveData; a null value removes the
                // previous registration.
                this.updateLiveDataRegistration(0, secondLiveData);
                if(secondLiveData != null){
                    secondValue = secondLiveData.getValue();
                }
                else{
                    secondValue = null;
                }
            }
            else{
                secondLiveData = null;
                secondValue = null;
            }
            if((dirtyFlags & 0x304L) != 0L){
                if(viewModel != null){
                    fifthLiveData = viewModel.getImpersonationAccount();
                }
                else{
                    fifthLiveData = null;
                }
                this.updateLiveDataRegistration(2, fifthLiveData);
                if(fifthLiveData != null){
                    fifthValue = fifthLiveData.getValue();
                }
                else{
                    fifthValue = null;
                }
            }
            else{
                fifthLiveData = null;
                fifthValue = null;
            }
            if((dirtyFlags & 0x308L) != 0L){
                if(viewModel != null){
                    thirdLiveData = viewModel.getPrivateKey();
                }
                else{
                    thirdLiveData = null;
                }
                this.updateLiveDataRegistration(3, thirdLiveData);
                if(thirdLiveData != null){
                    thirdValue = thirdLiveData.getValue();
                }
                else{
                    thirdValue = null;
                }
            }
            else{
                thirdLiveData = null;
                thirdValue = null;
            }
            // 0x33d is any of the five input bits plus view model or full refresh. The client id
            // is read whenever any of these is set, because the enabled state depends on all five.
            if((dirtyFlags & 0x33dL) != 0L){
                LiveData<String> firstLiveData;
                if(viewModel != null){
                    firstLiveData = viewModel.getClientId();
                }
                else{
                    firstLiveData = null;
                }
                this.updateLiveDataRegistration(4, firstLiveData);
                if(firstLiveData != null){
                    firstValue = firstLiveData.getValue();
                }
                else{
                    firstValue = null;
                }
                // Null and "" both count as empty. For example, "abc" gives length 3, so
                // firstFilled is true and bit 0x800 is added.
                firstFilled = (firstValue != null ? firstValue.length() : 0) > 0;
                if(firstFilled){
                    dirtyFlags |= 0x800L;
                }
                else{
                    dirtyFlags |= 0x400L;
                }
            }
            else{
                firstValue = null;
                firstFilled = false;
            }
            if((dirtyFlags & 0x320L) != 0L){
                if(viewModel != null){
                    fourthLiveData = viewModel.getServiceAccountEmail();
                }
                else{
                    fourthLiveData = null;
                }
                this.updateLiveDataRegistration(5, fourthLiveData);
                if(fourthLiveData != null){
                    fourthValue = fourthLiveData.getValue();
                }
                else{
                    fourthValue = null;
                }
            }
            else{
                fourthLiveData = null;
                fourthValue = null;
            }
            if((dirtyFlags & 0x380L) != 0L){
                LiveData<Boolean> busyLiveData;
                if(viewModel != null){
                    busyLiveData = viewModel.getLoading();
                }
                else{
                    busyLiveData = null;
                }
                this.updateLiveDataRegistration(7, busyLiveData);
                if(busyLiveData != null){
                    busy = busyLiveData.getValue();
                }
                else{
                    busy = null;
                }
            }
            else{
                busy = null;
            }
        }
        else{
            busy = null;
            secondLiveData = null;
            secondValue = null;
            fourthLiveData = null;
            fifthLiveData = null;
            thirdLiveData = null;
            thirdValue = null;
            firstValue = null;
            firstFilled = false;
            fifthValue = null;
            fourthValue = null;
        }
        // Each flag below is only true when all earlier inputs are non-empty as well
        boolean secondFilled;
        // The project id is fetched again here because the first stage skips it unless 0x301
        // matched. For example, when only bit 0x10 is set, secondValue is still null at this
        // point, and bit 0x800 makes this block read it.
        if((dirtyFlags & 0x800L) != 0L){
            if(viewModel != null){
                secondLiveData = viewModel.getProjectId();
            }
            this.updateLiveDataRegistration(0, secondLiveData);
            if(secondLiveData != null){
                secondValue = secondLiveData.getValue();
            }
            secondFilled = (secondValue != null ? secondValue.length() : 0) > 0;
        }
        else{
            secondFilled = false;
        }
        // Forces the result false when the client id was empty, then records the outcome in 0x8000
        // or 0x4000 to decide whether the next stage reads the private key.
        if((dirtyFlags & 0x33dL) != 0L){
            if(!firstFilled){
                secondFilled = false;
            }
            if(secondFilled){
                dirtyFlags |= 0x8000L;
            }
            else{
                dirtyFlags |= 0x4000L;
            }
        }
        else{
            secondFilled = false;
        }
        boolean thirdFilled;
        // Reached only when both earlier fields are non-empty; otherwise the private key is not
        // read for the enabled test.
        if((dirtyFlags & 0x8000L) != 0L){
            if(viewModel != null){
                thirdLiveData = viewModel.getPrivateKey();
            }
            this.updateLiveDataRegistration(3, thirdLiveData);
            if(thirdLiveData != null){
                thirdValue = thirdLiveData.getValue();
            }
            thirdFilled = (thirdValue != null ? thirdValue.length() : 0) > 0;
        }
        else{
            thirdFilled = false;
        }
        if((dirtyFlags & 0x33dL) != 0L){
            if(!secondFilled){
                thirdFilled = false;
            }
            if(thirdFilled){
                dirtyFlags |= 0x2000L;
            }
            else{
                dirtyFlags |= 0x1000L;
            }
        }
        else{
            thirdFilled = false;
        }
        boolean fourthFilled;
        // Same step for the service account email, gated on bit 0x2000 from the previous stage.
        if((dirtyFlags & 0x2000L) != 0L){
            if(viewModel != null){
                fourthLiveData = viewModel.getServiceAccountEmail();
            }
            this.updateLiveDataRegistration(5, fourthLiveData);
            if(fourthLiveData != null){
                fourthValue = fourthLiveData.getValue();
            }
            fourthFilled = (fourthValue != null ? fourthValue.length() : 0) > 0;
        }
        else{
            fourthFilled = false;
        }
        if((dirtyFlags & 0x33dL) != 0L){
            if(!thirdFilled){
                fourthFilled = false;
            }
            if(fourthFilled){
                dirtyFlags |= 0x20000L;
            }
            else{
                dirtyFlags |= 0x10000L;
            }
        }
        else{
            fourthFilled = false;
        }
        boolean fifthFilled;
        // Last stage: the impersonation account is read only when the first four fields were all
        // non-empty.
        if((dirtyFlags & 0x20000L) != 0L){
            if(viewModel != null){
                fifthLiveData = viewModel.getImpersonationAccount();
            }
            this.updateLiveDataRegistration(2, fifthLiveData);
            if(fifthLiveData != null){
                fifthValue = fifthLiveData.getValue();
            }
            fifthFilled = (fifthValue != null ? fifthValue.length() : 0) > 0;
        }
        else{
            fifthFilled = false;
        }
        final long inputsDirty = dirtyFlags & 0x33dL;
        // For example, if all five values are non-empty, fourthFilled and fifthFilled are true and
        // the button is enabled. If any value is null or "", the chain stops and the result stays
        // false.
        if(inputsDirty != 0L && fourthFilled){
            secondButtonEnabled = fifthFilled;
        }
        // Runs only on a full refresh. It attaches click listeners, hides the footer's third
        // button, sets the header texts from string resources and installs the text watchers.
        if((0x200L & dirtyFlags) != 0L){
            ViewBindingAdapter.setOneClickListener(this.submitButton, this.primaryClickListener);
            this.footerBinding.setSecondButtonClickListener(this.secondaryClickListener);
            this.footerBinding.setThirdButtonVisible(Boolean.FALSE);
            this.footerBinding.setFirstButtonClickListener(this.tertiaryClickListener);
            this.headerBinding.setText(this.getRoot().getResources().getString(2131886417));
            this.headerBinding.setSubtitle(this.getRoot().getResources().getString(2131886418));
            // Only the after-change callback is supplied, so each edit calls the matching inverse
            // listener, which writes the text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdInputListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthInputListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, this.fifthInputListener);
        }
        // The footer is updated only when an input, the view model or a full refresh was dirty;
        // otherwise its last enabled state stays.
        if(inputsDirty != 0L){
            this.footerBinding.setSecondButtonEnabled(secondButtonEnabled);
        }
        if((dirtyFlags & 0x380L) != 0L){
            // Null is passed through when there is no view model or the loading LiveData is null.
            this.headerBinding.setBusy(busy);
        }
        // The text is pushed only for its own bit, the view model or a full refresh, even though
        // firstValue is also computed for the other input bits.
        if((0x310L & dirtyFlags) != 0L){
            TextViewBindingAdapter.setText(this.firstInput, firstValue);
        }
        if((dirtyFlags & 0x301L) != 0L){
            TextViewBindingAdapter.setText(this.secondInput, secondValue);
        }
        if((dirtyFlags & 0x308L) != 0L){
            TextViewBindingAdapter.setText(this.thirdInput, thirdValue);
        }
        if((dirtyFlags & 0x320L) != 0L){
            TextViewBindingAdapter.setText(this.fourthInput, fourthValue);
        }
        if((dirtyFlags & 0x304L) != 0L){
            TextViewBindingAdapter.setText(this.fifthInput, fifthValue);
        }
        // Runs the included bindings' pending work after the setters above have queued their
        // changes.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Overwriting is enough because 0x200 is in every mask. The header and footer are
            // invalidated as well, so they redraw too.
            this.mDirtyFlags = 512L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            if(this.mDirtyFlags != 0L){
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        return this.headerBinding.hasPendingBindings() || this.footerBinding.hasPendingBindings();
    }

    static{
        (sIncludes = new ViewDataBinding.IncludedLayouts(20)).setIncludes(0, new String[] { "setup_header_new", "setup_footer_new" }, new int[] { 7, 8 }, new int[] { 2131558595, 2131558594 });
        // sIncludes (above) places the two included layouts inside root slot 0 at slots 7 and 8.
        // This table maps view ids to slots 9 to 19, which feed the remaining constructor
        // arguments.
        sViewsWithIds = new SparseIntArray();
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362440, 9);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362627, 10);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131361996, 11);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362668, 12);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362393, 13);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362669, 14);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362392, 15);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362687, 16);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362602, 17);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362654, 18);
        ServiceAccountSetupBindingImpl.sViewsWithIds.put(2131362191, 19);
    }

    @Override
    public void setViewModel(@Nullable final GoogleServiceAccountSetupViewModel viewModel){
        this.viewModel = viewModel;
        synchronized(this){
            // 0x100 is in every LiveData mask, so the next pass re-reads and re-registers all six
            // LiveData from the new view model.
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * LiveData changes arrive with field id 0. Any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeEnabledState(final LiveData<Boolean> liveData, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstInputValue(final MutableLiveData<String> mutableLiveData, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x40 for a footer change, following the same id-0 rule as the LiveData handlers.
     */
    private boolean onChangeFooterBinding(final SetupFooterBinding setupFooterBinding, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFourthInputValue(final MutableLiveData<String> mutableLiveData, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeaderBinding(final SetupHeaderBinding2 setupHeaderBinding2, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondInputValue(final MutableLiveData<String> mutableLiveData, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdInputValue(final MutableLiveData<String> mutableLiveData, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFifthInputValue(final MutableLiveData<String> mutableLiveData, final int fieldId){
        if(fieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id is accepted. Any other id returns false and nothing is stored.
        if (66 != variableId) return false;
        setViewModel((GoogleServiceAccountSetupViewModel) variable);
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner){
        // Passes the same owner to the header and footer, so their LiveData observation follows
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(final int id, final View view){
        // Ids come from the constructor: 1 is the submit button (refreshCredentials), 2 the
        // footer's second button (saveCredentials), 3 the footer's first button (openDocs). A null
        // view model makes every click do nothing.
        switch(id){
            default:
                break;
            case 3:
                final GoogleServiceAccountSetupViewModel viewModel = this.viewModel;
                if(viewModel != null){
                    viewModel.openDocs();
                    break;
                }
                break;
            case 2:
                final GoogleServiceAccountSetupViewModel viewModel2 = this.viewModel;
                if(viewModel2 != null){
                    viewModel2.saveCredentials();
                    break;
                }
                break;
            case 1:
                final GoogleServiceAccountSetupViewModel viewModel3 = this.viewModel;
                if(viewModel3 != null){
                    viewModel3.refreshCredentials();
                    break;
                }
                break;
        }
    }
}
