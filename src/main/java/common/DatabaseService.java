package common;

/**
 * The device's stored data as the services reach it.
 */
public interface DatabaseService {
    Database getDatabase();
}
