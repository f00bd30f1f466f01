package com.selvorio.life.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Tools {
	public static  float getPersonMark(Context ctx){
		// Each value lives in its own preferences file. Getters return 0 when nothing has been
		// stored.
		SharedPreferences passfile = ctx.getSharedPreferences("currentMark", Context.MODE_PRIVATE);
		return passfile.getFloat("mark", 0);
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
		return passfile.getInt("id", 0);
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
		return passfile.getLong("age", 0);
	}
	public static void EditAGE(Context ctx,long age){
		SharedPreferences passfile = ctx.getSharedPreferences("p_age", Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		passfileEditor.putLong("age", age);
		passfileEditor.commit();
	}
}
