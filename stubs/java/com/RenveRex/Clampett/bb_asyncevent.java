// Stand-in for the language's async event module: hands finished requests to their listeners on the caller's thread.
package com.RenveRex.Clampett;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g_Done=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req=g_Done.poll();
		while(t_req!=null){
			t_req.m_listener.p_OnHttpRequestComplete(t_req);
			t_req=g_Done.poll();
		}
		return 0;
	}
}
