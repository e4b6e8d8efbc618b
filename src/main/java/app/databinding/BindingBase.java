// The base the land check-in impl (CheckInBinding3) extends: fragment_check_in's CheckInBinding.
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Adds nothing to CheckInBinding and only gives the land impl a constructor to reach through.
 */
public abstract class BindingBase extends CheckInBinding {

    /**
     * The impl must supply these views in exactly this order, because they pass unchanged and in
     * the same positions to CheckInBinding.
     */
    protected BindingBase(Object bindingComponent, View root, int localFieldCount, Button checkInButton,
                          ConstraintLayout contentLayout, ConstraintLayout footerLayout,
                          ImageView statusIcon, ImageView helpIcon, ImageView menuIcon,
                          TextView titleText, TextView subtitleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount, checkInButton, contentLayout, footerLayout,
                statusIcon, helpIcon, menuIcon, titleText, subtitleText, messageText);
    }
}
