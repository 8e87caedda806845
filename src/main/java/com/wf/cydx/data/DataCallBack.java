package com.wf.cydx.data;

import org.json.JSONObject;

/**
 * 数据回调
 */
public interface DataCallBack {

    /**
     * 获取数据返回请求结果
     * @param jsonObject
     */
    public void onSuccess(JSONObject jsonObject);

    /**
     * 网络故障或其它异常回调
     * @param errorMsg
     */
    public void onError(String errorMsg);

}
