/*
 * Represents one room message as a bag of public fields with no accessors or checks, so any code
 * can read or write them directly. Apart from the nested event status, gift object and image list,
 * every field is a String, including width, height and praiseNumber. The nested objects stay null
 * unless they are filled.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    public String createTime;    //注册时间
    public String checked;
    public String roomType;   //房间类型
    public String senderName; //昵称
    public String serviceType;    //服务类型  //第6位（客服），取差值
    public String deleted; //缓存文件是否已经被删除。
    public String content;    //消息内容
    public String msgId;  //该次消息流水号（用来判重）
    public String replyContent;
    public String replyType;
    public String replyName;
    public String senderId;   //发送人Id
    public String senderLevel;    //等级
    public String connectType;
    public String liveMsgType;    //消息类别编码
    public String extra;  //扩展
    public String opType;
    public String deleteAll;   //发送对象为所有人   deleteAll=0就是   对所有人
    public String senderType; //发送者类型：用户  0，系统  1
    public String msgType;
    public String height;  //点赞发送者头像高
    public String width;   //点赞发送者头像宽
    public String top;
    public ILiveEventVoBean iLiveEventVo;
    public String update;
    public String fontColor;
    /**
     * images holds whatever List is assigned and is null rather than empty when never set. Check
     * it before iterating.
     */
    public List<String> images;
    public String praiseNumber;
    public LiveUserGiftBean iLiveUserGift;
    public String senderImage;    //头像
}
