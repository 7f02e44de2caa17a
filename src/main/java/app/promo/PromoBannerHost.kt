/* Receives the taps on the banners of the products screen's pager (MultiViewAdapter's type 9 rows). */
package app.promo

import app.model.ProductPromoBanner

fun interface PromoBannerHost {
    fun onBannerClick(banner: ProductPromoBanner)
}
