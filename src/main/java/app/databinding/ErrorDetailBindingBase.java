/*
 * Holds the views of the error-detail layout as public final fields, along with the view model
 * that the concrete binding stores through its setViewModel. The constructor hands the root and
 * observed-field count to ViewDataBinding and then records each view passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailViewModel;

public abstract class ErrorDetailBindingBase extends ViewDataBinding {
    public final Button retryButton;
    public final MaterialButton actionButton;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView codeText;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView typeText;
    public final TextView hintText;
    public final TextView sourceText;
    /**
     * Written only by the subclass's setViewModel. getViewModel returns whatever was last stored,
     * or null before any call.
     */
    protected ErrorDetailViewModel mViewModel;

    protected ErrorDetailBindingBase(Object _bindingComponent, View _root, int localFieldCount, Button retryButton,
            MaterialButton actionButton, ImageView icon, TextView subtitleText, TextView codeText,
            TextView titleText, TextView detailText, TextView typeText, TextView hintText, TextView sourceText) {
        super(_bindingComponent, _root, localFieldCount);
        this.retryButton = retryButton;
        this.actionButton = actionButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.codeText = codeText;
        this.titleText = titleText;
        this.detailText = detailText;
        this.typeText = typeText;
        this.hintText = hintText;
        this.sourceText = sourceText;
    }

    /**
     * In ErrorDetailBinding this stores the model, sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(ErrorDetailViewModel viewModel);

    public ErrorDetailViewModel getViewModel() {
        return mViewModel;
    }

}
