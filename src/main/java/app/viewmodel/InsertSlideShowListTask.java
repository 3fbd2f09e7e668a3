package app.viewmodel;

import kotlin.ResultKt;

import com.renrorel.uboayecosmetic.model.SlideShow;

import app.dao.SlideShowDaoImpl;

import app.repository.BannerRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes the captured slide-show list through the view model's slide-show DAO.
 * Nothing in it suspends, so it finishes in one call.
 */
@DebugMetadata(c = "com.renrorel.uboayecosmetic.viewmodel.SlideShowViewModel$insertSlideShowList$1", f = "SlideShowViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertSlideShowListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final app.viewmodel.WelcomeViewModel $tmp0_this;
    public final List<SlideShow> $slideShows;

    public InsertSlideShowListTask(app.viewmodel.WelcomeViewModel $receiver,
                        List<SlideShow> $slideShows, Continuation<? super InsertSlideShowListTask> continuation) {
        super(2, (Continuation) continuation);
        this.$tmp0_this = $receiver;
        this.$slideShows = $slideShows;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Builds a fresh instance for the same receiver and list. The first argument is ignored.
        return (Continuation<Unit>) (Continuation) (new InsertSlideShowListTask($tmp0_this, $slideShows, (Continuation) continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return ((InsertSlideShowListTask) (Continuation) create(obj, (Continuation<?>) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure carried by the resume result, if any
        ResultKt.throwOnFailure(obj);
        BannerRepository $this$$this$apply = $tmp0_this.slideShowRepository;
        List<SlideShow> slideShows = $slideShows;
        // Throws ClassCastException if the repository holds any other DAO implementation.
        SlideShowDaoImpl $this$insert$iv = (SlideShowDaoImpl) $this$$this$apply.slideShowDao;
        // Insert all slide shows inside one transaction
        $this$insert$iv.database.assertNotSuspendingTransaction();
        $this$insert$iv.database.beginTransaction();

        try {
            $this$insert$iv.slideShowInsertionAdapter.insert(slideShows);
            // Reached only when f(slideShows) returns normally.
            $this$insert$iv.database.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so every c() is paired with an f().
            $this$insert$iv.database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
