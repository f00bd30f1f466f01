/*
 * Holds one question's id, text and answers; SubjectXMLParser fills it while parsing, adding each
 * Answer to the vector returned by getAvector.
 */
package com.selvorio.life.item;

import java.util.Vector;

/**
 * 提交给用户的题目结构
 *
 */
public class Subject {
	private int id;
	private String content;
	private Vector<Answer> avector = new Vector<Answer>();
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Vector<Answer> getAvector() {
		return avector;
	}
	public void setAvector(Vector<Answer> avector) {
		this.avector = avector;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
