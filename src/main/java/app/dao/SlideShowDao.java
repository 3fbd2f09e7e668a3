/*
 * Empty interface implemented by SlideShowDaoImpl; it declares no methods.
 */
package app.dao;

public interface SlideShowDao {

}
