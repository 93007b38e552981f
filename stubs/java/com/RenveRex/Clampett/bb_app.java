// Stand-in for the language's app module: update rate, clock and the app's saved state (one file).
package com.RenveRex.Clampett;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

class bb_app{
	static c_App g_App=null;
	static int g_UpdateRate=60;
	static long g_Start=System.currentTimeMillis();
	static String g_StatePath=System.getProperty("user.home")+"/.mygame.state";
	/**
	 * Stored only; the host reads it once after OnCreate, unlike the language's module.
	 */
	public static int g_SetUpdateRate(int t_rate){
		g_UpdateRate=t_rate;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_Start);
	}
	public static String g_LoadState(){
		try{
			return Files.readString(Paths.get(g_StatePath));
		}catch(IOException t_e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Files.writeString(Paths.get(g_StatePath),t_state);
		}catch(IOException t_e){
			throw new RuntimeException(t_e);
		}
		return 0;
	}
}
