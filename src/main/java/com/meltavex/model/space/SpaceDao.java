/*
 * Declares storage for Space and UserSpace records: inserts, updates, deletes, lookups and
 * existence checks, with every write returning a boolean.
 */
package com.meltavex.model.space;

import java.util.ArrayList;
import java.util.List;

public interface SpaceDao {

    public boolean insertSpace(Space space);

    public boolean insertUserSpace(String spaceId,UserSpace userSpace);

    public boolean insertSpaceList(List<Space>list);

    public boolean insertUserSpaceList(String spaceId, List<UserSpace> spaceList);

    public boolean deleteSpace(String userId);

    public boolean deleteUserSpace(String userSpaceId,String smallareacode, String nameString);

    /**
     * Overload taking only a userId; the other deleteUserSpace takes three strings.
     */
    public boolean deleteUserSpace(String  userId);

    public boolean updateSpace(Space space);

    public boolean updateUserSpace(String communityId,UserSpace userSpace);

    public ArrayList<Space> getSpaces(String parentId);

    /**
     * Reads by community and user, while isUserSpaceExist checks by community id alone.
     */
    public ArrayList<UserSpace> getUserSpaces(String communityId, String userId);

    public boolean isSpaceExist(String spaceId);

    public boolean isUserSpaceExist(String community_id);

}
