/*
 * Android Menu subtype that adds no members and is tagged InternalApi. ExtendedSubMenu builds on
 * it.
 */
package R;

import android.view.Menu;

import app.support.InternalApi;

@InternalApi
public interface ExtendedMenu extends Menu {}
