/*
 * Holds four live event status codes as public String fields, and is nested in MessageBean as its
 * iLiveEventVo.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;

public class ILiveEventVoBean implements Serializable {
    public String liveStatus;//“00”代表未直播，“20”代表直播中
    public String estoppleType;//介入状态  “1”介入，"0"不介入
    public String playType; //是否允许回放(01)允许回放，（00）不允许回放
    public String checkedTime;//活动开始时间
}
