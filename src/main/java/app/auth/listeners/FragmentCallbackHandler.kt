/*
 * The item callback the shrinker folded into one class: kind picks the screen handler in
 * FragmentCallback.kt (kinds follow that file's order: 1 the sign-up country, 2 a poll row, 3 the
 * country picker sheet's row, 4 the post image screen's image load, 5 a
 * home event card, 7 a poll option, 9 a product row, 10 the edit-profile country, 11 a daily check-in
 * day, 12 a store row, 13 the QR scanner's detected barcodes). Kinds whose
 * screens are not built yet throw.
 */
package app.auth.listeners

import app.core.CountryDialCode
import app.home.EventItem
import app.location.LocationHandler
import app.polls.PollItem
import app.polls.PollOptionItem
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import app.core.RewardDay
import app.model.ProductListItem
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import app.store.model.StoreItem
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment

class FragmentCallback(val kind: Int, val target: Any) : LocationHandler, (Any?) -> Unit {
    override fun setSelected(country: CountryDialCode) = invoke(country)

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (target as SignupFragment).onCountrySelected(value as CountryDialCode)
            2 -> (target as PollsFragment).onPollClicked(value as PollItem)
            3 -> (target as ItemListFragment).onCountryClicked(value as CountryDialCode)
            4 -> (target as PostImageFragment).onImageLoaded(value as Boolean)
            7 -> (target as PollDetailFragment).onOptionSelected(value as PollOptionItem)
            5 -> (target as HomeFragment).onEventClicked(value as EventItem)
            9 -> (target as ProductsListingFragment).onProductClicked(value as ProductListItem)
            10 -> (target as EditProfileFragment).onProfileCountrySelected(value as CountryDialCode)
            11 -> (target as RewardsFragment).onDayClicked(value as RewardDay)
            12 -> (target as StoreListingFragment).onStoreClicked(value as StoreItem)
            13 -> (target as QrScannerActivity).onBarcodesDetected(value as List<Barcode>)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
