/*
 * Turns the property record list posted by the view model into the year-grouped list shown on the
 * payment record screen. Each record's yyyy-MM month is parsed and becomes one
 * PropertyAllHistoryObject with a line per fee and a summed total. Each object is appended under a
 * PropertyAllHistoryParent for its year, and a new parent starts whenever the year differs from
 * the previous one. The filter options, the empty-state layout and the adapter are then updated.
 * Mode 0 only shows the empty-state layout.
 */
package app.invoice;

import android.view.View;

import com.meltavex.owner.bean.bill.PropertyAllHistoryObject;
import com.meltavex.owner.bean.bill.PropertyAllHistoryParent;
import com.meltavex.owner.bean.bill.PropertyOwing;
import com.meltavex.owner.bean.bill.PropertyRecordBean;
import com.meltavex.owner.bean.bill.PropertyRecordFee;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;
import com.meltavex.owner.utils.AppUtils;

import androidx.lifecycle.Observer;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PaymentRecordObserver implements Observer {
    public final PropertyPaymentRecordActivity activity;
    public final int mode; // 0: error, other: record list

    public PaymentRecordObserver(PropertyPaymentRecordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object msg) {
        switch (mode) {
            case 0:
                activity.binding.layoutOne.setVisibility(View.VISIBLE);
                break;
            default:
                List<PropertyRecordBean> recordBeans = (List<PropertyRecordBean>) msg;
                // records is rebuilt from scratch on every emission, so nothing from a previous
                // list survives.
                activity.records.clear();
                // year is the year of the last group added; 0 means none yet, so the first parsed
                // record opens a group.
                int year = 0;
                // Only adjacent records merge, so the order of the input decides grouping: records
                // in years A, B, A give three groups A, B, A.
                for (PropertyRecordBean recordBean : recordBeans) {
                    PropertyAllHistoryObject propertyAllHistoryObject = new PropertyAllHistoryObject();
                    ArrayList<PropertyOwing> propertyOwings = new ArrayList<>();
                    String realmonth = recordBean.getMonth();
                    List<PropertyRecordFee> propertyRecordFees = recordBean.getFeelist();
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date date = formatter.parse(realmonth);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);

                        int realyear = cal.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so adding 1 turns January into 1.
                        int realmonthInt = cal.get(Calendar.MONTH) + 1;

                        propertyAllHistoryObject.setYear(realyear);
                        propertyAllHistoryObject.setMonth(realmonthInt);
                        propertyAllHistoryObject.setTitle("物业账单");
                        double allmoney = 0.0;
                        for (PropertyRecordFee recordFee : propertyRecordFees) {
                            // Amounts arrive as strings; a non-numeric amount makes Double.valueOf
                            // throw, and the catch below drops the record.
                            allmoney += Double.valueOf(recordFee.getReceivedAmount());
                            PropertyOwing owing = new PropertyOwing();
                            owing.setName(recordFee.getTollName());
                            // Each amount is rendered with two decimals before formatPrice, for
                            // example 12.5 becomes 12.50.
                            owing.setMoney(AppUtils.formatPrice(new DecimalFormat( "0.00" ).format(Double.valueOf(recordFee.getReceivedAmount()))));
                            propertyOwings.add(owing);
                        }
                        propertyAllHistoryObject.setList(propertyOwings);
                        propertyAllHistoryObject.setMoney(AppUtils.formatPrice(new DecimalFormat( "0.00" ).format(allmoney)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        propertyAllHistoryObject = null;
                        continue;
                    }
                    int tempyear = propertyAllHistoryObject.getYear();
                    if (tempyear != year) {
                        PropertyAllHistoryParent ryBean = new PropertyAllHistoryParent();
                        ryBean.setYear(String.valueOf(tempyear));
                        ArrayList<PropertyAllHistoryObject> child = new ArrayList<>();
                        child.add(propertyAllHistoryObject);
                        ryBean.setChild(child);
                        activity.records.add(ryBean);
                        year = tempyear;
                    } else {
                        activity.records.get(activity.records.size() - 1).getChild().add(propertyAllHistoryObject);
                    }
                }

                // typeOptions is replaced only when groups exist: payTypeFilter first, then each
                // group's year in list order. With no records the previous options remain.
                if (null != activity.records && activity.records.size() > 0) {
                    activity.typeOptions.clear();
                    activity.typeOptions.add(activity.payTypeFilter);
                    for (PropertyAllHistoryParent parent : activity.records) {
                        activity.typeOptions.add(parent.getYear());
                    }
                }

                // layoutOne serves as the empty view: hidden when any group exists, shown
                // otherwise.
                if (activity.records.size() > 0)
                    activity.binding.layoutOne.setVisibility(View.GONE);
                else
                    activity.binding.layoutOne.setVisibility(View.VISIBLE);

                // The adapter receives the activity's own records list, not a copy.
                activity.recordAdapter.setNewData(activity.records);
                break;
        }

    }
}
