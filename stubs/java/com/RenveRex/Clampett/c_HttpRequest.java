// Stand-in for the language's asynchronous HTTP request, on the JDK's HttpURLConnection. It honours the JVM's
// http.proxyHost and http.proxyPort settings; a failed request completes with "".
package com.RenveRex.Clampett;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class c_HttpRequest{
	String m_method="";
	String m_url="";
	String m_text="";
	c_IOnHttpRequestComplete m_listener=null;
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_listener){
		m_method=t_method;
		m_url=t_url;
		m_listener=t_listener;
		return this;
	}
	public final int p_Send(){
		Thread t_t=new Thread(()->{
			try{
				HttpURLConnection t_c=(HttpURLConnection)new URL(m_url).openConnection();
				t_c.setRequestMethod(m_method);
				t_c.setConnectTimeout(10000);
				t_c.setReadTimeout(10000);
				try(InputStream t_in=t_c.getInputStream()){
					m_text=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
				}
			}catch(Exception t_e){
				m_text="";
			}
			bb_asyncevent.g_Done.add(this);
		});
		t_t.setDaemon(true);
		t_t.start();
		return 0;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}
