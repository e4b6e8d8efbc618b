/*
 * Binds a settings card layout to twelve plain, non-observable variables. Each setter stores its
 * value, sets one dirty bit, notifies a property id and requests a rebind. executeBindings then
 * updates only the views whose bits are set. The enabled field decides whether the main content or
 * enabledView shows and whether the card is clickable. The selected field chooses between a fixed
 * string and the version text and hides the subtitle. The title string supplies the colors.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.card.MaterialCardView;
import com.galrelin.fishbowl.utils.bindings.ImageViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.TextViewBindingAdapter;
import com.galrelin.fishbowl.utils.bindings.ViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Setter names and the fields they write differ, e.g. setTitle writes status, setStatus writes
 * label, setVersion writes address, setLabel writes version, setModelName writes title,
 * setSelected writes enabled and setEnabled writes selected.
 */
public class SettingsCardBinding extends ClassicNextUpBinding {

    /**
     * sIncludes is null because nothing is included; sViewsWithIds puts the id-only guidelines in
     * slots 14 to 28.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;
    private final TextView titleView2;
    private final View dividerView;
    /**
     * Bits: 0x1 subtitle, 0x2 selected, 0x4 title, 0x8 label, 0x10 clickListener, 0x20 serial,
     * 0x40 status, 0x80 version, 0x100 count, 0x200 model, 0x400 enabled, 0x800 address, 0x1000
     * full invalidation; 0x2000 to 0x40000 record branches inside executeBindings.
     */
    private long mDirtyFlags;

    public SettingsCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 29 slots, and the casts below rely on that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SettingsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, matching onFieldChange.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[2],
                (ImageView) bindings[12], (Guideline) bindings[24], (Guideline) bindings[25],
                (Guideline) bindings[26], (Guideline) bindings[18], (Guideline) bindings[19],
                (Guideline) bindings[20], (Guideline) bindings[15], (Guideline) bindings[16],
                (Guideline) bindings[17], (Guideline) bindings[28], (Guideline) bindings[27],
                (Guideline) bindings[14], (Guideline) bindings[21], (Guideline) bindings[22],
                (Guideline) bindings[23], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[13]);
        // invalidateAll at the end replaces this with 0x1000.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.arrowView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[11];
        this.titleView2.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.countView.setTag(null);
        this.versionView.setTag(null);
        this.enabledView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362347, 14);
        sViewsWithIds.put(2131362342, 15);
        sViewsWithIds.put(2131362343, 16);
        sViewsWithIds.put(2131362344, 17);
        sViewsWithIds.put(2131362339, 18);
        sViewsWithIds.put(2131362340, 19);
        sViewsWithIds.put(2131362341, 20);
        sViewsWithIds.put(2131362348, 21);
        sViewsWithIds.put(2131362349, 22);
        sViewsWithIds.put(2131362350, 23);
        sViewsWithIds.put(2131362336, 24);
        sViewsWithIds.put(2131362337, 25);
        sViewsWithIds.put(2131362338, 26);
        sViewsWithIds.put(2131362346, 27);
        sViewsWithIds.put(2131362345, 28);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void setTitle(String status) {
        // status ends up as titleView2's text (mask 0x1040).
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Used as the background color of rootLayout.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // Becomes the card's click listener only while enabled is false.
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setStatus(String status) {
        // label becomes subtitleView's text.
        this.label = status;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setAddress(String model) {
        // model becomes statusView's text.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean selected) {
        // selected controls versionView's text and, with enabled, the subtitle's visibility.
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        // count is unboxed and handed to setTextOrResource.
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSerial(String serial) {
        // serial becomes titleView's text.
        this.serial = serial;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean enabled) {
        // enabled drives the visibility of most views and whether the card is clickable.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x400;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setVersion(String address) {
        // address becomes addressView's text.
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 0x800;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLabel(String version) {
        // Shown in versionView unless selected is true.
        this.version = version;
        synchronized (this) {
            this.mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setModelName(String title) {
        // title is the color string applied across the card.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each variable is read into a local once per pass.
        String subtitle = this.subtitle;
        Boolean selectedValue = this.selected;
        String title = this.title;
        String label = this.label;
        View.OnClickListener clickListenerCandidate = this.clickListener;
        String serial = this.serial;
        String status = this.status;
        String version = this.version;
        Integer count = this.count;
        String model = this.model;
        Boolean enabledValue = this.enabled;
        String address = this.address;
        boolean selectedFlag = false;
        boolean titleValue = false;
        boolean statusValue = false;
        int countValue = 0;
        boolean infoVisible = false;
        boolean subtitleVisible = false;
        if ((dirtyFlags & 0x1082) != 0) {
            // safeUnbox turns a null Boolean into false.
            selectedFlag = ViewDataBinding.safeUnbox(selectedValue);
            if ((dirtyFlags & 0x1082) != 0) {
                if (selectedFlag) {
                    dirtyFlags |= 0x40000;
                } else {
                    dirtyFlags |= 0x20000;
                }
            }
        }
        if ((dirtyFlags & 0x1100) != 0) {
            countValue = ViewDataBinding.safeUnbox(count);
        }
        // Mask 0x1412 covers full, enabled, clickListener and selected; titleValue holds enabled
        // and statusValue its negation.
        if ((dirtyFlags & 0x1412) != 0) {
            titleValue = ViewDataBinding.safeUnbox(enabledValue);
            if ((dirtyFlags & 0x1410) != 0) {
                if (titleValue) {
                    dirtyFlags |= 0x4000;
                } else {
                    dirtyFlags |= 0x2000;
                }
            }
            statusValue = !titleValue;
            if ((dirtyFlags & 0x1402) != 0) {
                if (statusValue) {
                    dirtyFlags |= 0x10000;
                } else {
                    dirtyFlags |= 0x8000;
                }
            }
            // infoVisible is !enabled when 0x1410 matches, otherwise false; e.g. enabled=null
            // gives infoVisible true.
            infoVisible = (dirtyFlags & 0x1410) != 0 ? ViewDataBinding.safeUnbox(statusValue) : false;
        }
        // 0x10000 is set above only when enabled is false within mask 0x1402, so subtitleVisible =
        // !selected is computed just for that case.
        if ((dirtyFlags & 0x10000) != 0) {
            selectedFlag = ViewDataBinding.safeUnbox(selectedValue);
            if ((dirtyFlags & 0x1082) != 0) {
                if (selectedFlag) {
                    dirtyFlags |= 0x40000;
                } else {
                    dirtyFlags |= 0x20000;
                }
            }
            subtitleVisible = !selectedFlag;
        }
        // null while enabled is true, otherwise the stored listener.
        View.OnClickListener clickCandidate = (dirtyFlags & 0x1410) != 0 ? (titleValue ? null : clickListenerCandidate) : null;
        // subtitleVisible stays true only for enabled=false and selected=false; enabled=false with
        // selected=true gives false.
        if ((dirtyFlags & 0x1402) == 0 || !statusValue) {
            subtitleVisible = false;
        }
        // When selected is true the fixed resource string replaces version; the null in the else
        // branch is never written because versionView is updated only under 0x1082.
        if ((dirtyFlags & 0x1082) != 0) {
            if (selectedFlag) {
                version = this.versionView.getResources().getString(2131886108);
            }
        } else {
            version = null;
        }
        // enabledView is shown exactly when the other views are hidden.
        if ((dirtyFlags & 0x1400) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.titleView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.statusView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.iconView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.badgeView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.arrowView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.titleView2, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.dividerView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.countView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.versionView, infoVisible);
            ViewBindingAdapter.setVisibleOrGone(this.enabledView, titleValue);
            ViewBindingAdapter.setVisibleOrGone(this.addressView, infoVisible);
        }
        if ((dirtyFlags & 0x1020) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, serial);
        }
        if ((dirtyFlags & 4100) != 0) {
            // Three drawables are loaded from fixed resources on each such pass and tinted with
            // the title color.
            TextViewBindingAdapter.setTextColor(this.titleView, title);
            TextViewBindingAdapter.setTextColor(this.subtitleView, title);
            TextViewBindingAdapter.setTextColor(this.statusView, title);
            Drawable iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), 2131230834);
            ImageViewBindingAdapter.setImageWithColorFilter(this.iconView, iconDrawable, title);
            Drawable badgeDrawable = AppCompatResources.getDrawable(this.badgeView.getContext(), 2131230886);
            ImageViewBindingAdapter.setImageWithColorFilter(this.badgeView, badgeDrawable, title);
            Drawable arrowDrawable = AppCompatResources.getDrawable(this.arrowView.getContext(), 2131230863);
            ImageViewBindingAdapter.setImageWithColorFilter(this.arrowView, arrowDrawable, title);
            TextViewBindingAdapter.setTextColor(this.titleView2, title);
            ViewBindingAdapter.setBackgroundColor(this.dividerView, title);
            TextViewBindingAdapter.setTextColor(this.countView, title);
            TextViewBindingAdapter.setTextColor(this.versionView, title);
            TextViewBindingAdapter.setTextColor(this.enabledView, title);
            TextViewBindingAdapter.setTextColor(this.addressView, title);
        }
        if ((dirtyFlags & 0x1402) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.subtitleView, subtitleVisible);
        }
        if ((dirtyFlags & 0x1008) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
        }
        if ((dirtyFlags & 0x1200) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, model);
        }
        if ((dirtyFlags & 0x1410) != 0) {
            // The androidx adapter sets the listener and clickable=infoVisible, so the card is not
            // clickable while enabled is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardView, clickCandidate, infoVisible);
        }
        if ((dirtyFlags & 0x1001) != 0) {
            ViewBindingAdapter.setBackgroundColor(this.rootLayout, subtitle);
        }
        if ((dirtyFlags & 4160) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, status);
        }
        if ((dirtyFlags & 0x1100) != 0) {
            // A null text with countValue as the resource argument; a null count becomes 0.
            TextViewBindingAdapter.setTextOrResource(this.countView, null, countValue);
        }
        if ((dirtyFlags & 0x1082) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, version);
        }
        if ((dirtyFlags & 0x1800) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags, as it has no included bindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every input mask tested in executeBindings, so replacing the
            // pending bits loses no update.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }
}
