/*
 * View model exposing the commit result, error message and success message LiveData that
 * CommitResultConsumer posts to, with ApiHolder as its repository type.
 */
package app.webview;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.meltavex.owner.bean.ValleNexCommitResultBean;

import data.fetch.ApiHolder;

public final class WebViewModel extends BaseViewModel<ApiHolder> {
    public MutableLiveData<ValleNexCommitResultBean> commitResult = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> successMessage = new MutableLiveData<>();
}
