/*
 * Joins ExtendedMenu and Android SubMenu into one type without adding members.
 */
package R;

import android.view.SubMenu;

import app.support.InternalApi;

@InternalApi
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {}
