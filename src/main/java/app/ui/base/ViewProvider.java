/*
 * Contract for anything that hands out a View. HiltFragment's binding type must implement it.
 */
package app.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface ViewProvider extends ViewBinding {
    View getRoot();
}
