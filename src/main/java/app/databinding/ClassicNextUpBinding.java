// Abstract binding of classic_next_up as the land classic impl (CalendarBinding3) names it:
// the OverviewBinding card, whose impl is SettingsCardBinding.
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

/**
 * Adds two alias fields to OverviewBinding, which the constructor sets from two of the same view
 * objects it passes up.
 */
public abstract class ClassicNextUpBinding extends OverviewBinding {

    // The names SettingsCardBinding gives the serial and label text views.
    public final TextView enabledView;
    public final TextView addressView;

    /**
     * Every argument goes unchanged, in this order, to OverviewBinding, so the impl must supply
     * the views in exactly this order.
     */
    protected ClassicNextUpBinding(Object dataBindingComponent, View root, int localFieldCount,
                                   TextView titleView, TextView subtitleView, TextView statusView, ImageView iconView, ImageView badgeView, ImageView arrowView,
                                   Guideline guideStart, Guideline guideEnd, Guideline guideInnerStart, Guideline guideInnerEnd, Guideline guideTop,
                                   Guideline guideBottom, Guideline guideCenter, Guideline guideStatus, Guideline guideSubtitle, Guideline guideTitle,
                                   Guideline guideIconStart, Guideline guideIconEnd, Guideline guideBadgeStart, Guideline guideBadgeEnd, Guideline guideArrow,
                                   TextView countView, TextView serialView, TextView versionView, TextView labelView) {
        super(dataBindingComponent, root, localFieldCount, titleView, subtitleView, statusView, iconView, badgeView, arrowView,
                guideStart, guideEnd, guideInnerStart, guideInnerEnd, guideTop, guideBottom, guideCenter, guideStatus, guideSubtitle, guideTitle,
                guideIconStart, guideIconEnd, guideBadgeStart, guideBadgeEnd, guideArrow, countView, serialView, versionView, labelView);
        // enabledView is the serialView argument and addressView is the labelView argument, so
        // text set through either alias changes the same view.
        this.enabledView = serialView;
        this.addressView = labelView;
    }
}
