/*
 * Builds a list of Subject objects from SAX events. startDocument makes a new list, a "subject"
 * start tag creates the current Subject, and "id", "content" or "answer" tags set currentState.
 * characters then stores the text according to that state and resets it, and the "subject" end tag
 * appends the current Subject to the list. getParseData returns the list once parsing has
 * finished.
 */
package com.selvorio.life.util;

import com.selvorio.life.item.Answer;
import com.selvorio.life.item.Subject;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SubjectXMLParser extends DefaultHandler{
	/** 某状态 */

	private final byte Parser_ID = 1;
	private final byte Parser_ANSWER = 2;
	private final byte Parser_CONTENT = 3;
	private  String answerValue;
	/** 当前解析状态 */
	private byte currentState;
	/** 当前Subject */
	private Subject currentSubject;
	private ArrayList<Subject> subjectList;
	
	/** 解析结束后，调用此方法 */
	public ArrayList<Subject> getParseData() {
		return subjectList;
	}
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		if (localName.equals("subject")) {
			// Appends the Subject even if it has no id or answers; clearing currentSubject means
			// text outside a subject would throw in characters.
			subjectList.add(currentSubject);
			currentSubject = null;
		}
	}
	@Override
	public void startDocument() throws SAXException {
		subjectList = new ArrayList<Subject>();
	}
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		if (localName.equals("subject")) {
			currentSubject = new Subject();
		} else if (localName.equals("id")) {
			currentState = Parser_ID;
		} else if (localName.endsWith("content")) {
			currentState = Parser_CONTENT;
		} else if (localName.equals("answer")) {
			//设置属性
			if(attributes.getLength()>0){
				// Only the value of the last attribute survives this loop and becomes the answer's
				// value.
				for(int i=0;i<attributes.getLength();i++){
				 answerValue = attributes.getValue(i);
				}
			}  
			
			//设置状态
			currentState = Parser_ANSWER;
		}
	}
	@Override
	public void characters(char[] ch, int start, int length) {
		String theValue = new String(ch, start, length);

		switch (currentState) {
		case Parser_ID:
			// 取出id
			currentSubject.setId(Integer.parseInt(theValue));
			// Resetting to 0 means later text, such as whitespace between tags, matches no case
			// and is ignored.
			currentState = 0;
			break;

		case Parser_CONTENT:
			// 内容
			currentSubject.setContent(theValue);
			currentState = 0;
			
			break;
		case Parser_ANSWER:
			// 选择
			Answer answer = new Answer();
			answer.setContent(theValue);
			answer.setValue(answerValue);
			currentSubject.getAvector().add(answer);
			currentState = 0;
			// Cleared so an answer without attributes gets "" rather than the previous answer's
			// value.
			answerValue = "";
			break;
		}
	}

}
