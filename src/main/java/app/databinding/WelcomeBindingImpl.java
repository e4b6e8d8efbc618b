/*
 * Concrete binding for the welcome screen. It maps the root, a title, an image and the included
 * header and footer, and fills the header, footer and title once from string resources. It
 * forwards two footer button clicks to a WelcomeViewModel. Nothing on screen is read from the view
 * model: setViewModel only stores it and flags 0x4, and the click handlers read mViewModel when a
 * click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

import com.galrelin.fishbowl.R;

public class WelcomeBindingImpl extends WelcomeBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root at 0, title at 1, header and footer included at 2 and 3, and the brand
        // image at 4, matching the indices the private constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"setup_header_new", "setup_footer_new"},
            new int[] {2, 3},
            new int[] {R.layout.setup_header_new, R.layout.setup_footer_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brand_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public WelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, used by the header (0) and footer (1) in onFieldChange.
        super(bindingComponent, root, 2
            , (SetupFooterBinding) bindings[3]
            , (app.databinding.SetupHeaderBinding2) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickHandler(this, 2);
        // sourceId 2 (mCallback35) is the footer's first button and calls openDocs. sourceId 1
        // (mCallback34) is the second button and calls openServer.
        mCallback34 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set because it is the sole bit executeBindings acts on; the included
                // bindings are invalidated on their own.
                mDirtyFlags = 0x8L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags or either included binding still need a
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 66, the same id setViewModel announces, and returns false for
        // anything else.
        if (66 == variableId) {
            setViewModel((com.galrelin.fishbowl.ui.welcome.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0, each handler turns its slot into a bit (0 to 0x1, 1 to 0x2). These bits
        // cause a pass but no view updates here, since executeBindings tests only 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.SetupHeaderBinding2) object, fieldId);
            case 1 :
                return onChangeFooter((SetupFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.SetupHeaderBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(SetupFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.galrelin.fishbowl.ui.welcome.WelcomeViewModel ViewModel) {
        // Setting the view model changes no views. The flag and rebind only let the included
        // bindings run, and clicks pick up the new value when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a flag set during the pass survives for the
            // next one.
            mDirtyFlags = 0;
        }
        // First pass only. The footer's second button is shown and enabled and its third is
        // hidden, and the header and title texts come from string resources.
        if ((dirtyFlags & 0x8L) != 0) {
            this.footer.setFirstButtonClickListener(mCallback35);
            this.footer.setSecondButtonClickListener(mCallback34);
            this.footer.setThirdButtonVisible(false);
            this.footer.setSecondButtonVisible(true);
            this.footer.setSecondButtonEnabled(true);
            this.header.setText(getRoot().getResources().getString(2131886488));
            this.header.setSubtitle(getRoot().getResources().getString(2131886486));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, this.title.getResources().getString(2131886487));
        }
        // Included bindings run after the values above are set on them, so the first pass applies
        // them at once.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.footer);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do nothing while mViewModel is null, for example a click before setViewModel
        // is called.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.galrelin.fishbowl.ui.welcome.WelcomeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.openServer();
                }
                break;
            }
            case 2: {
                // viewModel
                com.galrelin.fishbowl.ui.welcome.WelcomeViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.openDocs();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 header, 0x2 footer, 0x4 viewModel, 0x8 one-time bindings
    private  long mDirtyFlags = -1L;
}
