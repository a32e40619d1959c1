/*
 * Shows property fee payment history per house, with a dialog to switch between the user's houses.
 * initView labels the session's current space and starts operation 1. That operation fetches all
 * property fee history entries for the user. handleResult keeps them in list_history, and
 * changeView shows the entry whose house id matches the current space. Picking another house in
 * the dialog searches the same list_history by that house's id, so no new request is made. Houses
 * come from the current user's house_data, and bills are matched to houses only by house id.
 */
package com.meltavex.view.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.adapter.BillAdapter;
import com.meltavex.biz.UserBiz;
import com.meltavex.communcation.HistoryPropertyFeeBillComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.bill.HistoryOwing;
import com.meltavex.model.bill.HistoryPropertyFeeBill;
import com.meltavex.model.bill.HistoryPropertyFeeBillCom;
import com.meltavex.model.bill.Owing;
import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.R;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadFragment;
import com.meltavex.widget.MyDialog;

import java.util.List;

public class PropertyHistoryFragment extends BaseThreadFragment
{
    View view;
    TextView whice_house;
    LinearLayout ll_choose;
    ListView lv_bill;
    UserBiz userBiz;
    HistoryPropertyFeeBillCom hc;
    List<HistoryPropertyFeeBill> list_history;
    List<HistoryOwing> owings;
    /**
     * Houses the user can pick from; this is also the item list of the picker dialog, so dialog
     * positions index it.
     */
    List<UserSpace> list_userSpace;
    List<Owing> list_owing;
    TextView noDateInfoTextView;
    
    @Override
    protected View initView(final LayoutInflater inflater, final ViewGroup container,
                            final Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fg_propertyhistory, null);
        initView();
        return view;
    }
    
    public void initView()
    {
        noDateInfoTextView = (TextView)view.findViewById(R.id.noDateInfoTextView);
        userBiz = (UserBiz)CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
        list_userSpace = userBiz.getCurrentUser().getHouse_data();
        ll_choose = (LinearLayout)view.findViewById(R.id.ll_choose);
        whice_house = (TextView)view.findViewById(R.id.whice_house);
        // The label starts at the session's current space, which is also what setDefult matches
        // against.
        whice_house.setText(userBiz.getCurrentSpace().getUserSpaceName());
        hc = new HistoryPropertyFeeBillComImpl();
        lv_bill = (ListView)view.findViewById(R.id.lv_bill);
        new CsqRunnable(1).start();
        initClick();
    }
    
    public void initClick()
    {
        ll_choose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // The picker opens only when the user has two or more houses.
                if (null != list_userSpace && list_userSpace.size() > 1)
                {
                    showDialog();
                }
            }
        });
    }
    
    @Override
    protected Object doInBackground(final int operate, final Object... objs)
        throws CsqException
    {
        switch (operate)
        {
            // 查询是否有过缴费记录
            case 1:
                // Requests the user's property fee history. Entries are matched to houses by house
                // id.
                return hc.getHistoryPropertyFeeBill(userBiz.getCurrentUserID(), "PropertyFee");
            default:
                return null;
        }
    }
    
    @Override
    protected boolean handleResult(
        final boolean result, final int operate, final Object obj)
    {
        switch (operate)
        {
            case 1:
                if (result)
                {
                    list_history = (List<HistoryPropertyFeeBill>)obj;
                    // A null or empty result, or a failed request, leaves visibility as the layout
                    // defines it. Only a non-empty result goes on.
                    if (list_history != null && !list_history.isEmpty())
                    {
                        lv_bill.setVisibility(LinearLayout.VISIBLE);
                        noDateInfoTextView.setVisibility(LinearLayout.GONE);
                        // changeView runs after the list is made visible and may hide it again
                        // when no entry matches.
                        changeView();
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }
    
    public void changeView()
    {
        // setDefult can run up to three times here, each a fresh scan. The || stops before get
        // when the index is -1.
        if (setDefult() == -1 || list_history.get(setDefult()).getList() == null)
        {
            noDateInfoTextView.setVisibility(LinearLayout.VISIBLE);
            lv_bill.setVisibility(LinearLayout.GONE);
        }
        else
        {
            // BillAdapter is given 1 here, while the car history screen passes 0.
            lv_bill.setAdapter(new BillAdapter(getActivity(), 1, list_history.get(setDefult())
                .getList()));
        }
    }
    
    /**
     * Returns the index of the first non-null bill whose house id equals the current space's. It
     * returns -1 when there is no space, StringUtil.isNull flags the id, there is no history, or
     * nothing matches. Example: space id h2 with bills [h1, h2] gives 1.
     */
    public int setDefult()
    {
        String houseId = null;
        UserSpace space = userBiz.getCurrentSpace();
        if (null != space)
        {
            houseId = space.getHouse_id();
        }
        if (!StringUtil.isNull(houseId) && list_history != null)
        {
            for (int i = 0; i < list_history.size(); i++)
            {
                HistoryPropertyFeeBill bill = list_history.get(i);
                if (bill != null && houseId.equals(bill.getHouse_id()))
                {
                    return i;
                }
            }
            return -1;
        }
        else
        {
            return -1;
        }
    }
    
    public void showDialog()
    {
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(
                AdapterView<?> parent, View view, int position, long id)
            {
                owings = null;
                if (list_history != null)
                {
                    for (int i = 0; i < list_history.size(); i++)
                    {
                        // Unlike setDefult, this loop has no break, so with several bills for one
                        // house the last one's list is shown.
                        if (list_userSpace.get(position).getHouse_id()
                            .equals(list_history.get(i).getHouse_id()))
                        {
                            owings = list_history.get(i).getList();
                        }
                    }
                    if (owings != null)
                    {
                        noDateInfoTextView.setVisibility(TextView.GONE);
                        lv_bill.setVisibility(LinearLayout.VISIBLE);
                        lv_bill.setAdapter(new BillAdapter(getActivity(), 1, owings));
                    }
                    else
                    {
                        noDateInfoTextView.setVisibility(TextView.VISIBLE);
                        lv_bill.setVisibility(LinearLayout.GONE);
                    }
                    // Only the label and list change. The session's current space is untouched, so
                    // setDefult still matches the original house.
                    whice_house.setText(list_userSpace.get(position).getUserSpaceName());
                }
                else
                {
                    noDateInfoTextView.setVisibility(TextView.VISIBLE);
                    lv_bill.setVisibility(LinearLayout.GONE);
                }
            }
        };
        
        // Turns each UserSpace into its display name for the dialog rows.
        MyDialog.Object2String<UserSpace> translater = new MyDialog.Object2String<UserSpace>()
        {
            @Override
            public String object2String(
                UserSpace t)
            {
                return t.getUserSpaceName();
            }
        };
        MyDialog.<UserSpace> show(getActivity(), "请选择", list_userSpace, translater, listener);
    }
}
