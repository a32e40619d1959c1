/*
 * Declares two parallel sets of methods. Notices can be saved, checked, updated, listed, filtered
 * to unexpired ones and counted as unread. LGMessages can be saved, checked, updated and listed.
 */
package com.meltavex.model.notice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores Notice and LGMessage records per user. Most lookups also take a spaceId.
 * getMessageList takes only the user.
 */
public interface NoticeDao {

    public void saveNotice2DB(String userId, List<Notice> list);

    public boolean isNoticeExist(String userId, String spaceId);

    public void updateNoticeById(String userId, Notice notice);

    public ArrayList<Notice> getNoticeList(String userId, String spaceId);

    public ArrayList<Notice> getUnExpireNoticeList(String userId, String spaceId);

    /**
     * Returns a count, not the notices; use getNoticeList or getUnExpireNoticeList to get the
     * items.
     */
    public int getUnReadNoticeCount(String userId, String spaceId);

    /**
     * Takes no userId, unlike saveNotice2DB.
     */
    public void saveList(List<LGMessage> list);

    public boolean isMessageExist(String userId);

    public void updateMessageById(String userId, LGMessage message);

    public ArrayList<LGMessage> getMessageList(String userId);

    public ArrayList<LGMessage> getLGMessageByUserAndCommnutity(String userId, String spaceId);
}
