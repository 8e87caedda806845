/*
 * Summarises answers to one question: its title, three integer percentages, a score string and a
 * list of TopicBean entries. It implements Serializable, so the summary can be serialized as one
 * object.
 */
package com.wf.cydx.bean;

import java.io.Serializable;
import java.util.List;

public class TopicAnalysBean implements Serializable {
	private String title; //题目
	/**
	 * Nothing checks that the three rates lie between 0 and 100 or add up to 100, so callers must
	 * compute them consistently.
	 */
	private int correctpercent;//正确率
	private int nodopersent;//未做率
	private int wrongpercent;//错误率
	/**
	 * setList keeps the caller's list itself rather than a copy, so later changes made through
	 * either reference show up in this bean.
	 */
	private List<TopicBean> list;
	
	private String score;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getCorrectpercent() {
		return correctpercent;
	}
	public void setCorrectpercent(int correctpercent) {
		this.correctpercent = correctpercent;
	}
	public int getNodopersent() {
		return nodopersent;
	}
	public void setNodopersent(int nodopersent) {
		this.nodopersent = nodopersent;
	}
	public int getWrongpercent() {
		return wrongpercent;
	}
	public void setWrongpercent(int wrongpercent) {
		this.wrongpercent = wrongpercent;
	}
	public List<TopicBean> getList() {
		return list;
	}
	public void setList(List<TopicBean> list) {
		this.list = list;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	
	
}
