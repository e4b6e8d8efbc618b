/*
 * Abstract base for a binding that holds public references to a chip group and its three chips, a
 * text input layout, a card, frames, images, a progress bar, a text view and two included
 * bindings, all handed in once by a subclass constructor. Subclasses implement setViewModel;
 * getViewModel returns whatever sits in the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.galrelin.fishbowl.ui.config.LogoViewModel;

public abstract class LogoBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final Chip firstChip;
    public final Chip secondChip;
    public final ChipGroup chipGroup;
    public final Chip thirdChip;
    public final TextInputLayout inputLayout;
    /**
     * Holds the binding passed in as footer; secondSection below holds the one passed in as
     * header.
     */
    public final SetupFooterBinding firstSection;
    public final SetupHeaderBinding2 secondSection;
    public final CardView card;
    public final FrameLayout frame;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final ProgressBar progressBar;
    public final FrameLayout secondFrame;
    public final TextView textView;
    /**
     * Stays null until a subclass assigns it, since nothing in this class writes it.
     */
    protected LogoViewModel viewModel;

    protected LogoBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, Chip firstChip, Chip secondChip, ChipGroup chipGroup, Chip thirdChip,
                          TextInputLayout inputLayout, SetupFooterBinding footer, SetupHeaderBinding2 header, CardView card, FrameLayout frame,
                          ImageView imageView, ImageView secondImageView, ProgressBar progressBar, FrameLayout secondFrame, TextView textView) {
        // localFieldCount passes through to ViewDataBinding, which sizes its observer slots by it.
        super(dataBindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.chipGroup = chipGroup;
        this.thirdChip = thirdChip;
        this.inputLayout = inputLayout;
        this.firstSection = footer;
        this.secondSection = header;
        this.card = card;
        this.frame = frame;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.progressBar = progressBar;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }

    public abstract void setViewModel(LogoViewModel logoViewModel);

    public LogoViewModel getViewModel() {
        return viewModel;
    }
}
