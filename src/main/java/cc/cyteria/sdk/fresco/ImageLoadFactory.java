/*
 * Single access point for the image loader; each call delegates to FrescoLoad.get().
 */
package cc.cyteria.sdk.fresco;

public class ImageLoadFactory {

    public static ILoad getLoad(){
        return FrescoLoad.get();
    }
}
