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
    public final app.viewmodel.WelcomeViewModel $tmp0_this;
    public final List<TimeSlot> $timeSlots;

    public InsertTimeSlotListTask(app.viewmodel.WelcomeViewModel $receiver,
                           List<TimeSlot> $timeSlots, Continuation<? super InsertTimeSlotListTask> continuation) {
        super(2, (Continuation) continuation);
        this.$tmp0_this = $receiver;
        this.$timeSlots = $timeSlots;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Builds a fresh instance for the same receiver and list. The first argument is ignored.
        return (Continuation<Unit>) (Continuation) (new InsertTimeSlotListTask($tmp0_this, $timeSlots, (Continuation) continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return ((InsertTimeSlotListTask) (Continuation) create(obj, (Continuation<?>) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure carried by the resume result, if any
        ResultKt.throwOnFailure(obj);
        CheckoutRepository $this$$this$apply = $tmp0_this.deliveryRepository;
        List<TimeSlot> timeSlots = $timeSlots;
        // The field is named deliveryFeeDao but must hold a DeliveryTimeSlotDaoImpl, or the cast
        // throws.
        DeliveryTimeSlotDaoImpl $this$insert$iv = (DeliveryTimeSlotDaoImpl) $this$$this$apply.dao;
        // Insert all time slots inside one transaction
        $this$insert$iv.database.assertNotSuspendingTransaction();
        $this$insert$iv.database.beginTransaction();

        try {
            $this$insert$iv.timeSlotInsertionAdapter.insert(timeSlots);
            // Reached only when f(timeSlots) returns normally.
            $this$insert$iv.database.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so every c() is paired with an f().
            $this$insert$iv.database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
