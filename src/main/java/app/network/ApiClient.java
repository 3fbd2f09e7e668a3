/*
 * Holds one shared static Retrofit field, which starts out null.
 */
package app.network;

import retrofit2.Retrofit;

public final class ApiClient {

    public static Retrofit retrofit = null;

}
