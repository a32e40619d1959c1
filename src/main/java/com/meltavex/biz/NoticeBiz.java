/*
 * Syncs messages and notices from the server into a local NoticeDao store and serves reads from
 * that store, so the local database decides what callers see. Server results are saved first and
 * the returned lists are then reread from the database, which merges new items with ones stored
 * earlier.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.notice.LGMessage;
import com.meltavex.model.notice.LGMessageCom;
import com.meltavex.model.notice.LGMessageList;
import com.meltavex.model.notice.Notice;
import com.meltavex.model.notice.NoticeCom;
import com.meltavex.model.notice.NoticeDao;

import java.util.ArrayList;
import java.util.List;

public class NoticeBiz {

    private NoticeCom noticeCom = (NoticeCom) CsqManger.getInstance().get(
            CsqManger.Type.NOTICECOM);
    
    private NoticeDao dao = (NoticeDao) CsqManger.getInstance().get(
            CsqManger.Type.NOTICEDAO);
    
    private LGMessageCom messageCom = (LGMessageCom) CsqManger.getInstance().get(
            CsqManger.Type.LGMESSAGELISTCOM);
    
    public LGMessageList getMessageList(String userId, String page, String pageSize) throws CsqException {
        LGMessageList data = messageCom.getMessageList(userId, page, pageSize);
        // Nothing is saved when the response or its data list is null, but the database read below
        // still runs.
        if (data != null && data.getData() != null) {
            dao.saveList(data.getData());
        }
        // Whatever page was requested, the result is labelled page 1 and carries every message
        // stored for the user, not just the fetched page.
        LGMessageList firstPage = new LGMessageList();
        firstPage.setPage(1);
        firstPage.setData(getMessageListFromDB(userId));
        return firstPage;
    }

    public ArrayList<LGMessage> getMessageListFromDB(String userId) {
        return dao.getMessageList(userId);
    }
    
    public ArrayList<Notice> getNoticeListFromDB(String userId, String communityId) {
        return dao.getNoticeList(userId, communityId);
    }
    
    public List<Notice> getNoticeList(String userId, String communityId) throws CsqException {
        List<Notice> data = noticeCom.getNoticeList(userId, communityId);
        // Saved under communityId before reading back by user and community, so the returned list
        // includes earlier stored notices as well as the new ones.
        dao.saveNotice2DB(communityId, data);
        ArrayList<Notice> allData = new ArrayList<Notice>();
        allData = getNoticeListFromDB(userId, communityId);
        return allData;
    }
    
    public int getUnReadNoticeCount(String userId, String communityId) {
        return dao.getUnReadNoticeCount(userId, communityId);
    }
    
    public ArrayList<LGMessage> getLGMessageByUserAndCommnutity(String userId,String communityId)
    {
    	return dao.getLGMessageByUserAndCommnutity(userId, communityId);
    }
    
    public ArrayList<Notice> getUnExpireNoticeList(String userId,String communityId)
    {
    	return dao.getUnExpireNoticeList(userId, communityId);
    }
    
    public void updateMessageById(String id, LGMessage lgMessage)
    {
    	 dao.updateMessageById(id, lgMessage);
    }
    
    public void updateNoticeById(String id, Notice notice)
    {
    	 dao.updateNoticeById(id, notice);
    }
    
}
