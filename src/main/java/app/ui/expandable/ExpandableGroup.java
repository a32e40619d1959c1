package app.ui.expandable;

import java.util.List;

/**
 * 类描述：折叠组接口
 *
 */
public abstract interface ExpandableGroup<T>
{
    /**
     * 是否展开
     */
    abstract boolean isExpanded();

    /**
     * 获取资源
     */
    abstract List<T> getChildren();

    /**
     * 组下的子项数量
     */
    abstract int getChildCount();

    /**
     * 收缩
     */
    abstract void collapse();

}
