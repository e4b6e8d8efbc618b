/*
 * Abstract data binding base for an end screen layout that holds its action button, icon and two
 * text views plus an EndViewModel, leaving the binding logic to a concrete subclass through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.end.EndViewModel;

public abstract class EndBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Written only by the subclass setter; the subclass reads it when computing bindings and
     * handling clicks.
     */
    protected EndViewModel viewModel;

    protected EndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, ImageView icon, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(EndViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        setViewModel((EndViewModel) variable);
        return true;
    }

}
