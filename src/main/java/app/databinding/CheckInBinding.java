/*
 * Abstract base for check-in layout bindings: it holds the shared view references and the view
 * model, and routes the generic setVariable call to the typed setViewModel that each subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrelin.fishbowl.ui.check_in.CheckInViewModel;

public abstract class CheckInBinding extends ViewDataBinding {

    public final Button checkInButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView statusIcon;
    public final ImageView helpIcon;
    public final ImageView menuIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView messageText;
    // The names the portrait impl (CheckInBinding2) gives three of them.
    public final Button button;
    public final ImageView timeImage;
    public final TextView statusMessageText;
    /**
     * Stores each view once, then points button, timeImage and statusMessageText at the same
     * objects as checkInButton, statusIcon and messageText, so either name reaches one view.
     */
    protected CheckInBinding(Object bindingComponent, View root, int localFieldCount, Button checkInButton,
                             ConstraintLayout contentLayout,
                             ConstraintLayout footerLayout,
                             ImageView statusIcon, ImageView helpIcon,
                             ImageView menuIcon, TextView titleText,
                             TextView subtitleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.checkInButton = checkInButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.statusIcon = statusIcon;
        this.helpIcon = helpIcon;
        this.menuIcon = menuIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.button = checkInButton;
        this.timeImage = statusIcon;
        this.statusMessageText = messageText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != com.galrelin.fishbowl.BR.viewModel) {
            return false;
        }
        setViewModel((CheckInViewModel) variable);
        return true;
    }

    public abstract void setViewModel(CheckInViewModel viewModel);
    /**
     * Written by the subclass's setViewModel and null until that runs.
     */
    protected CheckInViewModel viewModel;

}
