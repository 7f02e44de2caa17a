/*
 * Click handler with the same shape as CallbackClickListener, forwarding taps to a
 * HomeActionHandler.
 */
package app.home;

import android.view.View;

public final class CallbackClickListenerTwo implements View.OnClickListener {

    public final int branch;
    public final HomeActionHandler callback;

    public CallbackClickListenerTwo(HomeActionHandler callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Whatever branch holds, exactly one callback.invoke() runs per click. The switch chooses
        // no different action.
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
