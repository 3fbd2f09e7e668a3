/*
 * Empty interface implemented by ProductDaoImpl; it declares no methods.
 */
package app.dao;

public interface ProductDao {

}
