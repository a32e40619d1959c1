/*
 * Lists the user's messages on top of BaseListFragment, supplying cached rows from the database,
 * pages of 30 from the server and the adapter that shows them. getDataList records the server's
 * page number, which getPage uses to ask for the next page, and keeps the fetched page in newMsg.
 * A tapped message opens a screen chosen by its content type. It is then marked read, saved
 * through NoticeBiz and passed to the adapter together with newMsg.
 */
package com.meltavex.some;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.meltavex.adapter.LGMessageAdapter;
import com.meltavex.biz.NoticeBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Event;
import com.meltavex.model.notice.LGMessage;
import com.meltavex.model.notice.LGMessageList;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.base.BaseListFragment;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.MyProgress;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseListFragment<LGMessage> {

	/**
	 * Built fresh for each order message, with only its number set, from the message's content id.
	 */
	private Event event;

	private static final int GETMESSAGE = 1;

	int page = 1;

	private NoticeBiz noticeBiz;
	/**
	 * The last page returned by getDataList, which onListItemClick hands to the adapter after
	 * marking an item read.
	 */
	private ArrayList<LGMessage> newMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// noticeBiz comes from the shared CsqManger registry here, and the list methods below
		// depend on it.
		MyProgress.show("加载中", context);
		noticeBiz = (NoticeBiz) CsqManger.getInstance()
				.get(CsqManger.Type.NOTICEBIZ);
	}

	@Override
	protected void setEventOption() {
		setEventOption(PullType.REFRESH, DeleteType.NONE);
	}

	@Override
	protected void onListItemClick(LGMessage item) {
		// The content type picks the screen. order opens PersonalCenterItem with what 14 and an
		// Event carrying the content id. house and account open it with what 4 and 3, with tag 1
		// for an apply note and 0 otherwise. Any other type opens the info page in a web view, or
		// shows a toast when its url is empty.
		Intent intent = new Intent(context, PersonalCenterItem.class);
		if ("order".equals(item.getContent_type())) {
			event = new Event();
			event.setNo(item.getContent_id());
			intent.putExtra("what", "14");
			intent.putExtra("event", event);
			startActivity(intent);
		} else if ("house".equals(item.getContent_type())) {
			if ("apply".equals(item.getNotes_type())) {
				intent.putExtra("what", "4");
				intent.putExtra("tag", 1);
				startActivity(intent);
			} else {
				intent.putExtra("what", "4");
				intent.putExtra("tag", 0);
				startActivity(intent);
			}
		} else if ("account".equals(item.getContent_type())) {
			if ("apply".equals(item.getNotes_type())) {
				intent.putExtra("what", "3");
				intent.putExtra("tag", 1);
				startActivity(intent);
			} else {
				intent.putExtra("what", "3");
				intent.putExtra("tag", 0);
				startActivity(intent);
			}
		} else {

			if (StringUtil.isNull(item.getInfo_url())) {
				CsqToast.show("详情不存在", context);
			} else {
				Intent intentawen = new Intent(context, WebViewActivity.class);
				intentawen.putExtra("TITLE", item.getTitle());
				intentawen.putExtra("URL",
						"http://property.example" + item.getInfo_url());
				intentawen.putExtra("notitle", true);
				intentawen.putExtra("fromlist", true);
				startActivity(intentawen);
			}
		}
		// Marking read follows every branch, including the toast case, and the item is saved by id
		// before the adapter refresh.
		item.setIsRead("true");
		noticeBiz.updateMessageById(item.getId(), item);
		((LGMessageAdapter) listAdapter).update(newMsg);
	}

	@Override
	protected int getPage() {
		// The next page is one past the page number the server last reported in getDataList.
		return getCurrentPage() + 1;
	}

	@Override
	protected List<LGMessage> getDataListFromCache(String id, String community) {
		// Cached messages are looked up by user id only; the community argument is not used.
		return noticeBiz.getMessageListFromDB(id);
	}

	@Override
	protected List<LGMessage> getDataList(String id, String community,
			int page, int pageSize) throws CsqException {
		// The pageSize argument is not passed on; each request asks for 30 rows. A null response
		// leaves newMsg and the current page unchanged, so the previously fetched list is returned
		// again.
		LGMessageList msgList = noticeBiz.getMessageList(id, page + "", "30");
		if (msgList != null) {
			setCurrentPage(msgList.getPage());
			newMsg = msgList.getData();
		}
		return newMsg;
	}

	@Override
	protected BaseAdapter getListAdapter(List<LGMessage> data) {
		return new LGMessageAdapter(getActivity(), data);
	}

}
