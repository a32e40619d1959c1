package findpassword;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class FindPasswordVerificationResponseConsumer implements Consumer {
    public final int actionId;
    public final FindPasswordVerificationViewModel viewModel;

    public FindPasswordVerificationResponseConsumer(FindPasswordVerificationViewModel findPasswordVerificationViewModel, int i) {
        this.actionId = i;
        this.viewModel = findPasswordVerificationViewModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                FindPasswordVerificationViewModel findPasswordVerificationViewModel = this.viewModel;
                BaseResponse baseResponse = (BaseResponse) obj;
                findPasswordVerificationViewModel.authCodeSent.postValue(Boolean.TRUE);
                return;
            case 1:
                AppUtils.postErrorMessage((Throwable) obj, this.viewModel.errorMessage);
                return;
            case 2:
                FindPasswordVerificationViewModel findPasswordVerificationViewModel2 = this.viewModel;
                BaseResponse baseResponse2 = (BaseResponse) obj;
                findPasswordVerificationViewModel2.authCodeVerified.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) obj, this.viewModel.sendCodeError);
                return;
        }
    }
}
