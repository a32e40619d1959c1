/*
 * Routes the results and errors of the invoice view model's requests into its fields, with one
 * instance per callback chosen by type. Success types unwrap a BaseResponse and post its data only
 * when it is non-null, so a null payload keeps the previous value. Error types pass the Throwable
 * to AppUtils.postErrorMessage together with the model's message field. Types 2, 10 and 12 only
 * post TRUE to a flag.
 */
package app.invoice;

import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class InvoiceResultConsumer implements Consumer {
	
	public final InvoiceViewModel viewModel;
	
	/**
	 * The type decides how o is cast. 0, 4, 6 and 8 expect a BaseResponse, 2, 10 and 12 ignore it,
	 * and every other value, including unknown ones through default, expects a Throwable. A
	 * mismatched pairing throws ClassCastException.
	 */
	public InvoiceResultConsumer(InvoiceViewModel viewModel, int type) {
		this.type = type;
		this.viewModel = viewModel;
	}
	
	// selects which request result this consumer handles
	public final int type;
	
	@Override
	public void accept(Object o) {
		switch (type) {
			case 0: {
				BaseResponse response = (BaseResponse) o;
				if (response.getData() != null) {
					viewModel.titles.postValue((List) response.getData());
				}
				break;
			}
			case 1:
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
			case 2:
				viewModel.success.postValue(Boolean.TRUE);
				break;
			case 3:
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
			case 4: {
				BaseResponse response = (BaseResponse) o;
				if (response.getData() != null) {
					viewModel.billTotals.postValue((List) response.getData());
				}
				break;
			}
			case 5:
				// Totals are reset to null before the error is reported, so the earlier list is
				// not left in place; case 7 does the same for billHistory.
				viewModel.billTotals.postValue(null);
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
			case 6: {
				BaseResponse response = (BaseResponse) o;
				if (response.getData() != null) {
					viewModel.billHistory.postValue((List) response.getData());
				}
				break;
			}
			case 7:
				viewModel.billHistory.postValue(null);
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
			case 8: {
				BaseResponse response = (BaseResponse) o;
				if (response.getData() != null) {
					viewModel.ruleUrl.postValue((InvoiceRuleUrl) response.getData());
				}
				break;
			}
			case 9:
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
			case 10:
				viewModel.loading.postValue(Boolean.TRUE);
				break;
			case 11:
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
			case 12:
				viewModel.refreshing.postValue(Boolean.TRUE);
				break;
			default:
				AppUtils.postErrorMessage((Throwable) o, viewModel.message);
				break;
		}
	}
	
}
