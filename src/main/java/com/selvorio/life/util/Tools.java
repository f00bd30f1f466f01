package com.selvorio.life.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Tools {
	public static  float getPersonMark(Context ctx){
		// Each value lives in its own preferences file. Getters return 0 when nothing has been
		// stored.
		SharedPreferences passfile = ctx.getSharedPreferences("currentMark", Context.MODE_PRIVATE);
		float mPhoneHeight=0;
		mPhoneHeight= passfile.getFloat("mark", 0);
    	return mPhoneHeight;
	}
	public static void EditMark(Context ctx,float mark){
		SharedPreferences passfile = ctx.getSharedPreferences("currentMark", Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		passfileEditor.putFloat("mark", mark);
		// commit writes synchronously, so the value is persisted when this method returns.
		passfileEditor.commit();
	}
	
	public static  int getID(Context ctx){
		SharedPreferences passfile = ctx.getSharedPreferences("currentID", Context.MODE_PRIVATE);
		int mId=0;
		mId= passfile.getInt("id", 0);
		return mId;
	}
	/**
	 * Writing 0 is how callers clear the stored id.
	 */
	public static void EditID(Context ctx,int id){
		SharedPreferences passfile = ctx.getSharedPreferences("currentID", Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		passfileEditor.putInt("id", id);
		passfileEditor.commit();
	}
	public static  long getAGE(Context ctx){
		SharedPreferences passfile = ctx.getSharedPreferences("p_age", Context.MODE_PRIVATE);
		long age=0;
		age = passfile.getLong("age", 0);
		return age;
	}
	public static void EditAGE(Context ctx,long age){
		SharedPreferences passfile = ctx.getSharedPreferences("p_age", Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		passfileEditor.putLong("age", age);
		passfileEditor.commit();
	}
}
