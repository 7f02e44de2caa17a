/*
 * One layout change listener class serving three targets, where type decides how the stored object
 * is cast. Type 0 recomputes item width on a MyDevicesFragment. Type 1 (a PreviewView's own
 * listener, CameraX internals) waits in ViewLayoutChangeListenerLibraryBranches.java. Any other
 * value posts a TaskDispatcher for a CarouselLayoutManager after a bounds change.
 */
package app.devices;

import android.view.View;

import app.auth.listeners.TaskDispatcher;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int type;
    /**
     * Held as Object, so the type value must match its real class or the cast in onLayoutChange
     * throws ClassCastException.
     */
    public final Object fragment;

    public ViewLayoutChangeListener(int type, Object target) {
        this.type = type;
        this.fragment = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {
        Object obj = this.fragment;
        switch (type) {
            case 0:
                ((MyDevicesFragment) obj).updateItemWidth();
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                carouselLayoutManager.getClass();
                // Compares all four edges, so a pure move with the same size still leads to the
                // post.
                if (left == leftWas && top == topWas && right == rightWas && bottom == bottomWas) {
                    return;
                }
                // Uses View.post so the work runs on the view's thread after the current layout
                // callback returns.
                view.post(new TaskDispatcher(29, carouselLayoutManager));
                return;
        }
    }
}
