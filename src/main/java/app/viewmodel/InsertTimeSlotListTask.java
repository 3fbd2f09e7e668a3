package app.viewmodel;

import kotlin.ResultKt;

import com.renrorel.uboayecosmetic.model.TimeSlot;

import app.dao.DeliveryTimeSlotDaoImpl;

import app.repository.CheckoutRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes the captured time-slot list through the view model's time-slot DAO.
 * Nothing in it suspends, so it finishes in one call.
 */
@DebugMetadata(c = "com.renrorel.uboayecosmetic.viewmodel.SlideShowViewModel$insertTimeSlotList$1", f = "SlideShowViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertTimeSlotListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final app.viewmodel.WelcomeViewModel viewModel;
    public final List<TimeSlot> timeSlots;

    public InsertTimeSlotListTask(app.viewmodel.WelcomeViewModel viewModel,
                           List<TimeSlot> timeSlots, Continuation<? super InsertTimeSlotListTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.timeSlots = timeSlots;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance for the same receiver and list. The first argument is ignored.
        return (Continuation<Unit>) (Continuation) (new InsertTimeSlotListTask(viewModel, timeSlots, (Continuation) continuation));
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InsertTimeSlotListTask) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure carried by the resume result, if any
        ResultKt.throwOnFailure(result);
        CheckoutRepository repository = viewModel.deliveryRepository;
        // The repository's DAO must be a DeliveryTimeSlotDaoImpl, or the cast throws.
        DeliveryTimeSlotDaoImpl dao = (DeliveryTimeSlotDaoImpl) repository.dao;
        // Insert all time slots inside one transaction
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();

        try {
            dao.timeSlotInsertionAdapter.insert(timeSlots);
            // Reached only when the insert returns normally.
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so each beginTransaction gets its endTransaction.
            dao.database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
