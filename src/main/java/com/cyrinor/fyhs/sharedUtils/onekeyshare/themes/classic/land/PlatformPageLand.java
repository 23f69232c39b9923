/*
 * Landscape variant of the classic share panel page. It requests sensor landscape orientation and
 * supplies a landscape adapter.
 */
package com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.land;

import com.cyrinor.fyhs.sharedUtils.onekeyshare.OnekeyShareThemeImpl;
import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.PlatformPage;
import com.cyrinor.fyhs.sharedUtils.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 分享面板的页面 */
public class PlatformPageLand extends PlatformPage {
	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	@Override
	public void onCreate() {
		// Orientation is requested before super.onCreate builds the page.
		requestSensorLandscapeOrientation();
		super.onCreate();
	}

	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		// Hands the platform list to the landscape adapter along with this page.
		return new PlatformPageAdapterLand(this, platformList);
	}

}
