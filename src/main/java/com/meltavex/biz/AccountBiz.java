/*
 * Passes account access queries and manager requests through to an AccountComImpl, translating the
 * applicant identity label into a code on the way.
 */
package com.meltavex.biz;

import com.meltavex.communcation.AccountComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.apply.AccountAccessApply;

import java.util.List;

public class AccountBiz {

    /**
     * Created per instance, so each AccountBiz holds its own communication object.
     */
    private AccountComImpl accountCom = new AccountComImpl();
    
    public List<AccountAccessApply> getAccountAccessApplyList(String userId, String type) throws CsqException {
        List<AccountAccessApply> data = accountCom.getAccountAccessApplyList(userId, type);
        return data;
    }
    
    public boolean getAccountOrHouseManager(String id, String type, String status, 
            String identity, String key_accredit) throws CsqException {
        // Four display labels become the codes folk, tenant, visitor and owner; any other
        // identity, including null, is passed on unchanged.
        if ("家人".equals(identity)) {
            identity = "folk";
        } else if ("租客".equals(identity)) {
            identity = "tenant";
        } else if ("访客".equals(identity)) {
            identity = "visitor";
        } else if ("业主".equals(identity)) {
            identity = "owner";
        }
        return accountCom.getAccountOrHouseManager(id, type, status, identity, key_accredit);
    }
    
}
