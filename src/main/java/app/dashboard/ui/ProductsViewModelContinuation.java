/*
 * Holds the suspended state of the static ProductsViewModel.selectCategory. When resumed it saves
 * the result, flags label, and calls selectCategory again with the owning view model and itself.
 */
package app.dashboard.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsViewModelContinuation extends ContinuationImpl {
    public ProductsViewModel savedReceiver;
    public Object result;
    public int label;
    public final ProductsViewModel this$0;

    public ProductsViewModelContinuation(ProductsViewModel productsViewModel, Continuation completion) {
        super(completion);
        this.this$0 = productsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label lets selectCategory tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectCategory(null, this);
    }
}
