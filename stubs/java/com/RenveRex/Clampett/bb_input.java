// Stand-in for the engine's input devices: key states by code (8 backspace, 13 enter, 27 escape, 32 space, 37-40
// arrows, 65-90 letters), a queue of typed characters and the mouse. The window host feeds them.
package com.RenveRex.Clampett;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_input{
	static int[] g_Keys=new int[256];
	static ConcurrentLinkedQueue<Integer> g_Chars=new ConcurrentLinkedQueue<Integer>();
	static float g_MouseX=0.0f;
	static float g_MouseY=0.0f;
	static int g_MouseDown=0;
	public static int g_KeyDown(int t_key){
		return g_Keys[t_key];
	}
	// The next typed character, 0 when none is waiting.
	public static int g_GetChar(){
		Integer t_c=g_Chars.poll();
		return t_c==null?0:t_c;
	}
}
