/*
 * Stand-in for the ShareSDK library, which no registry here serves: one share target.
 * There is no social app here to hand a share to; Platform.share reports it done.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
