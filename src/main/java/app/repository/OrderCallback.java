package app.repository;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Order;

import java.io.IOException;

import q.a0;

import support.logging.ErrorLogger;

/**
 * Publishes a single fetched order into the selected order holder.
 */
public final class OrderCallback implements q.f_2<Order> {
    public final SelectedOrderRepository repository;

    public OrderCallback(SelectedOrderRepository selectedOrderRepository) {
        this.repository = selectedOrderRepository;
    }

    /**
     * The order is posted only if both the body and its product list are present, so the size call
     * below cannot hit null.
     */
    @Override
    public void a(q.d_2<Order> call, a0<Order> response) {
        if (response.b != null && response.b.getOrderProduct() != null) {
            repository.order.j(response.b);

            Log.i("repository", String.valueOf(response.b.getOrderProduct().size()));
        }
    }

    /**
     * No failure posts a value, so observers keep the previous order; non-network errors are
     * logged.
     */
    @Override
    public void b(q.d_2<Order> call, Throwable t) {
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
