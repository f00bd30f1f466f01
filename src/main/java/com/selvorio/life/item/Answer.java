/*
 * Holds one answer as two strings: its shown text and its value, which callers must parse as a
 * number themselves.
 */
package com.selvorio.life.item;

/**
 * 题目的一个选项：显示的文字，以及选中后加到寿命上的年数（value 属性）
 */
public class Answer {
	private String content;
	private String value;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
