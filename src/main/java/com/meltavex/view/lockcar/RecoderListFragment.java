/*
 * Shows a paged list of parking entry and exit records. getDataList reads startTime, endTime and
 * plateNum from the fragment arguments and requests each page from VehicleComImpl, using the last
 * item's record order as the cursor. Tapping a record opens its non-empty entry and exit pictures
 * in ViewImagesActivity, or shows a toast when it has none. The cache lookup always returns null.
 */
package com.meltavex.view.lockcar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.meltavex.adapter.RecordsAdapter;
import com.meltavex.communcation.VehicleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.owner.bean.vehicle.ParkingRecoder;
import com.meltavex.model.vehicle.VehicleCom;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseListFragment2;
import com.meltavex.widget.viewimage.ViewImagesActivity;

import java.util.ArrayList;
import java.util.List;

public class RecoderListFragment extends BaseListFragment2<ParkingRecoder> {
	VehicleCom vc = new VehicleComImpl();
	/**
	 * Holds the most recent page response.
	 */
	VehicleReturnObj VRO;
	String startTime,endTime,plateNum;

	@Override
	protected void onListItemClick(ParkingRecoder item) {
		ArrayList<String> strs = new ArrayList<String>();
		// Paths that are null or empty are skipped, so a record can yield zero, one or two images.
		if(item!=null){
			if(!StringUtil.isNull(item.getEnter_pic())){
				strs.add(item.getEnter_pic());
			}
			if(!StringUtil.isNull(item.getExit_pic())){
				strs.add(item.getExit_pic());
			}
		}
		if(strs.size()>0){
			String[] pathes = new String[strs.size()];
			Intent intent = new Intent(context, ViewImagesActivity.class);
			intent.putExtra("images", strs.toArray(pathes));
			context.startActivity(intent);
		}
		else{
			CsqToast.show("未获取到您的进出场记录图片",context);
		}
	}
	
	@Override
	protected List<ParkingRecoder> getDataListFromCache(String userId,
			String cid) {
		return null;
	}

	@Override
	protected BaseAdapter getListAdapter(List<ParkingRecoder> data) {
		return new RecordsAdapter(getActivity(), data);
	}

	@Override
	protected List<ParkingRecoder> getDataList(String userId, String cid,
			String lastId, int pageSize) throws CsqException {
		Bundle args = getArguments();
		// Precondition: arguments are set. pageSize is sent as a string, and lastId marks where
		// the next page begins.
		VRO = vc.getParkingRecoderList(pageSize+"", args.getString("startTime"), args.getString("endTime"), args.getString("plateNum"), usBiz.getCurrentCommunityCode(), lastId);
		return VRO != null ? VRO.getData() : null;
	}

	@Override
	protected String getLastId(ParkingRecoder t) {
		// A null item yields an empty cursor instead of a record order.
		return t == null ? "" : t.getRecord_order();
	}

}
