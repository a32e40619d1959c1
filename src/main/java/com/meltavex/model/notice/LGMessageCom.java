/*
 * Declares fetching one page of LGMessageList for a community and user, with the page passed as a
 * string.
 */
package com.meltavex.model.notice;

import com.meltavex.exception.CsqException;

/**
 * 本地消息,此处为公告和消息
 */
public interface LGMessageCom {

    public LGMessageList getMessageList(String communityId,String userId,String page) throws CsqException;

}
