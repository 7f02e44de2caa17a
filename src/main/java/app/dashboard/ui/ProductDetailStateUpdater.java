/*
 * Applies a selection index from the detail screen to the view model's state. Kind 0 treats it as
 * a colour index within the selected variant, and any other kind treats it as a new variant index.
 * Both paths read the state and build a new ProductDetailUiState with every colour's selected flag
 * recomputed. They publish it with compareAndSet and retry from a fresh read if another writer
 * changed the state in between. Invalid or unchanged input leaves the read state as is, so the
 * write is a no-op and the loop ends.
 */
package app.dashboard.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.ProductColorOption;
import app.model.ProductDetailUiState;
import app.model.ProductVariantOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailStateUpdater implements Function1<Object, Object> {
    public final int kind;
    public final ProductDetailFragment this$0;

    public ProductDetailStateUpdater(ProductDetailFragment productDetailFragment, int i) {
        this.kind = i;
        this.this$0 = productDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableStateFlow mutableStateFlow;
        MutableStateFlow mutableStateFlow2;
        Object value;
        ProductDetailUiState productDetailUiState;
        List<ProductVariantOption> list;
        List<ProductColorOption> list2;
        // The argument must be a non-null Integer, or the unboxing cast throws.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                ProductDetailFragment productDetailFragment = this.this$0;
                // The variant index is captured once, before the loop. If a concurrent write
                // changes the selected variant, the check below skips the update instead of
                // flagging a colour in the wrong variant.
                int i = ((ProductDetailUiState) productDetailFragment.getViewModel().getState().getValue()).getSelectedVariantIndex();
                ProductDetailViewModel2 viewModel = productDetailFragment.getViewModel();
                // Retry until the state is swapped without a concurrent change
                do {
                    mutableStateFlow = viewModel.getMutableState$myrealme();
                    value = mutableStateFlow.getValue();
                    productDetailUiState = (ProductDetailUiState) value;
                    if (i == productDetailUiState.getSelectedVariantIndex() && intValue >= 0) {
                        list = productDetailUiState.getVariants();
                        // When kotlin.collections.i.q finds no variant at i, the colour list falls
                        // back to kotlin.collections.r_2.S before the bounds check.
                        ProductVariantOption productVariantOption = (ProductVariantOption) kotlin.collections.CollectionsKt.getOrNull(list, i);
                        list2 = productVariantOption != null ? productVariantOption.getColors() : null;
                        if (list2 == null) {
                            list2 = kotlin.collections.CollectionsKt.emptyList();
                        }
                        // Example: variant 1 selected with colours [A, B, C]. Input 2 passes and
                        // builds a new state; input 3 leaves the state unchanged.
                        if (intValue < list2.size()) {
                            List<ProductVariantOption> list3 = list;
                            // Every variant is rebuilt, not just the selected one, so exactly one
                            // colour across the whole list ends up flagged.
                            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                            int i2 = 0;
                            for (Object obj2 : list3) {
                                int i3 = i2 + 1;
                                // The counter is negative only after int overflow, and the branch
                                // then throws.
                                if (i2 < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ProductVariantOption productVariantOption2 = (ProductVariantOption) obj2;
                                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productVariantOption2.getColors(), 10));
                                int i4 = 0;
                                for (Object obj3 : productVariantOption2.getColors()) {
                                    int i5 = i4 + 1;
                                    if (i4 < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Example: i = 1 and intValue = 2. Only colour 2 of variant 1
                                    // is copied with true; every other colour, in every variant,
                                    // is copied with false.
                                    arrayList2.add(((ProductColorOption) obj3).copy(((ProductColorOption) obj3).getName(), ((ProductColorOption) obj3).getHex(), i2 == i && i4 == intValue));
                                    i4 = i5;
                                }
                                arrayList.add(productVariantOption2.copy(productVariantOption2.getRam(), productVariantOption2.getStorage(), productVariantOption2.getPrice(), productVariantOption2.getModelName(), arrayList2));
                                i2 = i3;
                            }
                            // Copies the state read this round with the rebuilt variants, keeping
                            // the selected variant and taking intValue as the colour index.
                            productDetailUiState = copyState(productDetailUiState, arrayList, productDetailUiState.getSelectedVariantIndex(), intValue);
                        }
                    }
                } while (!mutableStateFlow.compareAndSet(value, productDetailUiState));
                return Unit.INSTANCE;
            // Every kind but 0: intValue is the variant to select.
            default:
                ProductDetailViewModel2 viewModel2 = this.this$0.getViewModel();
                do {
                    mutableStateFlow2 = viewModel2.getMutableState$myrealme();
                    value = mutableStateFlow2.getValue();
                    productDetailUiState = (ProductDetailUiState) value;
                    // Reselecting the current variant, a negative index, or an index at or past
                    // the variant count all leave the state unchanged.
                    if (intValue != productDetailUiState.getSelectedVariantIndex() && intValue >= 0) {
                        list = productDetailUiState.getVariants();
                        if (intValue < list.size()) {
                            List<ProductVariantOption> list4 = list;
                            ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list4, 10));
                            int i6 = 0;
                            for (Object obj4 : list4) {
                                int i7 = i6 + 1;
                                if (i6 < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ProductVariantOption productVariantOption3 = (ProductVariantOption) obj4;
                                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productVariantOption3.getColors(), 10));
                                int i8 = 0;
                                for (Object obj5 : productVariantOption3.getColors()) {
                                    int i9 = i8 + 1;
                                    if (i8 < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Only the first colour of the newly chosen variant is flagged
                                    // and all others are cleared. Example: input 2 with three
                                    // variants flags only variant 2's colour 0. If that variant
                                    // has no colours, nothing ends up flagged.
                                    arrayList4.add(((ProductColorOption) obj5).copy(((ProductColorOption) obj5).getName(), ((ProductColorOption) obj5).getHex(), i6 == intValue && i8 == 0));
                                    i8 = i9;
                                }
                                arrayList3.add(productVariantOption3.copy(productVariantOption3.getRam(), productVariantOption3.getStorage(), productVariantOption3.getPrice(), productVariantOption3.getModelName(), arrayList4));
                                i6 = i7;
                            }
                            // The index slots are swapped relative to kind 0: intValue goes in the
                            // first slot and 0 in the second.
                            productDetailUiState = copyState(productDetailUiState, arrayList3, intValue, 0);
                        }
                    }
                } while (!mutableStateFlow2.compareAndSet(value, productDetailUiState));
                return Unit.INSTANCE;
        }
    }

    // The state with the given variants and selection; every other field kept.
    private static ProductDetailUiState copyState(ProductDetailUiState s, List<ProductVariantOption> variants, int variantIndex, int colorIndex) {
        return s.copy(s.getId(), s.getName(), s.isNew(), s.getImages(), s.getRatingAverage(), s.getTotalReviews(), variants,
                variantIndex, colorIndex, s.getSpecItems(), s.getHighlights(), s.getWhatsInBox(), s.getDescription(), s.getBuyNowLink());
    }
}
