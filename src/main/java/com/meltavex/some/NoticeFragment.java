/*
 * Lists notices for the current user and community on top of BaseListFragment, as one unpaged list
 * from the database cache or from the server through NoticeBiz. A tapped notice opens its info
 * page in a web view, then is marked read and saved by id.
 */
package com.meltavex.some;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.meltavex.adapter.NoticeAdapterOne;
import com.meltavex.biz.NoticeBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.notice.Notice;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.base.BaseListFragment;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseListFragment<Notice> {

	NoticeBiz biz;
	private ArrayList<Notice> newNotice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the progress dialog and fetches NoticeBiz from CsqManger before any list method
		// runs.
		MyProgress.show("加载中", context);
		biz = (NoticeBiz) CsqManger.getInstance().get(CsqManger.Type.NOTICEBIZ);
	}

	@Override
	protected void setEventOption() {
		setEventOption(PullType.REFRESH, DeleteType.NONE);
	}

	@Override
	protected void onListItemClick(Notice item) {
		// Opens the notice's info page under the fixed base address and passes its title along.
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("TITLE", item.getTitle());
		intent.putExtra("URL",
				"http://property.example" + item.getInfo_url());
		intent.putExtra("notitle", true);
		intent.putExtra("fromlist", true);
		startActivity(intent);

		item.setIsRead("true");
		biz.updateNoticeById(item.getId(), item);
		((NoticeAdapterOne) listAdapter).update(newNotice);

	}

	@Override
	protected int getPage() {
		// Always 1, because notices are fetched as one list; getDataList does not use start or
		// limit.
		return 1;
	}

	@Override
	protected List<Notice> getDataListFromCache(String userId, String communityId) {
		// Cached notices are looked up by both user id and community id.
		return biz.getNoticeListFromDB(userId, communityId);
	}

	@Override
	protected List<Notice> getDataList(String userId, String communityId, int start,
			int limit) throws CsqException {
		return biz.getNoticeList(userId, communityId);
	}

	@Override
	protected BaseAdapter getListAdapter(List<Notice> data) {
		return new NoticeAdapterOne(context, data);
	}

}
