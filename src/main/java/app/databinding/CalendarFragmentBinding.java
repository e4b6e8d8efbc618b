// Abstract binding of fragment_modern (missing in the first commit), written from its caller
// ModernFragment: the views it uses, typed as the layout has them, and the viewModel variable.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.galrelin.fishbowl.R;
import com.galrelin.fishbowl.ui.calendar.CalendarViewModel;

public abstract class CalendarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView drawerList;

    @NonNull
    public final RecyclerView eventList;

    @NonNull
    public final ImageView ivLogo;

    protected CalendarViewModel viewModel;

    protected CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, NavigationView navigationView, ConstraintLayout mainContent,
            SwipeRefreshLayout refreshLayout, RecyclerView drawerList, RecyclerView eventList,
            ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.mainContent = mainContent;
        this.refreshLayout = refreshLayout;
        this.drawerList = drawerList;
        this.eventList = eventList;
        this.ivLogo = ivLogo;
    }

    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

    @NonNull
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modern, root, attachToRoot, component);
    }

    public static CalendarFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CalendarFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_modern);
    }
}
