// Stand-in for the language's runtime helpers that the translated code calls.
package com.RenveRex.Clampett;

import java.util.regex.Pattern;

class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	public static String replace(String t_s,String t_find,String t_with){
		return t_s.replace(t_find,t_with);
	}
	public static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	public static int length(String[] t_a){
		return t_a.length;
	}
	// An empty message means "end the program"; the host ends with 0 on it.
	public static int error(String t_msg){
		throw new RuntimeException(t_msg);
	}
}
