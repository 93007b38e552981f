// Stand-in for the language's app module base class: the host (Host) drives the app through these calls.
package com.RenveRex.Clampett;

class c_App{
	public c_App m_App_new(){
		bb_app.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
