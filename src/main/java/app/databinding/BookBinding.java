/*
 * Holds typed references to every view of a book screen layout, together with the view model
 * fields that binding subclasses fill in. A subclass constructor hands each view to the protected
 * constructor, which stores it in a final field. The data binding runtime supplies variables
 * through setVariable, which accepts only the viewModel variable and forwards it to the subclass's
 * setViewModel. The titleLabel and yearLabel fields point at the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.book.BookViewModel;

/**
 * Abstract because generating views and applying the view model to them is left to subclasses;
 * this class only stores references and dispatches the view model variable.
 */
public abstract class BookBinding extends ViewDataBinding {

    public final MaterialButton addButton;

    public final MaterialButton saveButton;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText titleEdit;

    public final TextInputEditText subtitleEdit;

    public final TextInputEditText notesEdit;

    public final TextInputLayout titleLayout;

    public final TextInputLayout subtitleLayout;

    public final TextInputLayout notesLayout;

    public final TextInputLayout extraLayout;

    public final Guideline guideline;

    public final LinearLayout topLayout;

    public final LinearLayout middleLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout footerLayout;

    public final LinearProgressIndicator progressIndicator;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView authorLabel;

    public final TextView publishedLabel;

    public final TextView pagesLabel;

    public final TextView ratingLabel;

    public final TextView priceLabel;

    public final TextView statusLabel;

    public final MaterialCardView coverCard;

    public final View divider;

    public final WeekView calendarView;

    public final MaterialCardView detailsCard;

    /**
     * Nothing in this class writes this field or mViewModel; they stay null unless a subclass
     * assigns them in its setViewModel.
     */
    protected BookViewModel viewModel;

    // The portrait impl (BookBinding2) keeps its view model under this name; the land one calls titleLabel yearLabel.
    protected BookViewModel mViewModel;

    /**
     * Not a separate widget: the constructor assigns it the same TextView as titleLabel, so
     * setting text through either field changes one view.
     */
    public final TextView yearLabel;

    /**
     * Views arrive in the order of the parameter list and are stored unchanged; localFieldCount
     * goes straight to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected BookBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton addButton, MaterialButton saveButton, ConstraintLayout contentLayout,
            TextInputEditText titleEdit, TextInputEditText subtitleEdit, TextInputEditText notesEdit,
            TextInputLayout titleLayout, TextInputLayout subtitleLayout, TextInputLayout notesLayout,
            TextInputLayout extraLayout, Guideline guideline, LinearLayout topLayout, LinearLayout middleLayout,
            LinearLayout bottomLayout, LinearLayout footerLayout, LinearProgressIndicator progressIndicator,
            TextView titleLabel, TextView subtitleLabel, TextView authorLabel, TextView publishedLabel,
            TextView pagesLabel, TextView ratingLabel, TextView priceLabel, TextView statusLabel,
            MaterialCardView coverCard, View divider, WeekView calendarView,
            MaterialCardView detailsCard) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.titleEdit = titleEdit;
        this.subtitleEdit = subtitleEdit;
        this.notesEdit = notesEdit;
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.notesLayout = notesLayout;
        this.extraLayout = extraLayout;
        this.guideline = guideline;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.progressIndicator = progressIndicator;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.authorLabel = authorLabel;
        this.publishedLabel = publishedLabel;
        this.pagesLabel = pagesLabel;
        this.ratingLabel = ratingLabel;
        this.priceLabel = priceLabel;
        this.statusLabel = statusLabel;
        this.coverCard = coverCard;
        this.divider = divider;
        this.calendarView = calendarView;
        this.detailsCard = detailsCard;
        // No parameter exists for yearLabel, so it aliases titleLabel; a layout without a separate
        // year view still gives callers a non-null reference here if titleLabel is non-null.
        this.yearLabel = titleLabel;
    }

    /**
     * Each subclass decides how the new view model is stored and when views are refreshed from it.
     */
    public abstract void setViewModel(BookViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the data binding caller that this binding does
        // not own that variable.
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        // A null variable passes the cast and reaches setViewModel as null; any non-null object
        // that is not a BookViewModel throws ClassCastException here.
        setViewModel((BookViewModel) variable);
        return true;
    }
}
