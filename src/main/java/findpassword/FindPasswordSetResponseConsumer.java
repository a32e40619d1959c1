package findpassword;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class FindPasswordSetResponseConsumer implements Consumer {
    public final int actionId;
    public final FindPasswordSetViewModel viewModel;

    public FindPasswordSetResponseConsumer(FindPasswordSetViewModel findPasswordSetViewModel, int i) {
        this.actionId = i;
        this.viewModel = findPasswordSetViewModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                FindPasswordSetViewModel findPasswordSetViewModel = this.viewModel;
                BaseResponse baseResponse = (BaseResponse) obj;
                findPasswordSetViewModel.passwordChanged.postValue(Boolean.TRUE);
                return;
            case 1:
                AppUtils.postErrorMessage((Throwable) obj, this.viewModel.errorMessage);
                return;
            case 2:
                FindPasswordSetViewModel findPasswordSetViewModel2 = this.viewModel;
                BaseResponse baseResponse2 = (BaseResponse) obj;
                findPasswordSetViewModel2.loginSucceeded.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) obj, this.viewModel.errorMessage);
                return;
        }
    }
}
