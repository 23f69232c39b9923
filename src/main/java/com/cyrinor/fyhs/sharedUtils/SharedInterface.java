/*
 * Receives a share's outcome. SharedManager forwards each OnekeyShare callback here unchanged, and
 * ShareHelper also reports request failures through onError.
 */
package com.cyrinor.fyhs.sharedUtils;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface SharedInterface {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);


    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
