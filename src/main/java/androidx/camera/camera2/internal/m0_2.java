/*
 * The app's six-view row binding that the shrinker merged for several list rows and moved into
 * this package: T is the row's root, U to Y its child views in the order the row's builder passes
 * them, and kind tells which row layout it was built from (1 comment, 2 detail, 4 review, 5 store
 * rows). getRoot returns T.
 */
package androidx.camera.camera2.internal;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class m0_2 implements ViewBinding {
    public final View T;

    public final View U;

    public final View V;

    public final View W;

    public final View X;

    public final View Y;

    public final int kind;

    public m0_2(View T, View U, View V, View W, View X, View Y, int kind) {
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return T;
    }
}
