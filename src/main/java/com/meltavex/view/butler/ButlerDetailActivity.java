/*
 * Shows one butler passed in by the list screen: photo, name, area text and mobile number, plus a
 * row that places a phone call to that number. The Butler must be read from the intent before
 * initView, because initView reads it for every field it fills.
 */
package com.meltavex.view.butler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.model.event.Butler;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ButlerDetailActivity extends BaseActivity {
	private ImageView ivPhoto;
	private TextView tvName;
	private TextView tvPhone;
	private TextView tvArea;
	private ImageLoader loader = ImageLoader.getInstance();
	/**
	 * Photos are cached on disk but not in memory; an empty URL and a failed load both show the
	 * ganjiatu drawable.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false)
			.showImageForEmptyUri(R.drawable.ganjiatu).showImageOnFail(R.drawable.ganjiatu).build();
	private Butler butler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before setContentView and initView, since every view filled in initView reads from
		// this object.
		butler = (Butler) getIntent().getSerializableExtra("DATA");
		setContentView(R.layout.activity_butler_detail_old);
		initView();

	}

	// 初始化标题栏
	public void initTiltle(TextView left, TextView title, TextView right) {
		// Only the title text is set here; the base version of this method is not called.
		title.setText("管家详情");
	}

	private void initView() {
		ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
		tvName = (TextView) findViewById(R.id.tvName);
		tvPhone = (TextView) findViewById(R.id.tvPhone);
		tvArea = (TextView) findViewById(R.id.tvArea);

		loader.displayImage(butler.getPhoto(), ivPhoto, options);
		tvName.setText(butler.getName());
		String temp = butler.getRemark();
		// An empty remark falls back to the current community name followed by 小区管家; a non-empty
		// remark is shown as it is.
		tvArea.setText(StringUtil.isNull(temp) ? (userBiz.getCurrentCommunityName() + "小区管家") : temp);
		tvPhone.setText(butler.getMobile());
		findViewById(R.id.callPhoneLinearLayout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// With no butler or no number a toast is shown; otherwise ACTION_CALL dials the
				// number at once through a tel: URI, without the dial pad in between.
				if (butler == null || StringUtil.isNull(butler.getMobile())) {
					CsqToast.show("该管家未设置电话号码", ButlerDetailActivity.this);
				} else {
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + butler.getMobile()));
					startActivity(intent);
				}

			}
		});
	}

}
