/*
 * Empty interface implemented by DeliveryTimeSlotDaoImpl; it declares no methods.
 */
package app.dao;

public interface DeliveryTimeSlotDao {

}
