// Stand-in for the engine's audio device: sounds and music are taken and stay silent, as no sound device is here.
package com.RenveRex.Clampett;

class bb_audio{
	public static int g_LoadSound(int t_n){
		return 0;
	}
	public static int g_PlaySound(int t_n){
		return 0;
	}
	public static int g_PlayMusic(String t_name,int t_loop){
		return 0;
	}
	public static int g_StopMusic(){
		return 0;
	}
}
