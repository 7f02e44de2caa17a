/*
 * Binds a camera screen: a CameraX PreviewView, an overlay FrameLayout and an ImageButton inside a
 * FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {

    public final FrameLayout overlayLayout;

    public final FrameLayout rootLayout;

    public final ImageButton buttonView;

    public final PreviewView previewView;

    /**
     * rootLayout comes first and overlayLayout last. Both are FrameLayouts, so swapping them
     * compiles and makes getRoot return the overlay.
     */
    public CameraBinding(FrameLayout rootLayout, ImageButton buttonView, PreviewView previewView, FrameLayout overlayLayout) {

        this.rootLayout = rootLayout;
        this.buttonView = buttonView;
        this.previewView = previewView;
        this.overlayLayout = overlayLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
