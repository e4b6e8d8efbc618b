/*
 * Abstract data binding base for an error screen layout, exposing its retry button, icon and three
 * text views and holding an ErrorActionViewModel that a concrete subclass binds through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.error.ErrorActionViewModel;

public abstract class ErrorActionBinding extends ViewDataBinding {

    public final Button retryButton;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView actionText;

    /**
     * Set only by the subclass setter; null until a view model is bound.
     */
    protected ErrorActionViewModel viewModel;

    protected ErrorActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button retryButton, ImageView icon, TextView titleText, TextView messageText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(ErrorActionViewModel viewModel);

    public ErrorActionViewModel getViewModel() {
        // Returns whatever was last set, or null if setViewModel was never called.
        return viewModel;
    }

}
