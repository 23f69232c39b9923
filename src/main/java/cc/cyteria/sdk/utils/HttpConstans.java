/*
 * Shared HTTP settings: three timeout values of 30 each, plus a base URL string.
 */
package cc.cyteria.sdk.utils;

public  class HttpConstans {
    public static final int HTTP_TIME_OUT = 30;
    public static final int HTTP_READ_TIME_OUT = 30;
    public static final int HTTP_WRITE_TIME_OUT = 30;

    /**
     * Not final, so any code can reassign the base URL at runtime.
     */
    public static String BASE_URL = "http://www.app-server.example";

}
