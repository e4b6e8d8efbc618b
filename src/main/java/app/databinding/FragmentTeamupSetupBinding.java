/*
 * Binds the team-up setup screen: its header and footer includes plus the calendar and API key
 * inputs, each input kept in step with the view model in both directions. The view model's
 * calendar, API key and loading LiveData flow into the views through executeBindings. Text
 * watchers, installed on the first pass, write each edit back through pushInput. Setters and
 * onFieldChange only set bits in mDirtyFlags and request a rebind, and executeBindings consumes
 * those bits. The static inflate and bind methods create the binding from the
 * fragment_teamup_setup layout.
 */
package app.databinding;

// The binding of fragment_teamup_setup, with the members TeamUpSetupFragment uses and the views the layout
// gives ids. The mapper builds it directly (no separate impl): header and footer includes, the two inputs
// bound both ways to the view model.

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.teamup.TeamUpSetupViewModel;

public class FragmentTeamupSetupBinding extends ViewDataBinding implements ClickHandler.Listener {

    @NonNull
    public final TextInputLayout calendarInputLayout;

    @NonNull
    public final TextInputEditText calendarInput;

    @NonNull
    public final TextInputLayout apiKeyInputLayout;

    @NonNull
    public final TextInputEditText apiKeyInput;

    @NonNull
    public final SetupHeaderBinding2 headerBinding;

    @NonNull
    public final SetupFooterBinding footerBinding;

    /**
     * Set only through setViewModel, which also marks the rebind. The watchers, the click handler
     * and executeBindings all read it.
     */
    @Bindable
    protected TeamUpSetupViewModel mViewModel;

    /**
     * Seven slots: the root at 0, the header and footer includes at 1 and 2, and the four input
     * views at 3 to 6, mapped by id below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{1, 2},
            new int[]{R.layout.setup_header_new, R.layout.setup_footer_new});
        sViewsWithIds.put(R.id.calendar_input_layout, 3);
        sViewsWithIds.put(R.id.calendar_input, 4);
        sViewsWithIds.put(R.id.api_key_input_layout, 5);
        sViewsWithIds.put(R.id.api_key_input, 6);
    }

    /**
     * Source ids 1 and 2 select the docs branch and the next branch of onClick.
     */
    private final View.OnClickListener docsListener = new ClickHandler(this, 1);
    private final View.OnClickListener nextListener = new ClickHandler(this, 2);
    /**
     * Each watcher fires on every text change in its input and copies the text into the matching
     * LiveData.
     */
    private final InverseBindingListener calendarWatcher = () -> pushInput(true);
    private final InverseBindingListener apiKeyWatcher = () -> pushInput(false);
    private long mDirtyFlags = -1L; // 0x1 calendar, 0x2 api key, 0x4 loading, 0x8 viewModel, 0x10 one-time bindings

    public FragmentTeamupSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTeamupSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots: 0 for the calendar, 1 for the API key and 2 for loading.
        // These slot numbers are also the bit positions that onFieldChange shifts by.
        super(bindingComponent, root, 3);
        this.headerBinding = (SetupHeaderBinding2) bindings[1];
        this.footerBinding = (SetupFooterBinding) bindings[2];
        this.calendarInputLayout = (TextInputLayout) bindings[3];
        this.calendarInput = (TextInputEditText) bindings[4];
        this.apiKeyInputLayout = (TextInputLayout) bindings[5];
        this.apiKeyInput = (TextInputEditText) bindings[6];
        setContainedBinding(headerBinding);
        setContainedBinding(footerBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the one-time bit 0x10. Every mask in executeBindings
        // contains 0x10, so the first pass runs all blocks.
        invalidateAll();
    }

    // writes the typed text back into viewModel.teamUpCalendar / teamUpApiKey
    private void pushInput(boolean calendar) {
        TeamUpSetupViewModel viewModel = mViewModel;
        // Edits made before a view model is set are dropped.
        if (viewModel == null) return;
        MutableLiveData<String> target = calendar ? viewModel.getTeamUpCalendar() : viewModel.getTeamUpApiKey();
        // Setting the LiveData triggers onFieldChange and a rebind that calls setText with the
        // same string. setText leaves the field alone when its text already matches, so the echo
        // does not loop.
        target.setValue(TextViewBindingAdapter.getTextString(calendar ? calendarInput : apiKeyInput));
    }

    public void setViewModel(@Nullable TeamUpSetupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three value masks, so a new view model re-reads and re-registers every
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 66 is taken, as the view model; any other id returns false.
        if (66 != variableId) return false;
        setViewModel((TeamUpSetupViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending bits, which is harmless because 0x10 alone makes every block
            // run.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in either include counts too.
        return headerBinding.hasPendingBindings() || footerBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of the three registered slots are taken, and the
        // slot number doubles as the bit. For example, local field 2 gives 1L << 2 = 0x4, the
        // loading bit inside the 0x1c mask.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TeamUpSetupViewModel viewModel = mViewModel;
        // Clicks are ignored until a view model is set. Id 1 opens the docs, and any other id
        // counts as next.
        if (viewModel == null) return;
        if (sourceId == 1) {
            viewModel.openTeamUpDocs();
        } else {
            viewModel.onNextClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that land mid-pass
            // keep their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamUpSetupViewModel viewModel = mViewModel;
        String calendar = null;
        String apiKey = null;
        Boolean loading = null;
        // 0x19 is 0x1 | 0x8 | 0x10: a new calendar value, a new view model, or the first pass.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getTeamUpCalendar() : null;
            // Moves the observer for slot 0 onto the current LiveData, or drops it when there is
            // no view model.
            updateLiveDataRegistration(0, data);
            calendar = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<String> data = viewModel != null ? viewModel.getTeamUpApiKey() : null;
            updateLiveDataRegistration(1, data);
            apiKey = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Boolean> data = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(2, data);
            loading = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watchers are attached once. Only the inverse listener argument is used; the
            // before, on and after text callbacks are null.
            TextViewBindingAdapter.setTextWatcher(calendarInput, null, null, null, calendarWatcher);
            TextViewBindingAdapter.setTextWatcher(apiKeyInput, null, null, null, apiKeyWatcher);
            footerBinding.setThirdButtonVisible(Boolean.FALSE);
            footerBinding.setSecondButtonVisible(Boolean.TRUE);
            footerBinding.setSecondButtonClickListener(nextListener);
            footerBinding.setFirstButtonClickListener(docsListener);
            headerBinding.setText("TeamUp");
            headerBinding.setSubtitle("Enter the TeamUp calendar key and API key.");
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(calendarInput, calendar);
            // The next button depends only on the calendar value: null or "" disables it and any
            // other text enables it, while the API key has no effect on it.
            footerBinding.setSecondButtonEnabled(calendar != null && !calendar.isEmpty());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(apiKeyInput, apiKey);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // loading is null when there is no view model or no value yet, and is passed on
            // unchanged.
            headerBinding.setBusy(loading);
        }
        // The includes run after their variables are set, so they show this pass's values.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }

    @Nullable
    public TeamUpSetupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTeamupSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the deprecated overload lets a caller pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeamupSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_teamup_setup and returns the binding the library
        // creates for it.
        return ViewDataBinding.<FragmentTeamupSetupBinding>inflateInternal(inflater,
            R.layout.fragment_teamup_setup, root, attachToRoot, component);
    }

    public static FragmentTeamupSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeamupSetupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that is already inflated; the cast expects that view to
        // carry this binding class.
        return (FragmentTeamupSetupBinding) ViewDataBinding.bind(component, view,
            R.layout.fragment_teamup_setup);
    }
}
