/*
 * Abstract data-binding base for the details screen. The constructor receives the inflated views
 * from a subclass and stores each one in an m-prefixed field, and several of them a second time
 * under a descriptive alias, so both names reach the same view object. setVariable sends only the
 * viewModel variable id on to the abstract setViewModel, which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.galrelin.fishbowl.ui.details.DetailsViewModel;

public abstract class DetailsFragmentBinding extends ViewDataBinding {

    public final ChipItemBinding2 mHeaderItem;

    public final Chip mChip;

    public final Guideline guideline;

    public final ConstraintLayout mRoot;

    public final ChipItemBinding2 mFooterItem;

    public final ImageView mImageFirst;

    public final ImageView mImageSecond;

    public final ImageView mImageThird;

    public final ImageView mImageFourth;

    public final RecyclerView mRecycler;

    protected DetailsViewModel mViewModel;

    public final ChipItemBinding2 mSetupItem;

    public final TextView mTitleFirst;

    public final TextView mTitleSecond;

    public final TextView mTitleThird;

    public final TextView mTitleFourth;

    public final TextView mTitleFifth;

    public final TextView mTitleSixth;

    // The names the impls give these views (portrait DetailsFragmentBinding2, land DetailsBinding).
    public final Chip checkedInChip;
    public final ConstraintLayout detailsLayout, mContentLayout;
    public final ChipItemBinding2 dateDetail, timeDetail;
    public final ImageView dismissButton;
    public final RecyclerView attendeeList;
    public final TextView noAttendeesText, organizerText, deviceNameText, descriptionText;

    /**
     * Subclasses pass views in this fixed parameter order, which differs from the field order.
     * Passing them in another order would silently change which view each field and alias refers
     * to.
     */
    protected DetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChipItemBinding2 HeaderItem
        , Chip Chip
        , ConstraintLayout Root
        , ChipItemBinding2 FooterItem
        , ImageView ImageFirst
        , ImageView ImageSecond
        , ImageView ImageThird
        , ImageView ImageFourth
        , RecyclerView Recycler
        , ChipItemBinding2 SetupItem
        , TextView TitleFirst
        , TextView TitleSecond
        , TextView TitleThird
        , TextView TitleFourth
        , TextView TitleFifth
        , TextView TitleSixth
        , Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHeaderItem = HeaderItem;
        this.mChip = Chip;
        this.mRoot = Root;
        this.mFooterItem = FooterItem;
        this.mImageFirst = ImageFirst;
        this.mImageSecond = ImageSecond;
        this.mImageThird = ImageThird;
        this.mImageFourth = ImageFourth;
        this.mRecycler = Recycler;
        this.mSetupItem = SetupItem;
        this.mTitleFirst = TitleFirst;
        this.mTitleSecond = TitleSecond;
        this.mTitleThird = TitleThird;
        this.mTitleFourth = TitleFourth;
        this.mTitleFifth = TitleFifth;
        this.mTitleSixth = TitleSixth;
        this.guideline = guideline;
        // Aliases share objects with the m-prefixed fields rather than holding separate views. For
        // example, dismissButton and mImageSecond are the same ImageView, so a listener set
        // through either name applies to both. mHeaderItem, mImageFirst, mImageThird,
        // mImageFourth, mTitleSecond, mTitleSixth and guideline get no alias.
        this.checkedInChip = Chip;
        // The chained assignment gives the root layout two alias names on top of mRoot.
        this.detailsLayout = this.mContentLayout = Root;
        this.dateDetail = FooterItem;
        this.timeDetail = SetupItem;
        this.dismissButton = ImageSecond;
        this.attendeeList = Recycler;
        this.noAttendeesText = TitleFirst;
        this.organizerText = TitleThird;
        this.deviceNameText = TitleFourth;
        this.descriptionText = TitleFifth;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false, and the binding is left untouched.
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        // Because of the cast, a value that is not a DetailsViewModel throws ClassCastException
        // instead of returning false.
        setViewModel((DetailsViewModel) variable);
        return true;
    }

    public abstract void setViewModel(DetailsViewModel ViewModel);

}
