/*
 * Stores two kinds of rows in the shared lgmsg table: messages tied to a user id and notices tied
 * to a community id, told apart only by which of those columns is filled. Each save method runs an
 * existence query per item and inserts only unseen ids, with isRead set to the text "false". The
 * list getters map columns back into model objects, newest time first. The unread count and the
 * isRead updates work across both kinds, all through getReadDb and getWriteDb inherited from
 * AbstractDao.
 */
package com.meltavex.dao;

import static com.meltavex.dao.DBHelper.*;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltavex.model.notice.LGMessage;
import com.meltavex.model.notice.Notice;
import com.meltavex.model.notice.NoticeDao;

import java.util.ArrayList;
import java.util.List;

public class NoticeDaoImpl extends AbstractDao implements NoticeDao {

    @Override
    public boolean isNoticeExist(String id, String cId) {
        Cursor cursor = null;
        try {
            // The two selection args bind in order to the id and communityId columns, so the same
            // notice id can be stored once per community.
            cursor = getReadDb().query(LGMSG_TABLE, null, GetWhereSql(ID, COMMUNITYID), new String[] { id, cId },
                    null, null, null);

            if (null == cursor) {
                return false;
            }
            // One matching row is enough; on an empty result moveToNext returns false.
            if (cursor.moveToNext()) {
                return true;
            }

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public boolean isMessageExist(String id) {
        // Matches id alone across all rows, notices included, so a message whose id equals any
        // stored notice id counts as already saved.
        String where = "id=?";
        Cursor cursor = null;
        try {
            cursor = getReadDb().query(LGMSG_TABLE, null, where, new String[] { id }, null, null,
                    null);

            if (null == cursor) {
                return false;
            }
            if (cursor.moveToNext()) {
                return true;
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public void saveNotice2DB(String communityId, List<Notice> data) {
        // One ContentValues is reused; clear() keeps fields of the previous notice out of the next
        // insert.
        ContentValues cv = new ContentValues();
        for (Notice n : data) {
            // Each insert lands before the next check, so a repeated id within the same list is
            // skipped as well; user_id and deal_time stay NULL for notices.
            if (!isNoticeExist(n.getId(), communityId)) {
                cv.clear();
                cv.put(TIME, n.getTime());
                cv.put(ID, n.getId());
                cv.put(TITLE, n.getTitle());
                cv.put(URL_INFO, n.getInfo_url());
                cv.put(COMMUNITYID, communityId);
                cv.put(ISREAD, "false");
                // No transaction wraps the loop, so each insert commits on its own.
                getWriteDb().insert(LGMSG_TABLE, null, cv);
            }

        }
    }

    @Override
    public void saveList(List<LGMessage> list) {

        for (LGMessage msg : list) {
            ContentValues cv = new ContentValues();

            /* 如果数据库已经存在这条消息,那么不再添加数据 */
            if (!isMessageExist(msg.getId())) {
                cv.clear();
                // communityId is never set here, so messages never appear in getNoticeList and
                // count as unread only through user_id.
                cv.put(USER_ID, msg.getUser_id());
                cv.put(CONTENT, msg.getContent());
                cv.put(CONTENT_TYPE, msg.getContent_type());
                cv.put(CONTENT_ID, msg.getContent_id());
                cv.put(DEAL_TIME, msg.getDeal_time());
                cv.put(TIME, msg.getTime());
                cv.put(ISREAD, "false");
                cv.put(ID, msg.getId());
                cv.put(URL_INFO,msg.getInfo_url());

                cv.put(NOTES_TYPE, msg.getNotes_type());

                getWriteDb().insert(LGMSG_TABLE, null, cv);
            }

        }
    }

    @Override
    public ArrayList<LGMessage> getMessageList(String userId) {
        // A null user id yields null rather than an empty list, so callers must handle both.
        if (null == userId) {
            return null;
        }

        String where = "user_id=? ";
        // time is stored as text, so the order is lexicographic: "9" comes ahead of "10" when
        // descending, and only fixed-width values sort in time order.
        String orderBy = "time desc";

        ArrayList<LGMessage> LGmsgList = null;

        Cursor cursor = null;
        try {

            cursor = getReadDb().query(LGMSG_TABLE, null, where, new String[] { userId }, null, null,
                    orderBy);

            LGmsgList = new ArrayList<LGMessage>();

            // Indexes are resolved once before the loop because every row shares the same
            // projection.
            int time = cursor.getColumnIndex(TIME);
            int id = cursor.getColumnIndex(ID);
            int Userid = cursor.getColumnIndex(USER_ID);
            int Content = cursor.getColumnIndex(CONTENT);
            int content_type = cursor.getColumnIndex(CONTENT_TYPE);
            int content_id = cursor.getColumnIndex(CONTENT_ID);
            int deal_time = cursor.getColumnIndex(DEAL_TIME);
            int isread = cursor.getColumnIndex(ISREAD);
            int notes_type = cursor.getColumnIndex(NOTES_TYPE);
            int url_info = cursor.getColumnIndex(URL_INFO);

            while (cursor.moveToNext()) {

                LGMessage LGmsg = new LGMessage();
                LGmsg.setId(cursor.getString(id));
                LGmsg.setUser_id(cursor.getString(Userid));
                LGmsg.setContent(cursor.getString(Content));
                LGmsg.setContent_type(cursor.getString(content_type));
                LGmsg.setContent_id(cursor.getString(content_id));
                LGmsg.setDeal_time(cursor.getString(deal_time));
                LGmsg.setIsRead(cursor.getString(isread));
                LGmsg.setNotes_type(cursor.getString(notes_type));
                LGmsg.setTime(cursor.getString(time));
                LGmsg.setInfo_url(cursor.getString(url_info));
                LGmsgList.add(LGmsg);
            }

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return LGmsgList;
    }

    @Override
    public ArrayList<Notice> getNoticeList(String userId, String communityId) {
        // Filters on communityId alone, which message rows never set, so only notices come back.
        String where = "communityId=?";
        String orderBy = "time desc";
        Cursor cursor = null;
        try {
            cursor = getReadDb().query(LGMSG_TABLE, null, where, new String[] { communityId }, null,
                    null, orderBy);
            ArrayList<Notice> noticeList = new ArrayList<Notice>();

            int time = cursor.getColumnIndex(TIME);
            int title = cursor.getColumnIndex(TITLE);
            int isread = cursor.getColumnIndex(ISREAD);
            int id = cursor.getColumnIndex(ID);
            int info_url = cursor.getColumnIndex(URL_INFO);
            // Notices saved by saveNotice2DB leave deal_time NULL, so getString returns null for
            // them.
            int dealtime =cursor.getColumnIndex(DEAL_TIME);
            while (cursor.moveToNext()) {
                Notice notice = new Notice();
                notice.setTime(cursor.getString(time));
                notice.setDeal_time(cursor.getString(dealtime));
                notice.setTitle(cursor.getString(title));
                notice.setIsRead(cursor.getString(isread));
                notice.setId(cursor.getString(id));
                notice.setInfo_url(cursor.getString(info_url));
                noticeList.add(notice);

            }
            // Returning inside try still runs finally, so the cursor is closed before the caller
            // receives the list.
            return noticeList;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public int getUnReadNoticeCount(String userId, String communityId) {
        Cursor c = null;
        int count = 0;
        try {
            // Messages are stored with the user id, notices with the community id only (saveNotice2DB).
            // A user without a house has no community; "null" then matches no notice.
            c = getReadDb().query(LGMSG_TABLE, new String[] { "count(*)" }, GetWhereSql(ISREAD, USER_ID) + " or " + GetWhereSql(ISREAD, COMMUNITYID),
                    new String[] { "false", userId, "false", String.valueOf(communityId) }, null, null, null);
            // count(*) without grouping yields one row. Example: 3 unread messages for the user
            // and 2 unread notices of the community give 5. A row leaves the count once isRead is
            // set to any other value.
            if (null != c && c.moveToNext()) {
                count = c.getInt(0);
            }
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return count;
    }

    @Override
    public ArrayList<LGMessage> getLGMessageByUserAndCommnutity(String userId, String communityId) {
        // Returns null for any arguments without reading the database.
        return null;
    }

    @Override
    public ArrayList<Notice> getUnExpireNoticeList(String userId, String communityId) {
        // Also returns null for any arguments.
        return null;
    }

    @Override
    public void updateMessageById(String id, LGMessage lgMessage) {
        ContentValues v = new ContentValues();
        String isRead = lgMessage.getIsRead();
        // The literal equals the ISREAD column. Because notices share the table, any row with this
        // id changes, and a null isRead stores NULL, which the unread count no longer matches.
        v.put("isRead", isRead);
        String whereClause = "id=?";
        getWriteDb().update(LGMSG_TABLE, v, whereClause, new String[] { id });
    }

    @Override
    public void updateNoticeById(String id, Notice notice) {
        ContentValues v = new ContentValues();
        String isRead = notice.getIsRead();
        // Same statement as updateMessageById; message and notice ids are matched in the same id
        // column.
        v.put("isRead", isRead);
        String whereClause = "id=?";
        getWriteDb().update(LGMSG_TABLE, v, whereClause, new String[] { id });
    }

}
