package com.RenveRex.Clampett;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Drives the game as the host does, with a fresh state file and a loopback score server as the HTTP proxy.
abstract class Play{
	static volatile String g_Request=null;
	static volatile String g_Reply="";
	c_MyGame g;

	@BeforeAll
	static void server() throws Exception{
		ServerSocket t_server=new ServerSocket(0,50,InetAddress.getLoopbackAddress());
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(t_server.getLocalPort()));
		Thread t_t=new Thread(()->{
			while(true){
				try(Socket t_s=t_server.accept()){
					g_Request=new BufferedReader(new InputStreamReader(t_s.getInputStream())).readLine();
					t_s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Length: "+g_Reply.length()+"\r\n\r\n"+g_Reply).getBytes());
				}catch(Exception t_e){
					return;
				}
			}
		});
		t_t.setDaemon(true);
		t_t.start();
	}

	@BeforeEach
	void start(@TempDir Path t_dir){
		bb_app.g_StatePath=t_dir.resolve("state").toString();
		Arrays.fill(bb_input.g_Keys,0);
		bb_input.g_Chars.clear();
		bb_input.g_MouseDown=0;
		Arrays.fill(bb_agaw.g_AGAW_Score,0);
		Arrays.fill(bb_agaw.g_AGAW_Set,0);
		Arrays.fill(bb_agaw.g_AGAW_MenuPos,0);
		bb_agaw.g_Name="Enter Name   ";
		bb_agaw.g_UserID="";
		bb_agaw.g_AGAW_CanSend=1;
		bb_random.g_Seed=7;
		g=new c_MyGame().m_MyGame_new();
		g.p_OnCreate();
		frames(61);
	}

	void frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i+=1){
			g.p_OnUpdate();
		}
	}

	// Holds a key for two frames, then lets it go for one.
	void press(int t_key){
		bb_input.g_Keys[t_key]=1;
		frames(2);
		bb_input.g_Keys[t_key]=0;
		frames(1);
	}

	boolean shows(String t_txt){
		return bb_agaw.g_Sprites.stream().anyMatch(t_s->t_txt.equals(t_s.txt));
	}

	// Runs frames until the game's latest request has been answered.
	void answered() throws InterruptedException{
		for(int t_i=0;t_i<500 && bb_agaw.g_AGAW_WebQueue!=2;t_i+=1){
			Thread.sleep(10);
			frames(1);
		}
	}

	// Picks a difficulty from the main menu: Start Game, then the row, and runs until p_GotoGame has built the level.
	void run(int t_type){
		press(32);
		bb_agaw.g_AGAW_MenuPos[2]=t_type-1;
		press(32);
	}
}
