package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes the fetched order list into the orders repository.
 */
public final class OrdersCallback implements q.f_2<List<Order>> {
    public final OrdersRepository repository;

    public OrdersCallback(OrdersRepository ordersRepository) {
        this.repository = ordersRepository;
    }


    /**
     * A null body posts nothing, so the last list stays current.
     */
    @Override
    public void a(q.d_2<List<Order>> call, a0<List<Order>> response) {
        if (response.b != null) {
            repository.orders.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * IOException posts an empty list; other throwables are only logged.
     */
    @Override
    public void b(q.d_2<List<Order>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.orders.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
