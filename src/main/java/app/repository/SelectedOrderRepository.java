package app.repository;

import com.renrorel.uboayecosmetic.model.Order;

import f.o.r;

/**
 * Holds the order posted by OrderCallback.
 */
public final class SelectedOrderRepository {
    public final r<Order> order = new r<>();
}
