/*
 * Type 1 of ViewLayoutChangeListener: PreviewView's own layout change listener, which calls
 * package-private CameraX members; the real library holds it, so this file stays out of the build.
 */
package app.devices;

import android.view.View;

import androidx.camera.view.PreviewView;

import app.di2.ThreadChecks;

final class ViewLayoutChangeListenerLibraryBranches {
    static void onLayoutChange(Object obj, View view, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {
        switch (1) {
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
        }
    }
}
