/*
 * Binds the configuration screen's footer to a ConfigurationViewModel. On a full rebind the
 * footer's second button becomes a visible, enabled save button, its first button opens the
 * glossary, and its third button is hidden. Both buttons reach onClick through ClickHandler
 * listeners, which read the view model at click time. Pending work is tracked as bits in
 * dirtyFlags: 0x1 footer change, 0x2 new view model, 0x4 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.config.ConfigurationViewModel;

import callback.ClickHandler;

public class ConfigurationBindingImpl extends ConfigurationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener onBackClick;
    @Nullable
    private final View.OnClickListener onSaveClick;
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        // The bindings array has three slots: 0 the root, 1 the included footer, 2 the
        // RecyclerView found by its id.
        includes.setIncludes(0, new String[]{"setup_footer_new"}, new int[]{1}, new int[]{R.layout.setup_footer_new});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;

        viewsWithIds.put(R.id.recycler_view, 2);
    }

    @SuppressWarnings("unchecked")
    public ConfigurationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the footer, as field 0, can report changes.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2], (SetupFooterBinding) bindings[1]);
        this.dirtyFlags = -1;
        setContainedBinding(footerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 2 opens the glossary and id 1 saves, matching the cases in onClick.
        this.onBackClick = new ClickHandler(this, 2);
        this.onSaveClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings acts on, so assigning it triggers the one full
            // footer setup.
            dirtyFlags = 4;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFooterBinding((SetupFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooterBinding(SetupFooterBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ConfigurationViewModel viewModel) {
        // Setting a view model marks 0x2 and requests a rebind, but executeBindings never reads
        // the view model. It only matters when a button is clicked.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With a null view model both buttons do nothing, and unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                ConfigurationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.saveConfig();
                }
                break;
            }
            case 2: {
                ConfigurationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openGlossary();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind configures the footer. A footer or view model change alone (0x1 or
        // 0x2) skips this block and only runs the footer's own bindings.
        if ((dirtyFlags & 0x4L) != 0) {
            this.footerBinding.setSecondButtonClickListener(this.onSaveClick);
            this.footerBinding.setSecondButtonVisible(true);
            this.footerBinding.setSecondButtonEnabled(true);
            this.footerBinding.setSecondButtonText(getRoot().getResources().getString(2131886400));
            this.footerBinding.setFirstButtonVisible(true);
            this.footerBinding.setFirstButtonClickListener(this.onBackClick);
            this.footerBinding.setThirdButtonVisible(false);
        }
        // Runs the footer's pending bindings so the settings above take effect in this pass.
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 66 is accepted; anything else returns false.
        if (66 == variableId) { setViewModel((ConfigurationViewModel) variable); return true; }
        return false;
    }
}
