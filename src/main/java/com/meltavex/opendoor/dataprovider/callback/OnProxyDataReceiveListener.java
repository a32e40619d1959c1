package com.meltavex.opendoor.dataprovider.callback;

/**
 * 接收代理返回回调接口
 */
public interface OnProxyDataReceiveListener {
    /**
     * 请求数据，服务器收到数据之后，返回请求处理结果
     * @param requestType 请求类型
     * @param requestReturn 请求返回码
     * @param object 解析后的对象
     * @param result 原始连接信息
     * @param isCache 是否是缓存数据
     */
	public void result(int requestType, int requestReturn, Object object, String result, boolean isCache);
}
