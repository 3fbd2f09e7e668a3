package app.repository;

/**
 * Class with no fields or methods.
 */
public final class EmptyRepository {
//    implementation does nothing
}
