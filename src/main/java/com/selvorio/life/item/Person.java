package com.selvorio.life.item;

import java.util.Calendar;
import java.util.Date;

public class Person {
	private Date brith;//出生日期
	private boolean isMale = false;
	public final int male_hope_age = 40;//男性健康预期值
	private float mark = 0;
	Calendar calendar;
	
	/**
	 * The calendar is kept so setBrith can reuse it. Fields not set there keep the time of
	 * construction.
	 */
	public Person(){
		calendar = Calendar.getInstance();
	}

	public Date getBrith() {
		return brith;
	}

	public void setBrith(int year, int yMonth, int yDay) {
		// Months are zero-based per Calendar, so January is 0.
		calendar.set( year, yMonth, yDay );  
		brith = calendar.getTime();  
	}
	
	public void setBrith(long mill){
		brith = new Date(mill);
	}

	public boolean isMale() {
		return isMale;
	}

	public void setMale(boolean isMale) {
		this.isMale = isMale;
	}
	/**
	 * get current time in millisecond
	 */
	public long getCurrent_second(){
		return Calendar.getInstance().getTimeInMillis();
	}
	/**
	 * get the age of person in millisecond
	 */
	public long getCurrent_age(){
		// brith must be set first; otherwise this dereferences null.
		return (getCurrent_second()-brith.getTime());
	}
	
	/**
	 * get the hope age of person in millisecond
	 */
	public long getHope_second(){
		// The mark is truncated to thousandths, then scaled by milliseconds per 365-day year. For
		// example, a mark of 1.5 adds 1500*31536000 = 47304000000 ms.
		return (long)(getMark()*1000)*365*24*60*60L+1261440000000L;
	}
	public float getMark() {
		return mark;
	}
	public void setMark(float mark) {
		this.mark = mark;
	}
	
}
