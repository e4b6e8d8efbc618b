/*
 * Binds the error sheet to an ErrorActionViewModel. The title and message LiveData are observed in
 * local slots 0 and 1, setting the view model sets bit 0x4, and invalidateAll sets 0x8.
 * executeBindings reads each LiveData again when its own bit, the view model bit or 0x8 is set,
 * and attaches the two ClickHandler callbacks only on a full invalidate. Clicks come back through
 * onClick with source id 1 for the action text, which opens the web page, and 2 for the retry
 * button, which dismisses the sheet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.error.ErrorActionViewModel;

/**
 * The binding of fragment_error_action for ErrorActionBinding: the title and message the view model
 * holds, the action text opens the error's URL and the button dismisses the sheet.
 */
public class FragmentErrorActionBinding extends ErrorActionBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 match the casts in the constructor; the retry button in slot 5 goes first
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.action_text, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Both callbacks are created once in the constructor and reused on every rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public FragmentErrorActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentErrorActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the title and message LiveData slots.
        super(bindingComponent, root, 2, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids given here return as sourceId in onClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidate bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 66, the same id that setViewModel notifies; any other id is refused.
        if (66 == variableId) { setViewModel((ErrorActionViewModel) variable); return true; }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ErrorActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change in slot 0 or slot 1 with fieldId 0 counts. Slot 0, the title, sets 1L << 0
        // = 0x1, and slot 1, the message, sets 0x2. Returning true tells the runtime to rebind.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field once; with no view model set, a click does nothing.
        ErrorActionViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Source 1 is the action text; any other id, which here can only be 2 from the retry
        // button, dismisses the sheet.
        if (sourceId == 1) {
            viewModel.navigateToWeb();
        } else {
            viewModel.setDismissed(true);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorActionViewModel viewModel = this.viewModel;
        // 0xd is 0x1, 0x4 and 0x8 combined, so the title is read again when its LiveData changes,
        // when the view model is replaced or on a full invalidate. The message test below uses
        // 0xe, which is 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getErrorTitle() : null;
            // Points slot 0 at the current view model's title LiveData, so that later changes
            // arrive in onFieldChange.
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> message = viewModel != null ? viewModel.getErrorMessage() : null;
            // Does the same for the message in slot 1.
            updateLiveDataRegistration(1, message);
            TextViewBindingAdapter.setText(this.messageText, message != null ? message.getValue() : null);
        }
        // The listeners are attached only on a full invalidate, because the two callback objects
        // never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionText.setOnClickListener(mCallback1);
            this.retryButton.setOnClickListener(mCallback2);
        }
    }
}
