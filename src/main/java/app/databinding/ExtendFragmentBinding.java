/*
 * Declares the view handles and the single view-model variable for a screen with an image, a
 * title, a subtitle, a chip group, a chip and an action button. An implementing subclass finds the
 * views and binds them to an ExtendViewModel. The id-based setVariable routes only the viewModel
 * id to setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.galrelin.fishbowl.ui.extend.ExtendViewModel;

public abstract class ExtendFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button mActionButton;
    @NonNull
    public final ChipGroup mChipGroup;
    @NonNull
    public final Chip mChip;
    /**
     * These two have no NonNull marker, and the implementation passes null for both.
     */
    public final Guideline mGuideline;
    public final Barrier mBarrier;
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mSubtitle;

    /**
     * The views arrive already cast, in the order the subclass chooses from its binding array.
     */
    protected ExtendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button ActionButton
        , ChipGroup ChipGroup
        , Chip Chip
        , Guideline Guideline
        , Barrier Barrier
        , ImageView Image
        , TextView Title
        , TextView Subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = ActionButton;
        this.mChipGroup = ChipGroup;
        this.mChip = Chip;
        this.mGuideline = Guideline;
        this.mBarrier = Barrier;
        this.mImage = Image;
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
    }

    public abstract void setViewModel(ExtendViewModel ViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than viewModel returns false, telling the caller the variable was not
        // accepted. A non-null value of another type fails the cast with a ClassCastException.
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        setViewModel((ExtendViewModel) variable);
        return true;
    }

    /**
     * Holds the last value passed to setViewModel.
     */
    protected ExtendViewModel mViewModel;
}
