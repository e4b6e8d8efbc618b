/*
 * Binds a room list card to three plain variables, a Room, a selection flag and a click listener,
 * with no observed LiveData. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then picks card and text colors from the selection and sets the title from the
 * room name. It also shows at most one of three permission chips, and only on a selected card
 * whose permission matches. Bits derived during the pass decide which permission comparisons run.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.models.Permission;
import com.galrelin.fishbowl.models.Room;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

public class RoomCardBinding extends RoomItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final Chip mChipNoAccess;
    private final Chip mChipReadOnly;
    private final Chip mChipWriteAccess;
    private final Chip mChipExtra;
    /**
     * Bits: 1 selected, 2 click listener, 4 room, 8 full invalidation. Values from 0x10 up to
     * 0x80000 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // extra_layout is placed at slot 6 and handed to the superclass as a LinearLayout; slots 0
        // to 5 are views found through their binding tags.
        sparseIntArray.put(R.id.extra_layout, 6);
    }

    public RoomCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RoomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mChipNoAccess = (Chip) bindings[2];
        this.mChipNoAccess.setTag(null);
        this.mChipReadOnly = (Chip) bindings[3];
        this.mChipReadOnly.setTag(null);
        this.mChipWriteAccess = (Chip) bindings[4];
        this.mChipWriteAccess.setTag(null);
        this.mChipExtra = (Chip) bindings[5];
        this.mChipExtra.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids: 4 room, 26 selected, 10 click listener. Any other id returns false so the
        // caller knows this binding has no such variable.
        if (4 == variableId) setRoom((Room) variable);
        else if (26 == variableId) setSelected((Boolean) variable);
        else if (10 == variableId) setClickListener((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    public void setRoom(@Nullable Room room) {
        // Each setter stores the value, ORs its bit under the lock, notifies the matching property
        // id and requests a rebind.
        this.room = room;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        View.OnClickListener clickListener = this.clickListener;
        Room data = this.room;
        // 9 is selection or invalidation.
        long selectedFlags = dirtyFlags & 9L;
        boolean writeDefault = false;
        int backgroundColor;
        int textColor;
        boolean isSelected;
        if (selectedFlags != 0L) {
            // A null selection unboxes to false, so the card uses the unselected colors.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x8200L;
                } else {
                    dirtyFlags |= 0x4100L;
                }
            }
            // Selected cards get the first color of each pair; unselected cards get the second.
            backgroundColor = Color.parseColor(isSelected ? "#65A30D" : "#33FFFFFF");
            textColor = Color.parseColor(isSelected ? "#FFFFFF" : "#707070");
        } else {
            backgroundColor = 0;
            textColor = 0;
            isSelected = false;
        }
        // 0xd is room, selection or invalidation.
        long roomFlags = dirtyFlags & 0xdL;
        int readOnly = 1;
        Permission permission;
        String message;
        String titleText;
        int known;
        if (roomFlags != 0L) {
            if (data != null) {
                permission = data.getPermission();
            } else {
                permission = null;
            }
            // Only UNKNOWN counts as not known; a null permission from a null room counts as known
            // but matches no chip below.
            if (permission != Permission.UNKNOWN) {
                known = 1;
            } else {
                known = 0;
            }
            if (roomFlags != 0L) {
                // 532608 is 0x82080, enabling the write (0x80), no-access (0x2000) and read-only
                // (0x80000) comparisons. 266304 is 0x41040, the not-known counterparts, under
                // which none of those comparisons run.
                dirtyFlags |= known != 0 ? 532608L : 266304L;
            }
            long textFlags = dirtyFlags & 0xcL;
            // Every chip receives permission.toString() as its text and the title view receives
            // the room name, both only under 0xc (room or invalidation).
            titleText = textFlags != 0L && permission != null ? permission.toString() : null;
            message = textFlags != 0L && data != null ? data.getName() : null;
        } else {
            permission = null;
            message = null;
            titleText = null;
            known = 0;
        }
        int noAccess;
        if ((dirtyFlags & 0x2000L) != 0L && permission == Permission.NO_ACCESS) {
            noAccess = 1;
        } else {
            noAccess = 0;
        }
        int writeAccess;
        if ((dirtyFlags & 0x80L) != 0L && permission == Permission.WRITE_ACCESS) {
            writeAccess = 1;
        } else {
            writeAccess = 0;
        }
        // readOnly starts at 1 and drops to 0 unless the read-only bit is set and the permission
        // is READ_ONLY.
        if ((dirtyFlags & 0x80000L) == 0L || permission != Permission.READ_ONLY) {
            readOnly = 0;
        }
        long permissionFlags = dirtyFlags & 0xdL;
        if (permissionFlags != 0L) {
            // An UNKNOWN permission forces all three matches to 0.
            if (known == 0) {
                writeAccess = 0;
            }
            if (known == 0) {
                noAccess = 0;
            }
            if (known == 0) {
                readOnly = 0;
            }
            if (permissionFlags != 0L) {
                // Match results are recorded as bits: 0x20000 or 0x10000 for write, 0x20 or 0x10
                // for no access, and 0x800 or 0x400 for read only.
                dirtyFlags |= writeAccess != 0 ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= noAccess != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= readOnly != 0 ? 2048L : 1024L;
            }
        } else {
            noAccess = 0;
            writeAccess = 0;
            readOnly = 0;
        }
        // 0x20820 holds the three matched bits. A room-only change skips the first block and
        // leaves isSelected false, so selection is read again whenever a chip could show. Example:
        // flags 0x4 on a selected card whose room is now WRITE_ACCESS sets 0x20000, isSelected
        // becomes true, and the write chip shows.
        if ((0x20820L & dirtyFlags) != 0L) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 9L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x8200L;
                } else {
                    dirtyFlags |= 0x4100L;
                }
            }
        }
        long chipFlags = dirtyFlags & 0xdL;
        boolean no;
        boolean readOnlyVisible;
        boolean write;
        if (chipFlags != 0L) {
            // A chip is visible only if its permission matched and the card is selected.
            no = noAccess != 0 ? isSelected : false;
            readOnlyVisible = readOnly != 0 ? isSelected : false;
            write = writeAccess != 0 ? isSelected : writeDefault;
        } else {
            no = false;
            readOnlyVisible = false;
            write = false;
        }
        // 0xa is click listener or invalidation; the whole card root takes the listener.
        if ((0xaL & dirtyFlags) != 0L) {
            this.mRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // convertColorToDrawable wraps the color int in a drawable so it can serve as the
            // background.
            this.mRoot.setBackground(Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(textColor);
        }
        if (chipFlags != 0L) {
            // mChipExtra gets text below but its visibility is never changed here.
            ViewBindingAdapter.setVisibleOrGone(this.mChipNoAccess, no);
            ViewBindingAdapter.setVisibleOrGone(this.mChipReadOnly, readOnlyVisible);
            ViewBindingAdapter.setVisibleOrGone(this.mChipWriteAccess, write);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.mChipNoAccess, titleText);
            TextViewBindingAdapter.setText(this.mChipReadOnly, titleText);
            TextViewBindingAdapter.setText(this.mChipWriteAccess, titleText);
            TextViewBindingAdapter.setText(this.mChipExtra, titleText);
            TextViewBindingAdapter.setText(this.titleText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask in executeBindings, so assigning it alone forces a full
            // pass.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
