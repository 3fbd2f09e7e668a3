/*
 * Coroutine body that saves a list of delivery fees through the DAO of WelcomeViewModel's checkout
 * repository. invokeSuspend has no suspension point, so the insert runs to completion on the
 * thread the coroutine is dispatched to, blocking it until the transaction ends. create makes a
 * fresh instance carrying the same view model and list for each start; invoke creates one and runs
 * it.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.DeliveryFee;

import kotlinx.coroutines.CoroutineScope;

import app.dao.DeliveryTimeSlotDaoImpl;
import app.repository.CheckoutRepository;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(c = "com.renrorel.uboayecosmetic.viewmodel.SlideShowViewModel$insertDeliveryList$1", f = "SlideShowViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertDeliveryFeesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<DeliveryFee> deliveryFees;
    public final WelcomeViewModel viewModel;

    public InsertDeliveryFeesCoroutine(WelcomeViewModel viewModel, List<DeliveryFee> deliveryFees, Continuation<? super InsertDeliveryFeesCoroutine> continuation) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.deliveryFees = deliveryFees;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before running the insert.
        ResultKt.throwOnFailure(result);
        CheckoutRepository repository = viewModel.deliveryRepository;
        DeliveryTimeSlotDaoImpl dao = (DeliveryTimeSlotDaoImpl) repository.dao;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            // All fees go in one transaction: if any row fails, endTransaction rolls back the
            // whole list.
            dao.insertionAdapterOfDeliveryFee.insert(deliveryFees);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertDeliveryFeesCoroutine(viewModel, deliveryFees, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InsertDeliveryFeesCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
