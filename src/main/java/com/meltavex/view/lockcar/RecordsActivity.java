/*
 * Shows parking entry and exit records for one of the current user's vehicles over a time range.
 * At creation it collects the user's vehicles registered in the current community, takes the first
 * plate as the default and sets the range from the first of this month to now. It then places a
 * RecoderListFragment into the R.id.lv_records container, with plate, start and end passed as
 * string arguments. Picking another vehicle or month from a MyDialog list updates plateNum,
 * startTime or endTime and rebuilds the fragment through initFragment.
 */
package com.meltavex.view.lockcar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.adapter.RecordsAdapter;
import com.meltavex.communcation.VehicleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.owner.bean.vehicle.ParkingRecoder;
import com.meltavex.model.vehicle.Vehicle;
import com.meltavex.model.vehicle.VehicleCom;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordsActivity extends BaseThreadActivity implements View.OnClickListener {
    /**
     * Set by handleResult to the last response received for operate 1.
     */
    VehicleReturnObj VRO;
    List<ParkingRecoder> data;
    VehicleCom vc;
    Context rContext;
    TextView carnum, timebucket,
            leftView, rightView, titleTextView;
    RelativeLayout ll_chooseVehicle, ll_time;
    String plateNum;

    /**
     * Range bounds in Unix seconds, not milliseconds; they are sent on as decimal strings.
     */
    long startTime, endTime;

    /**
     * The current community's vehicles, in the order of the user's car data; chooseVehicle offers
     * this list and its first entry gives the default plate.
     */
    List<Vehicle> list_vehicle = new ArrayList<Vehicle>();
    ListView lv_records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.records);
        // Created before initView runs, because doInBackground relies on vc.
        vc = new VehicleComImpl();
        // initCarNum and initDefaultTime must run before initView, since initView displays
        // plateNum and calls initFragment, which reads the plate and both times.
        initCarNum();
        initDefaultTime();
        initView();
    }

    /**
     * 初始化获取默认车牌号
     */
    private void initCarNum() {
        List<Vehicle> vehicles = userBiz.getCurrentUser().getCar_data();
        //粗暴地选择当前小区拥有的车辆,去第一辆车当默认车辆
        String code = userBiz.getCurrentCommunityCode();
        // code must be non-null here; a vehicle whose area code is null simply fails the match.
        for (Vehicle item : vehicles) {
            if (code.equals(item.getSmallareacode())) {
                list_vehicle.add(item);
            }
        }
        // If no vehicle matches, plateNum stays null and initFragment adds no fragment.
        if (!list_vehicle.isEmpty()) {
            plateNum = list_vehicle.get(0).getCar_num();
        }
    }

    /**
     * 初始化默认时间段 本月1号起至当前时间
     */
    private void initDefaultTime() {
        // Milliseconds are divided by 1000 so the range is in seconds.
        endTime = System.currentTimeMillis() / 1000;
        //取本月1号起算
        Calendar calendar = Calendar.getInstance();
        // Example: on the 17th at 14:35:20 the calendar becomes the 1st at 00:00:00 local time.
        // MILLISECOND is not reset, but the division by 1000 drops it.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        startTime = calendar.getTimeInMillis() / 1000;

    }


    public void initView() {
        rContext = this;
        carnum = (TextView) findViewById(R.id.carnum);
        ll_chooseVehicle = (RelativeLayout) findViewById(R.id.ll_chooseVehicle);
        timebucket = (TextView) findViewById(R.id.TimeBucket);
        ll_time = (RelativeLayout) findViewById(R.id.ll_time);
        leftView = (TextView) findViewById(R.id.leftView);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        rightView = (TextView) findViewById(R.id.rightView);
        titleTextView.setText("进出记录");
        ll_time.setOnClickListener(this);
        ll_chooseVehicle.setOnClickListener(this);
        carnum.setText(plateNum);
        // Called last because it needs plateNum, the times and the laid-out container.
        initFragment();
    }

    @Override
    protected Object doInBackground(int operate, Object... objs)
            throws CsqException {
        VehicleReturnObj VRO = null;
        switch (operate) {
            case 1:
                // Every argument is sent as a string: the literal "20", both times, the plate, the
                // community id and an empty last argument.
                VRO = vc.getParkingRecoderList("20", startTime + "", endTime + "", plateNum, userBiz.getCurrentCommunityId(), "");
                break;
        }
        // For any other operate value the result is null.
        return VRO;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        if (result) {
            VRO = (VehicleReturnObj) obj;
            data = VRO.getData();
            // A new adapter replaces whatever the list showed before.
            lv_records.setAdapter(new RecordsAdapter(rContext, data));
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chooseVehicle:
                chooseVehicle();
                break;
            case R.id.ll_time:
                chooseTime();
                break;

        }

    }

    /**
     * 时间选择弹窗
     */
    public void chooseTime() {
        // Builds labels for the current month and the five months before it; list index equals
        // months back.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yy年MM月");
        ArrayList<String> list = new ArrayList();
        //区间为当前月及前5个月
        int region = 6;
        String[] str = new String[region];
        for (int i = 0; i < region; i++) {
            // The calendar is recreated at the end of each pass, so the offset i always counts
            // back from now and does not add up. For example, i = 2 gives the month two before the
            // current one.
            calendar.add(Calendar.MONTH, i * -1);
            str[i] = sdf.format(calendar.getTime());
            list.add(str[i]);
            calendar = Calendar.getInstance();
        }
        MyDialog.show(this, "请选择", list,
                null,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is the number of months back, matching the label order built
                        // above.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, position * -1);
                        // The month shift happens before the day is reset; if adding a month
                        // clamps the day (the 31st into a 30-day month), the reset to the 1st
                        // makes that harmless.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH));
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
                        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
                        Date firstDate = calendar.getTime();
                        Date lastDate = null;

                        // The current month ends at this moment. An earlier month ends on its last
                        // day at 23:59:59.
                        if (position == 0) {
                            lastDate = new Date();
                        } else {
                            // getActualMaximum gives that month's real length, 28 to 31 days; for
                            // example, a non-leap February ends on the 28th.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
                            lastDate = calendar.getTime();
                        }
                        // The label shown is the dialog's own item text for the chosen row.
                        timebucket.setText(parent.getAdapter().getItem(position).toString());
                        startTime = firstDate.getTime() / 1000;
                        endTime = lastDate.getTime() / 1000;
                        // Rebuilds the fragment so it uses the new range.
                        initFragment();
                    }
                }
        );
    }

    public void chooseVehicle() {
        // Rows are labelled with the plate number; a null vehicle shows as an empty label.
        MyDialog.show(this, "请选择", list_vehicle, new MyDialog.Object2String<Vehicle>() {
            @Override
            public String object2String(Vehicle vehicle) {
                return vehicle == null ? "" : vehicle.getCar_num();
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String carNum = ((Vehicle) parent.getAdapter().getItem(position)).getCar_num();
                // Choosing the plate already shown, or a vehicle with no plate, changes nothing
                // and avoids a rebuild.
                if (carNum != null && !carNum.equals(plateNum)) {
                    carnum.setText(carNum);
                    plateNum = carNum;
                    initFragment();
                }
            }
        });
    }


    private void initFragment() {
        // No fragment is built while StringUtil.isNull reports the plate as missing.
        if (!StringUtil.isNull(plateNum)) {
            RecoderListFragment fragment = new RecoderListFragment();
            Bundle b = new Bundle();
            b.putString("plateNum", plateNum);
            b.putString("startTime", startTime + "");
            b.putString("endTime", endTime + "");
            fragment.setArguments(b);
            // replace removes any earlier records fragment, so only the latest arguments are
            // shown.
            getSupportFragmentManager().beginTransaction().replace(R.id.lv_records, fragment).commit();
        }
    }
}
