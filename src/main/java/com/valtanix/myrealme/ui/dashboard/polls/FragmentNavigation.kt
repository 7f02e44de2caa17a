/*
 * Back navigation of the poll screens: their back button and title both leave through the
 * fragment's NavController.
 */
package com.valtanix.myrealme.ui.dashboard.polls

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

// Goes up one destination; does nothing while the fragment has no view (a late tap).
fun Fragment.safeNavigateUp() {
    if (view == null) return
    findNavController().navigateUp()
}
