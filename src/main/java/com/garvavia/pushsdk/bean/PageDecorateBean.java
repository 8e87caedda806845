package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * 描述:直播页面装修
 */
public class PageDecorateBean implements Serializable {
}
