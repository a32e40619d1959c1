package app.mivolor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.ServicesProjectBean;

import java.util.List;

import app.base.BaseViewModel;
import app.request4.RequestContext;

/**
 * projects keeps the loaded list, and projectsLive signals observers.
 */
public final class ServicesProjectViewModel extends BaseViewModel<RequestContext> {
    public List<ServicesProjectBean> projects;
    public MutableLiveData projectsLive = new MutableLiveData<>();
}
