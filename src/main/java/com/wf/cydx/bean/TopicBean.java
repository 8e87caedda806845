package com.wf.cydx.bean;

import java.io.Serializable;

/**
 * 题目
 */
public class TopicBean implements Serializable {
}
