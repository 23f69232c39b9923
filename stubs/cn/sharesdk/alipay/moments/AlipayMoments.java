/*
 * Stand-in for the ShareSDK library, which no registry here serves: one share target.
 * There is no social app here to hand a share to; Platform.share reports it done.
 */
package cn.sharesdk.alipay.moments;

import cn.sharesdk.framework.Platform;

public class AlipayMoments extends Platform {

    public static final String NAME = "AlipayMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
