/*
 * Binds a row's variables onto four views: a ConstraintLayout root, a MaterialButton, an ImageView
 * and a TextView. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and updates just the views
 * whose bits were set. invalidateAll sets a bit that every mask in executeBindings includes, which
 * forces a full pass. The setters and the binding pass share mDirtyFlags and guard it by
 * synchronizing on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galrelin.fishbowl.utils.bindings.ButtonBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBinding extends SetupButtonBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 title, 0x2 hideImage, 0x4 first listener, 0x8 second listener, 0x10 message, 0x20
     * full invalidation.
     */
    private long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    public ActionButtonBinding(@Nullable final DataBindingComponent eComponent, @NonNull final View eRoot){
        // mapBindings gathers four views into an array: index 0 is the root layout, 1 the text, 2
        // the button and 3 the image.
        this(eComponent, eRoot, ViewDataBinding.mapBindings(eComponent, eRoot, 4, ActionButtonBinding.sIncludes, ActionButtonBinding.sViewsWithIds));
    }

    private ActionButtonBinding(@Nullable final DataBindingComponent eComponent, @NonNull final View eRoot, @NonNull final Object[] eBindings){
        super(eComponent, eRoot, 0, (MaterialButton)eBindings[2], (ImageView)eBindings[3], (TextView)eBindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tags left on the views once they have been mapped.
        this.button.setTag(null);
        this.imageView.setTag(null);
        (this.rootLayout = (ConstraintLayout)eBindings[0]).setTag(null);
        this.textView.setTag(null);
        this.setRootTag(eRoot);
        // Replaces the -1 placeholder with the full-invalidation bit, so the first pass binds
        // every view.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings(){
        final long mDirtyFlags;
        // Copying and zeroing the flags under the lock means a setter that runs during the pass
        // marks a bit for the next pass instead of losing it.
        synchronized(this){
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        final Boolean hideImage = this.hideImage;
        final View.OnClickListener firstClickListener = this.firstClickListener;
        final View.OnClickListener secondClickListener = this.secondClickListener;
        final String message = this.message;
        // Each mask pairs one variable's bit with 0x20. After invalidateAll the flags are 0x20,
        // and 0x20 & 0x21 = 0x20, so the title is applied.
        final long titleDirty = mDirtyFlags & 0x21L;
        final long hideImageDirty = mDirtyFlags & 0x22L;
        // safeUnbox turns a null Boolean into false, so a null hideImage leaves the image visible.
        final boolean hide = hideImageDirty != 0L ? ViewDataBinding.safeUnbox(hideImage) : false;
        final long secondListenerDirty = mDirtyFlags & 0x28L;
        final long messageDirty = mDirtyFlags & 0x30L;
        // The first listener goes on both the button and the whole root, so a tap anywhere in the
        // row reaches it.
        if((mDirtyFlags & 0x24L) != 0x0L){
            ViewBindingAdapter.setOneClickListener(this.button, firstClickListener);
            ViewBindingAdapter.setOneClickListener(this.rootLayout, firstClickListener);
        }
        if(titleDirty != 0L){
            // The title drives the button's background tint through the adapter, not its text.
            ButtonBindingAdapter.setBackgroundTint(this.button, title);
        }
        if(secondListenerDirty != 0L){
            this.imageView.setOnClickListener(secondClickListener);
        }
        if(hideImageDirty != 0L){
            // Shows the image when hide is false and removes it from layout when hide is true.
            ViewBindingAdapter.setVisibleOrGone(this.imageView, !hide);
        }
        if(messageDirty != 0L){
            TextViewBindingAdapter.setText(this.textView, message);
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            // Stays true while any bit is set, including the initial full-invalidation bit.
            return this.mDirtyFlags != 0L;
        }
    }

    static{
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setMessage(@Nullable final String message){
        this.message = message;
        synchronized(this){
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(@Nullable final View.OnClickListener firstClickListener){
        this.firstClickListener = firstClickListener;
        synchronized(this){
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHideImage(@Nullable final Boolean hideImage){
        this.hideImage = hideImage;
        synchronized(this){
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(@Nullable final View.OnClickListener secondClickListener){
        this.secondClickListener = secondClickListener;
        synchronized(this){
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String title){
        this.title = title;
        synchronized(this){
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Routes a value by variable id to the matching setter; any other id stores nothing and
        // returns false.
        if (62 == variableId) { setTitle((String) variable); return true; }
        if (12 == variableId) { setMessage((String) variable); return true; }
        if (9 == variableId) { setFirstClickListener((View.OnClickListener) variable); return true; }
        return false;
    }
}
