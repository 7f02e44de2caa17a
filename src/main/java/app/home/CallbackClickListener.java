/*
 * Click handler that forwards every tap to a HomeActionHandler.
 */
package app.home;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public final int branch;
    public final HomeActionHandler callback;

    public CallbackClickListener(HomeActionHandler callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Every branch value, including ones outside 0 and 1, ends in exactly one
        // callback.invoke(), so branch never changes behaviour.
        switch (branch){
            case 0:
                callback.invoke();
                break;
            case 1:
                callback.invoke();
                break;
            default:
                callback.invoke();
        }
    }
}
