/*
 * Implements SpaceDao over AbstractDao without reaching any database in the shown bodies. Both
 * list getters, getUserSpaces and getSpaces, return null. Every insert, update, exists and delete
 * method returns false whatever its arguments. Callers therefore see no spaces or user spaces, and
 * every write is reported as not done, so the list results need null checks before iteration.
 */
package com.meltavex.dao;

import com.meltavex.model.space.Space;
import com.meltavex.model.space.SpaceDao;
import com.meltavex.model.space.UserSpace;

import java.util.ArrayList;
import java.util.List;

public class SpaceDaoImpl extends AbstractDao implements SpaceDao {
    @Override
    public ArrayList<UserSpace> getUserSpaces(String userId, String cId) {
        return null;
    }

    @Override
    public boolean insertUserSpace(String userId, UserSpace userSpace) {
        return false;
    }

    @Override
    public boolean insertUserSpaceList(String userId, List<UserSpace> userSpaces) {
        return false;
    }

    @Override
    public boolean updateUserSpace(String userId, UserSpace userSpace) {
        return false;
    }

    @Override
    public ArrayList<Space> getSpaces(String sid) {
        return null;
    }

    @Override
    public boolean insertSpace(Space space) {
        return false;
    }

    @Override
    public boolean insertSpaceList(List<Space> spaces) {
        return false;
    }

    @Override
    public boolean updateSpace(Space space) {
        return false;
    }

    @Override
    public boolean isUserSpaceExist(String id) {
        return false;
    }

    @Override
    public boolean isSpaceExist(String spaceId) {
        return false;
    }

    @Override
    public boolean deleteSpace(String id) {
        return false;
    }

    @Override
    public boolean deleteUserSpace(String id) {
        return false;
    }

    @Override
    public boolean deleteUserSpace(String userId, String cId, String type) {
        return false;
    }
}
