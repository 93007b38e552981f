// Stand-in for the engine's renderer: images cut into frames, rectangles, polygons and text, drawn with Java2D
// into one image that the window host shows. Text uses Java2D's monospaced font at the font sheet's frame size.
package com.RenveRex.Clampett;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;

class bb_graphics{
	static BufferedImage g_Canvas=new BufferedImage(bb_agaw.g_jscrw,bb_agaw.g_jscrh,BufferedImage.TYPE_INT_RGB);
	static Graphics2D g_G=g_Canvas.createGraphics();
	static BufferedImage[] g_Images=new BufferedImage[100];
	static int[] g_FrameW=new int[100];
	static int[] g_FrameH=new int[100];
	public static BufferedImage g_LoadImage(int t_slot,String t_path,int t_w,int t_h){
		try{
			g_Images[t_slot]=ImageIO.read(bb_graphics.class.getClassLoader().getResource(t_path));
		}catch(IOException t_e){
			throw new RuntimeException(t_e);
		}
		g_FrameW[t_slot]=t_w;
		g_FrameH[t_slot]=t_h;
		return g_Images[t_slot];
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_SetColor(t_r,t_g,t_b,1.0f);
		g_G.fillRect(0,0,g_Canvas.getWidth(),g_Canvas.getHeight());
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b,float t_a){
		g_G.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		g_G.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0f,Math.min(1.0f,t_a))));
		return 0;
	}
	// Mid-handled, rotated by rot degrees and scaled by sx,sy; frames run row after row.
	public static int g_DrawImage(int t_slot,int t_frame,float t_x,float t_y,float t_rot,float t_sx,float t_sy){
		BufferedImage t_img=g_Images[t_slot];
		int t_w=g_FrameW[t_slot];
		int t_h=g_FrameH[t_slot];
		if(t_img==null || t_w==0){
			return 0;
		}
		int t_fx=t_frame%(t_img.getWidth()/t_w)*t_w;
		int t_fy=t_frame/(t_img.getWidth()/t_w)*t_h;
		AffineTransform t_old=g_G.getTransform();
		g_G.translate(t_x,t_y);
		g_G.rotate(-Math.toRadians(t_rot));
		g_G.scale(t_sx,t_sy);
		g_G.drawImage(t_img,-t_w/2,-t_h/2,t_w-t_w/2,t_h-t_h/2,t_fx,t_fy,t_fx+t_w,t_fy+t_h,null);
		g_G.setTransform(t_old);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_G.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawPoly(float[] t_xy){
		Path2D.Float t_p=new Path2D.Float();
		t_p.moveTo(t_xy[0],t_xy[1]);
		for(int t_i=2;t_i<t_xy.length;t_i+=2){
			t_p.lineTo(t_xy[t_i],t_xy[t_i+1]);
		}
		t_p.closePath();
		g_G.fill(t_p);
		return 0;
	}
	// Each character sits in a cell w wide and h high from x,y, as a bitmap font's frames would.
	public static int g_DrawText(String t_txt,float t_x,float t_y,float t_w,float t_h){
		g_G.setFont(new Font(Font.MONOSPACED,Font.BOLD,Math.round(t_h)));
		FontMetrics t_m=g_G.getFontMetrics();
		for(int t_i=0;t_i<t_txt.length();t_i+=1){
			char t_c=t_txt.charAt(t_i);
			float t_cx=t_x+t_i*t_w+(t_w-t_m.charWidth(t_c))/2.0f;
			g_G.drawString(String.valueOf(t_c),t_cx,t_y+t_h*0.8f);
		}
		return 0;
	}
}
