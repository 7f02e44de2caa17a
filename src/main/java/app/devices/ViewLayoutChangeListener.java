/*
 * One layout change listener class serving three targets, where type decides how the stored object
 * is cast. Type 0 recomputes item width on a MyDevicesFragment. Type 1 refreshes a PreviewView
 * after a size change. Any other value posts a TaskDispatcher for a CarouselLayoutManager after a
 * bounds change.
 */
package app.devices;

import android.view.View;

import androidx.camera.view.PreviewView;

import app.auth.listeners.TaskDispatcher;
import app.di2.ThreadChecks;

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
            case 1:
                int previewInit = PreviewView.h0;
                PreviewView previewView = (PreviewView) obj;
                previewView.getClass();
                // Compares only width and height, so a move without a resize is ignored; for
                // example, edges 0..100 shifting to 10..110 keep width 100.
                if (right - left == rightWas - leftWas && bottom - top == bottomWas - topWas) {
                    return;
                }
                previewView.a();
                ThreadChecks.checkMainThread();
                previewView.getViewPort();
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
