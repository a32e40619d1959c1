/*
 * Serves move applications from the server or cache and forwards going-out lookups and application
 * updates to the communication objects from the CsqManger registry.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.apply.GoOutInfo;
import com.meltavex.model.apply.MoveApply;
import com.meltavex.model.apply.MoveApplyCom;
import com.meltavex.model.event.MoveEventCom;

import java.util.List;

public class MoveApplyBiz {

    private MoveApplyCom moveApplyCom = (MoveApplyCom) CsqManger.getInstance().get(CsqManger.Type.MOVEAPPLYCOM);
    private MoveEventCom moveEventCom = (MoveEventCom) CsqManger.getInstance().get(CsqManger.Type.MOVEEVENTCOM);
    
    public List<MoveApply> getMoveApplyListFromCache(String userId, String type) {
        return moveApplyCom.getMoveApplyListFromCache(userId, type);
    }

    
    public List<MoveApply> getMoveApplyList(String userId, String type) throws CsqException {
        // The server call takes only the type; userId is used just to key the cache write, which
        // happens for any result, including null.
        List<MoveApply> data = moveApplyCom.getMoveApplyList(type);
        moveApplyCom.saveData2Cache(userId, type, data);
        return data;
    }
    
    public GoOutInfo getGoOutInfo(String id) throws CsqException {
        return moveEventCom.getGoOutInfo(id);
    }
    
    /**
     * Returns the communication object's result directly; failures arrive as CsqException.
     */
    public boolean sendData2Server(String id, String type, String status, String identity) throws CsqException {
        return moveApplyCom.sendData2Server(id, type, status, identity);
    }
    
}
