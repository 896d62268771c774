package com.lanrator.app;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the welcome pager have no effect.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final WelcomeAdvertisingActivity activity;

	PageChangeListener(WelcomeAdvertisingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
