// Stand-in for the language's random module: a seedable linear congruential generator.
package com.RenveRex.Clampett;

class bb_random{
	static int g_Seed=1234;
	// A float in [lo,hi): on the top draws the float sum rounds up to hi, and is kept just below it.
	public static float g_Rnd2(float t_lo,float t_hi){
		g_Seed=g_Seed*1664525+1013904223;
		return Math.min(Math.nextDown(t_hi),t_lo+(t_hi-t_lo)*((float)(g_Seed>>>8)/16777216.0f));
	}
}
