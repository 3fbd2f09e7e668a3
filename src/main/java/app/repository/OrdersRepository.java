package app.repository;

import com.renrorel.uboayecosmetic.model.Order;

import f.o.r;

import java.util.List;

/**
 * Holds the order list posted by OrdersCallback.
 */
public final class OrdersRepository {
    public final r<List<Order>> orders = new r<>();
}
