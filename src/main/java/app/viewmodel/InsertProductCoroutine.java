/*
 * Coroutine body launched by CartViewModel.insert that writes one product row through the
 * repository's generated DAO. It has no suspension point, so the insert blocks the dispatching
 * thread until the transaction ends. create copies the view model and product into a fresh
 * instance for each start, and invoke builds that instance and runs its body at once.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.Product;

import kotlinx.coroutines.CoroutineScope;

import app.dao.ProductDaoImpl;
import app.repository.ProductRepository;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renrorel.uboayecosmetic.viewmodel.CartViewModel$insertProduct$1", f = "CartViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertProductCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Product product;
    public final CartViewModel viewModel;

    public InsertProductCoroutine(CartViewModel viewModel, Product product, Continuation<? super InsertProductCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.product = product;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the database is touched.
        ResultKt.throwOnFailure(result);
        ProductRepository repository = viewModel.repository;
        ProductDaoImpl dao = (ProductDaoImpl) repository.dao;
        // Room's check that this blocking insert does not run inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertionAdapterOfProduct.insert(product);
            // Reached only when insert succeeds; otherwise endTransaction rolls back and the
            // exception leaves the coroutine.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertProductCoroutine(viewModel, product, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InsertProductCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
