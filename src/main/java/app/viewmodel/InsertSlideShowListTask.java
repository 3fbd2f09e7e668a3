/*
 * Coroutine body that saves a list of slide shows through the view model's banner repository DAO
 * inside a single database transaction. create makes a fresh copy that holds the same view model
 * and list but a new continuation. invoke calls create and then runs invokeSuspend at once with
 * Unit. invokeSuspend has no suspension point, so it runs the whole insert in one call and then
 * returns Unit.
 */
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

@DebugMetadata(c = "com.renrorel.uboayecosmetic.viewmodel.SlideShowViewModel$insertSlideShowList$1", f = "SlideShowViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertSlideShowListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final app.viewmodel.WelcomeViewModel viewModel;
    public final List<SlideShow> slideShows;

    public InsertSlideShowListTask(app.viewmodel.WelcomeViewModel viewModel,
                        List<SlideShow> slideShows, Continuation<? super InsertSlideShowListTask> continuation) {
        // Arity 2 matches the two arguments that Function2.invoke takes.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.slideShows = slideShows;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is ignored. Only the continuation changes between copies.
        return (Continuation<Unit>) (Continuation) (new InsertSlideShowListTask(viewModel, slideShows, (Continuation) continuation));
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InsertSlideShowListTask) (Continuation) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure carried by the resume result, if any
        ResultKt.throwOnFailure(result);
        BannerRepository repository = viewModel.slideShowRepository;
        // The cast throws ClassCastException unless the repository holds a SlideShowDaoImpl,
        // because only that type has the database and adapter fields used below.
        SlideShowDaoImpl dao = (SlideShowDaoImpl) repository.slideShowDao;
        // Insert all slide shows inside one transaction
        dao.database.assertNotSuspendingTransaction();
        // The insert and the success mark that follow sit inside this transaction, so the rows are
        // committed together or not at all.
        dao.database.beginTransaction();

        try {
            dao.slideShowInsertionAdapter.insert(slideShows);
            // Reached only when the insert returns normally.
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so each beginTransaction gets its endTransaction.
            dao.database.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
