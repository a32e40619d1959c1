/*
 * Holds a list of UserSpaceBean items, read and written through getData and setData, which use the
 * list field.
 */
package com.meltavex.owner.bean.wrap_bean;

import com.meltavex.owner.bean.UserSpaceBean;

import java.util.List;

public class UserSpaceBeanList {

    private List<UserSpaceBean> list;

    public List<UserSpaceBean> getData() {
        return list;
    }

    public void setData(List<UserSpaceBean> list) {
        this.list = list;
    }
}
