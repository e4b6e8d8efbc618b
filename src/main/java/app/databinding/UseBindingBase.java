/*
 * Declares the views of a form-like screen: an apply button, two chip groups, a text input with
 * its layout, a guideline and barrier, an icon and four text views. It routes the bindable
 * viewModel variable to an abstract setter. setVariable accepts only the id BR.viewModel; any
 * other id returns false without touching state, and a value of the wrong type fails the cast. The
 * constructor stores each view once after passing the root and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.use.UseViewModel;

public abstract class UseBindingBase extends ViewDataBinding {
    public final Button applyButton;
    public final ChipGroup typeChipGroup;
    public final ChipGroup tagChipGroup;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;
    public final Guideline guideline;
    public final Barrier barrier;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView errorText;
    /**
     * Neither view-model field is written in this class. setViewModel is abstract, so filling
     * these fields is left to the subclass.
     */
    protected UseViewModel mViewModel;
    // The impl (UseFragmentBindingImpl) keeps its view model under this name.
    protected UseViewModel viewModel;

    protected UseBindingBase(Object _bindingComponent, View _root, int localFieldCount, Button applyButton,
            ChipGroup typeChipGroup, ChipGroup tagChipGroup, ConstraintLayout rootLayout, TextInputEditText searchInput,
            TextInputLayout searchLayout, Guideline guideline, Barrier barrier, ImageView iconImage, TextView labelText,
            TextView valueText, TextView hintText, TextView errorText) {
        super(_bindingComponent, _root, localFieldCount);
        this.applyButton = applyButton;
        this.typeChipGroup = typeChipGroup;
        this.tagChipGroup = tagChipGroup;
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.guideline = guideline;
        this.barrier = barrier;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(UseViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable does not belong to this layout. A
        // null value for the matching id is still passed on to setViewModel.
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        setViewModel((UseViewModel) variable);
        return true;
    }

}
