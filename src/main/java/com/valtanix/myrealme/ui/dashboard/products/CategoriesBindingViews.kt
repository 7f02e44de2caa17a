/*
 * The products screen's names for the views of its CategoriesBinding, in the order the binding is
 * built in ProductsFragment.inflateBinding: the back button, the "view all" text, the category,
 * offer and banner lists, the banner's indicator dots and the four "why us" rows (ItemRowBinding).
 */
package com.valtanix.myrealme.ui.dashboard.products

import app.ui.binding.CategoriesBinding
import app.ui.binding.ItemRowBinding

val CategoriesBinding.btnMay get() = backButton
val CategoriesBinding.btnWhole get() = titleText
val CategoriesBinding.rvCategories get() = topList
val CategoriesBinding.rvOffers get() = middleList
val CategoriesBinding.rvItems get() = bottomList
val CategoriesBinding.tabDotsIndicator get() = contentLayout
val CategoriesBinding.specCombo get() = section1
val CategoriesBinding.specCamera get() = section2
val CategoriesBinding.specCharging get() = section3
val CategoriesBinding.specCharging2 get() = section4

// A "why us" row: its icon, title and subtitle.
val ItemRowBinding.icon get() = iconView
val ItemRowBinding.txtTitle get() = titleText
val ItemRowBinding.txtSubtitle get() = subtitleText
