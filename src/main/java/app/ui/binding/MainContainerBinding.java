/*
 * Binds a screen made of a ConstraintLayout root, a BottomNavigationView and a
 * FragmentContainerView, and hands the root to getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainContainerBinding implements ViewBinding {

    public final FragmentContainerView fragmentContainer;

    public final BottomNavigationView bottomNav;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments come in the order root, navigation, container. All three types differ, so passing
     * them in the wrong order fails to compile.
     */
    public MainContainerBinding(ConstraintLayout rootLayout, BottomNavigationView bottomNav, FragmentContainerView fragmentContainer) {

        this.rootLayout = rootLayout;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
