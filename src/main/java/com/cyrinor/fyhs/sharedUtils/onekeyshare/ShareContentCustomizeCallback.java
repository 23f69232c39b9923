package com.cyrinor.fyhs.sharedUtils.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 扩展点回调接口，可用来定制每个平台的分享对象 */
public interface ShareContentCustomizeCallback {
	/**
	 * 分享内容定制，在该回调方法中对平台、编辑页脚本上下文、编辑页控件、链接等内容进行操作。
	 * <p>此方法不用自己调用</p>
	 *
	 * @param platform 要分享到的平台
	 * @param paramsToShare 编辑页脚本上下文
	 */
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
