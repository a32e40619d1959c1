/*
 * Declares loading the notices for a community and user, which may throw CsqException.
 */
package com.meltavex.model.notice;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * 公告接口
 */
public interface NoticeCom {

    public List<Notice> getNoticeList(String communityId,String userId) throws CsqException;

}
