/*
 * Shows a swipeable series of guide pages whose images come from the comma-separated SPLASHSCREEN
 * property, with each name resolved to a drawable id and handed to the pager adapter.
 */
package com.meltavex.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.adapter.GuideViewPagerAdapter;
import com.meltavex.owner.R;
import com.meltavex.util.PropertiesUtils;
import com.meltavex.util.ResourceUtil;
import com.meltavex.view.base.BaseActivity;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	//底部小点的图片
	private ImageView[] dots ;
	
	//记录当前选中位置
	private int currentIndex;
	
	private ViewPager vp;
	
	private GuideViewPagerAdapter vpAdapter;
	
	private int[] views;		
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);
		
		initViews();
	}
	
	private void initViews(){
		// Each name becomes one page in order; for example "a,b,c" yields three drawable ids for
		// three pages.
		String[] imgIds = PropertiesUtils.getValue(getApplicationContext(),"SPLASHSCREEN").split(",");
		views = new int[imgIds.length];
		for(int i = 0;i<imgIds.length ;i++){
			views[i] = ResourceUtil.getDrawableId(getApplicationContext(),imgIds[i]);
		}
		vpAdapter = new GuideViewPagerAdapter(views, this);
		vp = (ViewPager) findViewById(R.id.activity_welcome_viewpager);
		vp.setAdapter(vpAdapter);
	}

	private void setCurrentDot(int positon){
		// Ignores positions outside 0 to views.length-1 and repeats of the current index; a valid
		// new position is only recorded in currentIndex.
		if(positon < 0 || positon > views.length - 1 || currentIndex == positon){
			return;
		}
		currentIndex = positon;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentDot(position);
	}

	@Override
	public void initTiltle(TextView leftview, TextView titleview,
			TextView rightview) {
		
	}

	@Override
	protected void initActionBar() {
		getSupportActionBar().hide();
	}

}
