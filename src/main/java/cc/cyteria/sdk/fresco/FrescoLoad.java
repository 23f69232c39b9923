/*
 * Holds the single shared ILoad instance, created when the class loads and returned by get.
 */
package cc.cyteria.sdk.fresco;

/**
 * The loader ImageLoadFactory hands out, one instance for the app.
 */
public class FrescoLoad implements ILoad {

    private static final FrescoLoad INSTANCE = new FrescoLoad();

    public static FrescoLoad get() {
        return INSTANCE;
    }
}
