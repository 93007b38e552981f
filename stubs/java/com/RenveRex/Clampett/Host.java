// Stand-in for the engine's desktop host: a jscrw x jscrh window that creates the game, calls p_OnCreate once,
// then p_OnUpdate and p_OnRender at the app's update rate, and p_OnResume when the window comes back into focus.
// Keys and the mouse go to bb_input; the keys are let go when the window loses focus, as no release comes then.
// Closing the window or error("") ends with 0; another error ends with 1.
package com.RenveRex.Clampett;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Host{
	static boolean g_Away=false;
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(Host::g_Start);
	}
	static void g_Run(Runnable t_job){
		try{
			t_job.run();
		}catch(RuntimeException t_e){
			if("".equals(t_e.getMessage())){
				System.exit(0);
			}
			t_e.printStackTrace();
			System.exit(1);
		}
	}
	static void g_Start(){
		bb_random.g_Seed=(int)System.currentTimeMillis();
		new c_MyGame().m_MyGame_new();
		c_App t_app=bb_app.g_App;
		JFrame t_frame=new JFrame("Game");
		JPanel t_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				t_g.drawImage(bb_graphics.g_Canvas,0,0,null);
			}
		};
		t_panel.setPreferredSize(new Dimension(bb_agaw.g_jscrw,bb_agaw.g_jscrh));
		t_panel.setFocusable(true);
		t_panel.addKeyListener(new KeyAdapter(){
			int p_Code(KeyEvent t_e){
				return t_e.getKeyCode()==KeyEvent.VK_ENTER?13:t_e.getKeyCode()<256?t_e.getKeyCode():0;
			}
			@Override
			public void keyPressed(KeyEvent t_e){
				bb_input.g_Keys[p_Code(t_e)]=1;
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				bb_input.g_Keys[p_Code(t_e)]=0;
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				bb_input.g_Chars.add((int)t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				bb_input.g_MouseDown=1;
				mouseMoved(t_e);
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				bb_input.g_MouseDown=0;
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_MouseX=t_e.getX();
				bb_input.g_MouseY=t_e.getY();
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		t_panel.addMouseListener(t_mouse);
		t_panel.addMouseMotionListener(t_mouse);
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowDeactivated(WindowEvent t_e){
				g_Away=true;
				Arrays.fill(bb_input.g_Keys,0);
			}
			@Override
			public void windowActivated(WindowEvent t_e){
				if(g_Away){
					g_Away=false;
					g_Run(t_app::p_OnResume);
				}
			}
		});
		t_frame.add(t_panel);
		t_frame.pack();
		t_frame.setResizable(false);
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		g_Run(t_app::p_OnCreate);
		new Timer(1000/bb_app.g_UpdateRate,t_e->{
			g_Run(()->{
				t_app.p_OnUpdate();
				t_app.p_OnRender();
			});
			t_panel.repaint();
		}).start();
		t_frame.setVisible(true);
		t_panel.requestFocusInWindow();
	}
}
