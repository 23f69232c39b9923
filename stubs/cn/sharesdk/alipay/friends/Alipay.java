/*
 * Stand-in for the ShareSDK library, which no registry here serves: one share target.
 * There is no social app here to hand a share to; Platform.share reports it done.
 */
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

public class Alipay extends Platform {

    public static final String NAME = "Alipay";

    @Override
    public String getName() {
        return NAME;
    }
}
