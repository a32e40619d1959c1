/*
 * Gives each item an int type value through getItemType.
 */
package app.ui.expandable;

public interface MultiItem {
    /**
     * 获取条目类型
     */
    abstract int getItemType();
}
