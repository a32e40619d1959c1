/*
 * Declares two lookups of Space lists by parent id, sending a user's space application with an
 * image string to a server, and listing a user's UserSpace records. Every method may throw
 * CsqException.
 */
package com.meltavex.model.space;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * Space的接口（特指小区，房产）
 */
public interface SpaceCom {

    /**
     * Interface field, so it is implicitly public, static and final.
     */
    String SMALLAREABYPID = "http://203.0.113.10:7002/liferestful/RESTful/SmallAreaByPid/";

    public List<Space> getSpacesByParentIdInCommuntity(String parentId) throws CsqException;

    public List<Space> getSpacesByParentId(String parentId) throws CsqException;

    public void sendApply2Server(String userId, UserSpace userSpace, String communityId,String imageStr) throws CsqException;

    public List<UserSpace> getUserSpaceListByUserId(String userId, String spaceId) throws CsqException;

}
