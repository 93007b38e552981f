// Stand-in for the language's math module.
package com.RenveRex.Clampett;

class bb_math{
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
