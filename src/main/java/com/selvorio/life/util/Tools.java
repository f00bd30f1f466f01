/*
 * Saves and reads the mark, id and age, each in its own private SharedPreferences file. Every
 * getter returns 0 when nothing has been stored. Every Edit method uses commit, which writes
 * synchronously before it returns. ResultActivity calls the Edit methods with 0 to reset all three
 * values.
 */
package com.selvorio.life.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Tools {
	public static  float getPersonMark(Context ctx){
		SharedPreferences preferences = ctx.getSharedPreferences("currentMark", Context.MODE_PRIVATE);
		return preferences.getFloat("mark", 0);
	}
	public static void EditMark(Context ctx,float mark){
		SharedPreferences preferences = ctx.getSharedPreferences("currentMark", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat("mark", mark);
		editor.commit();
	}
	
	public static  int getID(Context ctx){
		SharedPreferences preferences = ctx.getSharedPreferences("currentID", Context.MODE_PRIVATE);
		return preferences.getInt("id", 0);
	}
	public static void EditID(Context ctx,int id){
		SharedPreferences preferences = ctx.getSharedPreferences("currentID", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("id", id);
		editor.commit();
	}
	public static  long getAGE(Context ctx){
		SharedPreferences preferences = ctx.getSharedPreferences("p_age", Context.MODE_PRIVATE);
		return preferences.getLong("age", 0);
	}
	public static void EditAGE(Context ctx,long age){
		SharedPreferences preferences = ctx.getSharedPreferences("p_age", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("age", age);
		editor.commit();
	}
}
