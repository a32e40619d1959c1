package request;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.AccountAccessApplyBean;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

/**
 * The member applications of the user's houses (action account_list) of one kind. Always asks the
 * server; nothing is kept locally.
 */
public final class AccountListRequest extends NetworkBoundResource<List<AccountAccessApplyBean>, List<AccountAccessApplyBean>> {
    public final ApiHolder holder;
    public final Object service;
    public final Map params;

    public AccountListRequest(ApiHolder holder, Object service, Map params) {
        super(holder.app);
        this.holder = holder;
        this.service = service;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<List<AccountAccessApplyBean>>> callApi() {
        return ((ApiService) service).getAuthorityList(params);
    }
}
