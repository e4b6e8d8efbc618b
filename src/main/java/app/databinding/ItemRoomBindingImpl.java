/*
 * Binds one room row, a container layout and a title text, driven by three plain variables: the
 * room, whether it is selected, and a click listener. No LiveData is observed. Each setter stores
 * its value, sets a dirty bit, notifies the property and requests a rebind. executeBindings then
 * applies only the parts whose bits are set.
 */
package app.databinding;

// The mapper's impl of item_room (RoomAdapter's rows) over RoomItemBinding: the room name, the click
// listener, and the selected colours RoomCardBinding uses.

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.Room;

public class ItemRoomBindingImpl extends RoomItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
    }

    private long mDirtyFlags = -1L; // 0x1 selected, 0x2 clickListener, 0x4 room, 0x8 one-time bindings

    public ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, with the root container at 0 and the title text at 1, and no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRoom(@Nullable Room room) {
        this.room = room;
        markDirty(0x4L, 4);
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        markDirty(0x1L, 26);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        markDirty(0x2L, 10);
    }

    /**
     * Sets the bit under the lock before notifying and requesting the rebind, so the next pass is
     * sure to see it.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids 4, 26 and 10 are the same ones the setters notify with; any other id returns
        // false.
        if (4 == variableId) setRoom((Room) variable);
        else if (26 == variableId) setSelected((Boolean) variable);
        else if (10 == variableId) setClickListener((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the one-time bit 0x8 remains, and every mask below includes it, so the first
            // pass applies all three parts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0xa is the listener bit 0x2 plus the one-time bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns null into false, so a row with no selected value is drawn in the
            // unselected colours.
            boolean isSelected = safeUnbox(this.selected);
            this.container.setBackgroundColor(Color.parseColor(isSelected ? "#65A30D" : "#33FFFFFF"));
            this.titleText.setTextColor(Color.parseColor(isSelected ? "#FFFFFF" : "#707070"));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null room clears the title.
            TextViewBindingAdapter.setText(this.titleText, this.room != null ? this.room.getName() : null);
        }
    }
}
