// Stand-in for the language's HTTP completion callback.
package com.RenveRex.Clampett;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
