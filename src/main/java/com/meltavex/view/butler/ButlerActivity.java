/*
 * Screen that puts the butler list fragment into its content frame and has a button that opens
 * EventSubmitActivity to file a report. Its title bar shows a fixed title with only the left view
 * visible, on a red action bar.
 */
package com.meltavex.view.butler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.util.Util;
import com.meltavex.view.base.BaseActivity;

public class ButlerActivity extends BaseActivity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_butler);
        initView();
        initData();

    }

    private void initData() {
    }

    private void initView() {
        // The whole list, including loading and item taps, lives in BulterFragment; this activity
        // only places it into flContent.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, new BulterFragment()).commit();
        findViewById(R.id.tvToRepair).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(ButlerActivity.this, EventSubmitActivity.class));
            }
        });
    }
    
  //初始化标题栏
  	public void initTiltle(TextView left, TextView title, TextView right) {
  		// The base setup runs first, so the title text and the visibility of the side views set
  		// below override it.
  		super.initTiltle(left, title, right);
  		title.setText("报事报修");
  		left.setVisibility(View.VISIBLE);
  		right.setVisibility(View.GONE);
  	}
  	 @Override
		protected int getActionBarColor() {
			return Util.getColor(R.color.red_custom);
		}
}
