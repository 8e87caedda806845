package com.wf.cydx.global;

/**
 * 常量
 */
public class Constant {

    /**
     * 客服电话
     */
    public static final String KEFU_PHONE = "4000000000";
}
