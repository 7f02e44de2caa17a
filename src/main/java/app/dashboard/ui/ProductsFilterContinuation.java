/*
 * Holds the suspended state of ProductRepository.filterProducts. On resume it stores the result,
 * flags label, and re-enters filterProducts with itself as the continuation.
 */
package app.dashboard.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductsFilterContinuation extends ContinuationImpl {
    public ProductRepository savedReceiver;
    public Object result;
    public int label;
    public final ProductRepository this$0;

    public ProductsFilterContinuation(ProductRepository productRepository, Continuation completion) {
        super(completion);
        this.this$0 = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks this as a resume for the callee.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProducts(null, 0, this);
    }
}
