package com.lanrator.app;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final AccountCreateActivity activity;
    
    TabPageChangeListener(AccountCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            activity.cardOne.setBackgroundColor(0xFF2962FF);
            activity.cardTwo.setBackgroundColor(0xFFFFFFFF);
            activity.cardThree.setBackgroundColor(0xFFFFFFFF);
        } else {
            if (position == 1) {
                activity.cardOne.setBackgroundColor(0xFFFFFFFF);
                activity.cardTwo.setBackgroundColor(0xFF2962FF);
                activity.cardThree.setBackgroundColor(0xFFFFFFFF);
            } else {
                if (position == 2) {
                    activity.cardOne.setBackgroundColor(0xFFFFFFFF);
                    activity.cardTwo.setBackgroundColor(0xFFFFFFFF);
                    activity.cardThree.setBackgroundColor(0xFF2962FF);
                }
            }
        }
    }
    
    @Override
    public void onPageSelected(int position) {}
    
    @Override
    public void onPageScrollStateChanged(int state) {}
}
