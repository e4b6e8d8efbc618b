/*
 * Binds the team-up room screen: a header and footer pulled in as included bindings, a title text
 * and a recycler view. The view model supplies the selected room id and a loading flag as
 * LiveData. Setting the view model, or a change in either LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads the flags once, re-registers the LiveData it needs
 * and pushes the values into actionBar and roomList. The two button clicks come back through
 * onClick and are forwarded to the view model.
 */
package app.databinding;

// The impl of fragment_teamup_room that the mapper names, over TeamUpRoomBinding: header, title text,
// room list, footer, bound as GoogleRoomBindingImpl binds its layout.

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.teamup.TeamUpRoomViewModel;

public class FragmentTeamupRoomBinding extends TeamUpRoomBinding implements ClickHandler.Listener {

    /**
     * Size 5 matches the bindings array: slot 0 is the root, 1 and 2 are the header and footer
     * includes, and 3 and 4 are the title text and recycler view mapped by id below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"setup_header_new", "setup_footer_new"}, new int[]{1, 2},
                new int[]{R.layout.setup_header_new, R.layout.setup_footer_new});
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @Nullable
    private final View.OnClickListener helpListener;
    @Nullable
    private final View.OnClickListener nextListener;
    private long mDirtyFlags = -1L; // 0x1 selectedRoomId, 0x2 loading, 0x4 viewModel, 0x8 one-time bindings

    public FragmentTeamupRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the five-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTeamupRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: local field 0 for the selected room id and 1
        // for the loading flag, as used by onFieldChange and executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[3], (SetupFooterBinding) bindings[2],
                (SetupHeaderBinding2) bindings[1], (RecyclerView) bindings[4]);
        setContainedBinding(this.actionBar);
        setContainedBinding(this.roomList);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are what onClick branches on: 1 opens help, and any other id counts as
        // next.
        helpListener = new ClickHandler(this, 1);
        nextListener = new ClickHandler(this, 2);
        // This overwrites the initial -1 with only the one-time bit 0x8. Every mask in
        // executeBindings includes 0x8, so the first pass still runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending bits, which costs nothing because 0x8
            // alone makes all blocks run.
            mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
        roomList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in either include also counts, since executeBindings drives both.
        return actionBar.hasPendingBindings() || roomList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 66 is accepted, as the view model; any other id returns false.
        if (66 != variableId) return false;
        setViewModel((TeamUpRoomViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable TeamUpRoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model makes the next pass
            // re-read and re-register both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        roomList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of local fields 0 and 1 are handled. For example, a
        // change to field 1 sets 0x2, which is only in the 0xe mask, so only the busy state is
        // refreshed. Returning true lets the base class schedule the rebind.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TeamUpRoomViewModel viewModel = this.viewModel;
        // Clicks that arrive before a view model is set are dropped.
        if (viewModel == null) return;
        if (sourceId == 1) {
            viewModel.openHelpPage();
        } else {
            viewModel.nextClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamUpRoomViewModel viewModel = this.viewModel;
        boolean roomSelected = false;
        Boolean loading = null;
        // 0xd is 0x1 | 0x4 | 0x8: a new selected id, a new view model, or the first pass.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> selected = viewModel != null ? viewModel.getSelectedRoomId() : null;
            // Moves the observer for local field 0 onto the current LiveData, or removes it when
            // there is none, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, selected);
            String selectedId = selected != null ? selected.getValue() : null;
            // An empty id counts as no selection: null or "" gives false, and any other string
            // gives true.
            roomSelected = selectedId != null && !selectedId.isEmpty();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(1, loadingData);
            // Stays null when there is no view model or no value yet, and is passed to setBusy
            // unchanged.
            loading = loadingData != null ? loadingData.getValue() : null;
        }
        // Button visibility, listeners and header strings never change, so they are set only on
        // the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            roomList.setThirdButtonVisible(Boolean.FALSE);
            roomList.setSecondButtonVisible(Boolean.TRUE);
            roomList.setSecondButtonClickListener(nextListener);
            roomList.setFirstButtonClickListener(helpListener);
            actionBar.setText(getRoot().getResources().getString(R.string.setup_room));
            actionBar.setSubtitle(getRoot().getResources().getString(R.string.setup_room_subtitle));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The next button is enabled only while a non-empty room id is selected.
            roomList.setSecondButtonEnabled(roomSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            actionBar.setBusy(loading);
        }
        // The includes execute after their variables are set, so they show the new values in this
        // same pass.
        executeBindingsOn(actionBar);
        executeBindingsOn(roomList);
    }
}
