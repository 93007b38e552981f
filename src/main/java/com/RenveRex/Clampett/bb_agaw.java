/*
 * Keeps the game's shared state in static fields and supplies the services a game loop calls each
 * frame. Drawing calls do not paint at once: each records a c_Sprite carrying the current colour,
 * alpha and rotation in g_Sprites. g_Buffer appends the live particles and popups and copies the
 * list into g_Shown, and g_RenderWorld paints that copy. Menus read logical keys through g_PlayKey
 * and share g_kdis[0] as a lock, so one held key acts only once. Name, user id, scores and
 * settings travel as one saved text through bb_app, and each shared screen is drawn and handled by
 * one call per frame.
 */
package com.RenveRex.Clampett;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

// The game framework: settings, deferred drawing, input, loading, sound, saving, scores and the shared screens.
class bb_agaw{
	static int g_AGAW_AllowName=0;
	static int g_AGAW_CanSend=1;
	static int g_AGAW_EndofGame=0;
	static int g_AGAW_ForceSend=0;
	static int g_AGAW_GameMode=0;
	static int g_AGAW_GameNum=0;
	static int g_AGAW_GameType=0;
	static int g_AGAW_GameVersion=1;
	static int g_AGAW_LastPlay=0;
	/**
	 * -1 matches none of the scoreboard rows 0 to 4, so no row gets the "> " mark.
	 */
	static int g_AGAW_LastRank=-1;
	static int g_AGAW_Levels=0;
	static int g_AGAW_Loader=0;
	static int g_AGAW_OnlineBoard=0;
	static int g_AGAW_OptCred=0;
	static int g_AGAW_Orientation=0;
	static int g_AGAW_Paused=0;
	static int g_AGAW_WebQueue=0;
	static int g_HasQuit=0;
	static int g_mdAll=0;
	static int g_Sprtup=0;
	/**
	 * Screen size used for centring text, laying out menus and wrapping the stars.
	 */
	static int g_jscrw=640;
	static int g_jscrh=480;
	static String g_AGAW_WebReceived="";
	static float g_scrx=0.0f;
	static float g_aimx=0.0f;
	/**
	 * Slot 46 is the options cursor; slot 47 is the options slide-in offset and also the name
	 * screen's first-frame flag.
	 */
	static int[] g_AGAW_MenuPos=new int[48];
	// Slot type*20+n: 0..4 top scores, 5..9 the last five, 10..14 the value paired with each top score.
	static int[] g_AGAW_Score=new int[100];
	/**
	 * Indexed like g_AGAW_Score and filled from online replies; g_Draw_Scoreboard shows them while
	 * g_AGAW_OnlineBoard is 1.
	 */
	static int[] g_AGAW_OnScore=new int[100];
	static String[] g_AGAW_OnName=new String[100];
	// Set[1] turns sound off, Set[2] music, Set[5] counts the plays.
	static int[] g_AGAW_Set=new int[101];
	/**
	 * Slot 0 is the menu lock that the screens test; g_LockKeys sets all ten slots to 1.
	 */
	static int[] g_kdis=new int[10];
	static int[] g_Joy_Disable=new int[10];
	/**
	 * Slots used here: 8 is the x that mouse steering measures from, 50 the score and 52 the items
	 * picked up.
	 */
	static float[] g_plr=new float[132];
	// 100 rows of 100 columns of 10 floats: rows below 10 stay empty for the fall after a death.
	static float[] g_grid=new float[100000];

	static String g_Keyword="";
	/**
	 * g_EnterName treats this exact text as "no name yet" and starts typing from empty.
	 */
	static String g_Name="Enter Name   ";
	static String g_UserID="";
	static String g_Typed="";
	static int g_OUYA=0;
	static int g_MouseAnalogue=0;
	static int g_MixControls=0;
	static int g_MouseControl=0;
	static float g_ClsR=0.0f;
	static float g_ClsG=0.0f;
	static float g_ClsB=0.0f;
	/**
	 * Drawing state: g_Add copies colour, alpha and rotation into each sprite, and g_DrawImg and
	 * g_Text read the scale.
	 */
	static float g_R=255.0f;
	static float g_G=255.0f;
	static float g_B=255.0f;
	static float g_A=1.0f;
	static float g_Rot=0.0f;
	static float g_SX=1.0f;
	static float g_SY=1.0f;
	/**
	 * Pixel size of one character at scale 1, set by g_LoadFont.
	 */
	static float g_FontW=0.0f;
	static float g_FontH=0.0f;
	static float[] g_Stars=null;
	static ArrayList<String[]> g_CreditList=new ArrayList<String[]>();
	static ArrayList<c_Sprite> g_Sprites=new ArrayList<c_Sprite>();
	static ArrayList<c_Sprite> g_Shown=new ArrayList<c_Sprite>();
	static ArrayList<c_Bit> g_Bits=new ArrayList<c_Bit>();

	// One entry of the frame's sprite list. kind 0 image (w,h are the size), 1 rectangle, 2 triangle
	// (x,y w,h x3,y3 are its corners), 3 text (w,h the size of one character).
	static class c_Sprite{
		int kind;
		int slot;
		int frame;
		float x;
		float y;
		float w;
		float h;
		float x3;
		float y3;
		float r;
		float g;
		float b;
		float a;
		/**
		 * Only image sprites are painted with their rotation.
		 */
		float rot;
		String txt;
	}
	// A particle (image slot, frame) or a popup (txt), moving by dx,dy and fading as life runs from 1 to 0.
	static class c_Bit{
		int slot;
		int frame;
		float x;
		float y;
		float dx;
		float dy;
		/**
		 * Falls by 0.02 each g_UpdateWorld, so a bit lasts about 50 updates; g_Buffer also draws
		 * it with this as its alpha.
		 */
		float life=1.0f;
		String txt;
	}

	static {
		// Lets scoreboard rows with no reply yet print an empty name instead of the text null.
		Arrays.fill(g_AGAW_OnName,"");
	}
	public static int g_SetGameNumber(int t_n){
		g_AGAW_GameNum=t_n;
		return 0;
	}
	public static int g_SetKeyword(String t_key){
		g_Keyword=t_key;
		return 0;
	}
	public static int g_AllowName(int t_on){
		g_AGAW_AllowName=t_on;
		return 0;
	}
	public static int g_ShowQuitButton(int t_on){
		g_HasQuit=t_on;
		return 0;
	}
	public static int g_SetOUYA(int t_on){
		g_OUYA=t_on;
		return 0;
	}
	public static int g_AllowMouseAnalogue(int t_on){
		g_MouseAnalogue=t_on;
		return 0;
	}
	public static int g_MixControls(int t_on){
		g_MixControls=t_on;
		return 0;
	}
	/**
	 * No bounds check; n must be within 0 to 100.
	 */
	public static int g_SetSet(int t_n,int t_v){
		g_AGAW_Set[t_n]=t_v;
		return 0;
	}

	// Drawing: each call adds one entry to the frame's sprite list; Sprtup=0 starts a new frame.
	static c_Sprite g_Add(int t_kind,float t_x,float t_y,float t_w,float t_h){
		// The frame's first call empties last frame's list; g_Buffer has already copied that list
		// into g_Shown, so the screen keeps it.
		if(g_Sprtup==0){
			g_Sprites.clear();
		}
		c_Sprite t_s=new c_Sprite();
		t_s.kind=t_kind;
		t_s.x=t_x;
		t_s.y=t_y;
		t_s.w=t_w;
		t_s.h=t_h;
		// Copied now, so later colour or rotation changes leave sprites already added as they
		// were.
		t_s.r=g_R;
		t_s.g=g_G;
		t_s.b=g_B;
		t_s.a=g_A;
		t_s.rot=g_Rot;
		g_Sprites.add(t_s);
		g_Sprtup+=1;
		return t_s;
	}
	public static int g_SetCLSCol(float t_r,float t_g,float t_b,float t_a){
		g_ClsR=t_r;
		g_ClsG=t_g;
		g_ClsB=t_b;
		return 0;
	}
	public static int g_ResetDraw(){
		g_SetCol(255.0f,255.0f,255.0f,1.0f);
		g_Rot=0.0f;
		g_SetSize(1.0f,1.0f);
		return 0;
	}
	/**
	 * A negative alpha keeps the current alpha, so only the colour changes.
	 */
	public static int g_SetCol(float t_r,float t_g,float t_b,float t_a){
		g_R=t_r;
		g_G=t_g;
		g_B=t_b;
		if(t_a>=0.0f){
			g_A=t_a;
		}
		return 0;
	}
	public static int g_Alpha(float t_a){
		g_A=t_a;
		return 0;
	}
	public static int g_SetSize(float t_sx,float t_sy){
		g_SX=t_sx;
		// Passing -37171 for sy means "same as sx": g_SetSize(0.5,-37171) gives 0.5 on both axes.
		g_SY=t_sy==-37171.0f?t_sx:t_sy;
		return 0;
	}
	public static int g_SetRot(float t_deg){
		g_Rot=t_deg;
		return 0;
	}
	/**
	 * The w and h fields get the scale factors, not a size in pixels.
	 */
	public static int g_DrawImg(int t_slot,float t_x,float t_y,int t_frame){
		c_Sprite t_s=g_Add(0,t_x,t_y,g_SX,g_SY);
		t_s.slot=t_slot;
		t_s.frame=t_frame;
		return 0;
	}
	public static int g_Rect(float t_x,float t_y,float t_w,float t_h,float t_a,float t_b){
		g_Add(1,t_x,t_y,t_w,t_h);
		return 0;
	}
	/**
	 * The second corner goes in the w and h fields, which g_RenderWorld reads back as a point.
	 */
	public static int g_Triangle(float t_x1,float t_y1,float t_x2,float t_y2,float t_x3,float t_y3){
		c_Sprite t_s=g_Add(2,t_x1,t_y1,t_x2,t_y2);
		t_s.x3=t_x3;
		t_s.y3=t_y3;
		return 0;
	}
	// Left edge at x (centre 0) or centred on x (centre 1), centred on y; returns the right edge.
	public static int g_Text(float t_x,float t_y,String t_txt,float t_centre,float t_scale,float t_a,float t_b){
		// Size of one character: with FontW 20, scale 0.5 and SX 1 each character is 10 px, so
		// "Paused" centred on 320 starts at 290 and returns 350.
		float t_w=g_FontW*t_scale*g_SX;
		float t_h=g_FontH*t_scale*g_SY;
		if(t_centre==1.0f){
			t_x-=t_w*(float)(t_txt.length())/2.0f;
		}
		// Moved up by half a character's height, so the text is centred on y.
		g_Add(3,t_x,t_y-t_h/2.0f,t_w,t_h).txt=t_txt;
		return (int)(t_x+t_w*(float)(t_txt.length()));
	}
	// Puts the particles and popups on top and hands the finished frame to RenderWorld.
	public static int g_Buffer(){
		// Clears the list when nothing was drawn this frame, so last frame's sprites do not show
		// again.
		if(g_Sprtup==0){
			g_Sprites.clear();
		}
		for(c_Bit t_b:g_Bits){
			// Each bit resets the drawing state and draws with its life as alpha; the state is
			// left changed after the loop.
			g_ResetDraw();
			g_Alpha(t_b.life);
			if(t_b.txt!=null){
				g_Text(t_b.x,t_b.y,t_b.txt,1.0f,0.75f,0.0f,0.0f);
			}else{
				// Particles keep world x and are shifted by the scroll here; popups are drawn at
				// the x they were given.
				g_DrawImg(t_b.slot,t_b.x-g_scrx,t_b.y,t_b.frame);
			}
		}
		// A copy, so painting sees a finished frame while the next frame's g_Add calls clear
		// g_Sprites.
		g_Shown=new ArrayList<c_Sprite>(g_Sprites);
		return 0;
	}
	public static int g_RenderWorld(){
		// Sprites are painted in the order added, so later ones cover earlier ones.
		bb_graphics.g_Cls(g_ClsR,g_ClsG,g_ClsB);
		for(c_Sprite t_s:g_Shown){
			bb_graphics.g_SetColor(t_s.r,t_s.g,t_s.b,t_s.a);
			if(t_s.kind==0){
				bb_graphics.g_DrawImage(t_s.slot,t_s.frame,t_s.x,t_s.y,t_s.rot,t_s.w,t_s.h);
			}
			if(t_s.kind==1){
				bb_graphics.g_DrawRect(t_s.x,t_s.y,t_s.w,t_s.h);
			}
			if(t_s.kind==2){
				bb_graphics.g_DrawPoly(new float[]{t_s.x,t_s.y,t_s.w,t_s.h,t_s.x3,t_s.y3});
			}
			if(t_s.kind==3){
				bb_graphics.g_DrawText(t_s.txt,t_s.x,t_s.y,t_s.w,t_s.h);
			}
		}
		return 0;
	}

	// Input
	public static int g_UpdateWorld(){
		// Latches the button once per update; g_MouseIn, g_ControlX and the unlock tests all read
		// this copy.
		g_mdAll=bb_input.g_MouseDown!=0?1:0;
		for(c_Bit t_b:g_Bits){
			t_b.x+=t_b.dx;
			t_b.y+=t_b.dy;
			t_b.life-=0.02f;
		}
		// Expired bits are removed after the loop, so the list is not changed while it is being
		// walked.
		g_Bits.removeIf(t_b->t_b.life<=0.0f);
		return 0;
	}
	// Logical keys: 0 Up, 8 Down, 10 Space, Enter or Z, 11 X, 12 C, 20 Escape.
	public static float g_PlayKey(int t_k,int t_player){
		int t_d=0;
		if(t_k==0){
			t_d=bb_input.g_KeyDown(38);
		}
		if(t_k==8){
			t_d=bb_input.g_KeyDown(40);
		}
		if(t_k==10){
			// The or of three 0/1 key states, so any of Space, Enter or Z counts.
			t_d=bb_input.g_KeyDown(32)|bb_input.g_KeyDown(13)|bb_input.g_KeyDown(90);
		}
		if(t_k==11){
			t_d=bb_input.g_KeyDown(88);
		}
		if(t_k==12){
			t_d=bb_input.g_KeyDown(67);
		}
		if(t_k==20){
			t_d=bb_input.g_KeyDown(27);
		}
		return t_d!=0?1.0f:0.0f;
	}
	public static float g_ControlX(int t_a,int t_b){
		// Right minus left gives -1, 0 or 1.
		float t_c=(float)(bb_input.g_KeyDown(39)-bb_input.g_KeyDown(37));
		if(g_MouseAnalogue==1 && g_MouseControl==1 && g_mdAll==1){
			// Mouse steering: distance from plr[8] over 64, clamped; a mouse 32 px right gives
			// 0.5, and one 100 px right gives 1.
			t_c=Math.max(-1.0f,Math.min(1.0f,(bb_input.g_MouseX-g_plr[8])/64.0f));
		}
		return t_c;
	}
	// Notes whether the mouse picked the game, for ControlX.
	public static int g_GuessControlMethod(){
		g_MouseControl=g_mdAll;
		return 0;
	}
	public static int g_MouseIn(float t_x,float t_y,float t_w,float t_h){
		float t_mx=bb_input.g_MouseX;
		float t_my=bb_input.g_MouseY;
		// Reports a hit only while the button is down; the box includes its left and top edges but
		// not its right and bottom edges.
		return g_mdAll==1 && t_mx>=t_x && t_mx<t_x+t_w && t_my>=t_y && t_my<t_y+t_h?1:0;
	}
	public static int g_Button(int t_slot,float t_x,float t_y,int t_frame){
		g_DrawImg(t_slot,t_x,t_y,t_frame);
		// The hit box is centred on x,y; abs keeps it positive for a flipped image. A 64-px frame
		// at scale 0.5 gives a 32-px box from x-16.
		float t_w=(float)(bb_graphics.g_FrameW[t_slot])*Math.abs(g_SX);
		float t_h=(float)(bb_graphics.g_FrameH[t_slot])*Math.abs(g_SY);
		return g_MouseIn(t_x-t_w/2.0f,t_y-t_h/2.0f,t_w,t_h);
	}
	public static int g_LockKeys(){
		Arrays.fill(g_kdis,1);
		return 0;
	}

	// Loading and sound
	public static int g_LoadImg(int t_slot,String t_name,int t_w,int t_h,int t_frames){
		bb_graphics.g_LoadImage(t_slot,"data/"+t_name+".png",t_w,t_h);
		return 0;
	}
	// A font sheet holds the characters 32 to 127 in 16 columns and 6 rows.
	public static int g_LoadFont(int t_slot,String t_name){
		java.awt.image.BufferedImage t_img=bb_graphics.g_LoadImage(t_slot,"data/"+t_name+".png",0,0);
		// Integer division first: a 512-px-wide sheet gives 32-px characters.
		g_FontW=(float)(t_img.getWidth()/16);
		g_FontH=(float)(t_img.getHeight()/6);
		return 0;
	}
	public static int g_LoadSFX(int t_n){
		bb_audio.g_LoadSound(t_n);
		return 0;
	}
	public static int g_PlaySFX(int t_n,float t_a,float t_b,float t_c){
		// 0 in Set[1] means sound on; the toggle in g_Options flips it between 0 and 1.
		if(g_AGAW_Set[1]==0){
			bb_audio.g_PlaySound(t_n);
		}
		return 0;
	}
	public static int g_PlayTune(String t_name,int t_loop){
		if(g_AGAW_Set[2]==0){
			bb_audio.g_PlayMusic(t_name,t_loop);
		}
		return 0;
	}
	public static int g_StopTune(){
		bb_audio.g_StopMusic();
		return 0;
	}

	// Strings, numbers, ids
	public static String g_Left(String t_s,int t_n){
		return t_s.length()>t_n?t_s.substring(0,t_n):t_s;
	}
	public static String g_Right(String t_s,int t_n){
		// g_Right("0000"+7,4) gives "0007", the padding used for the game number in the credits.
		return t_s.length()>t_n?t_s.substring(t_s.length()-t_n):t_s;
	}
	public static String g_rstr(String t_s,int t_n,String t_c){
		// Appends whole copies of t_c until the length reaches at least n.
		while(t_s.length()<t_n){
			t_s+=t_c;
		}
		return t_s;
	}
	public static String g_MyName(){
		return g_Name;
	}
	public static String g_MyUserID(){
		return g_UserID;
	}
	// A whole number from lo to hi inclusive.
	public static float g_Rand(float t_lo,float t_hi){
		// Adds 1 to the top before flooring, so hi can come out: for g_Rand(1,3), a draw of 3.7
		// floors to 3.
		return (float)Math.floor(bb_random.g_Rnd2(t_lo,t_hi+1.0f));
	}
	// Shifts each printable character by the keyword's characters in turn, within the 95 printable ones.
	public static String g_Scramble(String t_s){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_s.length();t_i+=1){
			int t_c=t_s.charAt(t_i);
			// Characters outside 32 to 126 pass unchanged, and so does the whole string when the
			// keyword is empty.
			if(t_c>=32 && t_c<127 && g_Keyword.length()>0){
				// The key character is chosen by the position in the whole string, so skipped
				// characters still use up key positions; the result stays within 32 to 126.
				t_c=32+(t_c-32+g_Keyword.charAt(t_i%g_Keyword.length()))%95;
			}
			t_out.append((char)t_c);
		}
		return t_out.toString();
	}

	// Flow
	public static int g_Goto(int t_mode,int t_type){
		g_AGAW_GameMode=t_mode;
		// A type of -1 keeps the current game type.
		if(t_type>-1){
			g_AGAW_GameType=t_type;
		}
		return 0;
	}
	public static int g_FlushGame(){
		// Zeroes the whole player array and grid, including score and items, so a run starts from
		// nothing.
		Arrays.fill(g_plr,0.0f);
		Arrays.fill(g_grid,0.0f);
		g_Bits.clear();
		g_AGAW_EndofGame=0;
		g_AGAW_Paused=0;
		g_scrx=0.0f;
		return 0;
	}
	public static int g_EndGame(int t_a){
		// Only 0 becomes 1, so a second call does not restart the count that g_GameOver runs on.
		if(g_AGAW_EndofGame==0){
			g_AGAW_EndofGame=1;
		}
		return 0;
	}

	// Saving: name, user id, scores and settings, one a line.
	public static int g_Load(){
		String[] t_line=bb_app.g_LoadState().split("\n");
		// Only text with exactly four lines is read; a missing or differently shaped save keeps
		// the current values.
		if(t_line.length==4){
			g_Name=t_line[0];
			g_UserID=t_line[1];
			g_Ints(t_line[2],g_AGAW_Score);
			g_Ints(t_line[3],g_AGAW_Set);
		}
		if(g_UserID.length()==0){
			// A new id is the first eight characters of a random UUID, saved at once so later
			// loads find the same one.
			g_UserID=UUID.randomUUID().toString().substring(0,8);
			g_Save();
		}
		return 0;
	}
	static int g_Ints(String t_s,int[] t_to){
		String[] t_n=t_s.split(",");
		for(int t_i=0;t_i<t_n.length;t_i+=1){
			// Fills from index 0; text that is not a number throws, and so do more numbers than
			// the array holds.
			t_to[t_i]=Integer.parseInt(t_n[t_i]);
		}
		return 0;
	}
	public static int g_Save(){
		// Arrays.toString gives "[1, 2]"; stripping brackets and spaces leaves "1,2", the form
		// g_Ints reads.
		String t_sc=Arrays.toString(g_AGAW_Score).replaceAll("[\\[\\] ]","");
		String t_set=Arrays.toString(g_AGAW_Set).replaceAll("[\\[\\] ]","");
		bb_app.g_SaveState(g_Name+"\n"+g_UserID+"\n"+t_sc+"\n"+t_set);
		return 0;
	}

	// Screens. Each acts only while kdis[0] is 0, locks the keys after acting and frees kdis[0] once the mouse
	// and its keys are up.
	static int g_Free(){
		// Unlocks only when the mouse and all six logical keys are up, so a held key cannot act
		// again.
		if(g_mdAll==0 && g_PlayKey(0,-2)==0.0f && g_PlayKey(8,-2)==0.0f && g_PlayKey(10,-2)==0.0f && g_PlayKey(11,-2)==0.0f && g_PlayKey(12,-2)==0.0f && g_PlayKey(20,-2)==0.0f){
			g_kdis[0]=0;
		}
		return 0;
	}
	// Back: key 11, 12 or 20, or the back icon, as in p_Menu_Basic.
	static int g_Back(){
		g_ResetDraw();
		// The back icon is drawn at 0.75 alpha.
		g_Alpha(0.75f);
		// The back icon is hit-tested every frame but acts only while unlocked; an OptCred of 0
		// returns to the main menu.
		if((g_Button(90,64.0f,64.0f,11)!=0 || g_PlayKey(11,-2)!=0.0f || g_PlayKey(12,-2)!=0.0f || g_PlayKey(20,-2)!=0.0f) && g_kdis[0]==0){
			g_LockKeys();
			g_PlaySFX(99,-1.0f,1.0f,0.0f);
			g_AGAW_OptCred=0;
		}
		g_Free();
		return 0;
	}
	public static int g_Options(){
		String[] t_row={"Sound - "+(g_AGAW_Set[1]==0?"On":"Off"),"Music - "+(g_AGAW_Set[2]==0?"On":"Off"),"Back"};
		int t_act=-1;
		// The rows slide in 8 units a frame at 4 px a unit: a start of 40 puts them 160 px right
		// and settles in 5 frames.
		if(g_AGAW_MenuPos[47]>0){
			g_AGAW_MenuPos[47]-=8;
		}
		g_ResetDraw();
		for(int t_n=0;t_n<=2;t_n+=1){
			float t_x=0.25f*(float)(g_jscrw)+(float)(g_AGAW_MenuPos[47]*4);
			// Rows are 48 px apart around the middle row: 192, 240 and 288 on a 480-px screen.
			float t_y=(float)(g_jscrh/2+(t_n-1)*48);
			int t_r=g_Text(t_x,t_y,(g_AGAW_MenuPos[46]==t_n?"> ":"")+t_row[t_n],0.0f,1.0f,0.0f,0.0f);
			// Hit box from the text's start to its returned right edge and 40 px tall; a held
			// click both selects a row and acts on it.
			if(g_MouseIn(t_x,t_y-20.0f,(float)(t_r)-t_x,40.0f)!=0){
				g_AGAW_MenuPos[46]=t_n;
				t_act=t_n;
			}
		}
		if(g_kdis[0]==0){
			// The cursor stops at the first and last rows and does not wrap.
			if(g_PlayKey(0,-2)!=0.0f && g_AGAW_MenuPos[46]>0){
				g_AGAW_MenuPos[46]-=1;
				g_LockKeys();
			}
			if(g_PlayKey(8,-2)!=0.0f && g_AGAW_MenuPos[46]<2){
				g_AGAW_MenuPos[46]+=1;
				g_LockKeys();
			}
			if(g_PlayKey(10,-2)!=0.0f){
				t_act=g_AGAW_MenuPos[46];
			}
			if(t_act==0 || t_act==1){
				// Row 0 flips Set[1] (sound) and row 1 flips Set[2] (music), saved at once so a
				// reload keeps the choice.
				g_AGAW_Set[t_act+1]=1-g_AGAW_Set[t_act+1];
				g_Save();
				g_LockKeys();
				g_PlaySFX(99,-1.0f,1.0f,0.0f);
			}
			if(t_act==2){
				g_AGAW_OptCred=0;
				g_LockKeys();
			}
		}
		// X, C and Escape also leave, through g_Back.
		g_Back();
		return 0;
	}
	public static int g_Credits(){
		g_ResetDraw();
		float t_y=48.0f;
		for(String[] t_c:g_CreditList){
			for(String t_line:t_c){
				g_Text((float)(g_jscrw/2),t_y,t_line,1.0f,0.75f,0.0f,0.0f);
				t_y+=24.0f;
			}
			t_y+=12.0f;
		}
		g_Back();
		return 0;
	}
	public static int g_DefaultCredits(){
		g_CreditList.clear();
		// Game number 508 shows as "Game 0508".
		g_AddCredit("Game "+g_Right("0000"+String.valueOf(g_AGAW_GameNum),4),"Framework version "+String.valueOf(g_AGAW_GameVersion),"","","");
		return 0;
	}
	public static int g_AddCredit(String t_a,String t_b,String t_c,String t_d,String t_e){
		g_CreditList.add(new String[]{t_a,t_b,t_c,t_d,t_e});
		return 0;
	}
	// The menu sets MenuPos[47] to 0 on opening: the typing starts from the current name.
	public static int g_EnterName(){
		if(g_AGAW_MenuPos[47]==0){
			g_AGAW_MenuPos[47]=1;
			// Only on the first frame after the menu clears slot 47; later frames keep what has
			// been typed.
			g_Typed=g_Name.equals("Enter Name   ")?"":g_Name;
		}
		int t_c=bb_input.g_GetChar();
		// Drains every queued character each frame; 0 means the queue is empty.
		while(t_c!=0){
			// Code 8 is backspace; typing is ignored while the keys are locked.
			if(g_kdis[0]==0 && t_c==8 && g_Typed.length()>0){
				g_Typed=g_Typed.substring(0,g_Typed.length()-1);
			}
			// Only ASCII letters, digits and spaces are taken, up to 13 characters, the name width
			// the scoreboard allows for.
			if(g_kdis[0]==0 && t_c<128 && (Character.isLetterOrDigit(t_c) || t_c==32) && g_Typed.length()<13){
				g_Typed+=(char)t_c;
			}
			t_c=bb_input.g_GetChar();
		}
		g_ResetDraw();
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/2-48),"Enter Name",1.0f,1.0f,0.0f,0.0f);
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/2),g_Typed+"_",1.0f,1.0f,0.0f,0.0f);
		// Enter with a name of only spaces does nothing; a real name is saved and marked to be
		// sent.
		if(g_kdis[0]==0 && bb_input.g_KeyDown(13)!=0 && g_Typed.trim().length()>0){
			g_Name=g_Typed;
			g_Save();
			g_AGAW_ForceSend=1;
			g_AGAW_OptCred=0;
			g_LockKeys();
		}
		if(g_kdis[0]==0 && bb_input.g_KeyDown(27)!=0){
			g_AGAW_OptCred=0;
			g_LockKeys();
		}
		// Unlocks only once Enter, Escape, the action keys and the mouse are all up.
		if(g_mdAll==0 && bb_input.g_KeyDown(13)==0 && bb_input.g_KeyDown(27)==0 && g_PlayKey(10,-2)==0.0f){
			g_kdis[0]=0;
		}
		return 0;
	}
	public static int g_InGame(){
		g_ResetDraw();
		// Half scale on both axes for the pause icon.
		g_SetSize(0.5f,-37171.0f);
		// The icon or Escape toggles the pause; the lock stops a held key from toggling it again
		// every frame.
		if((g_Button(90,(float)(g_jscrw-40),40.0f,12)!=0 || g_PlayKey(20,-2)!=0.0f) && g_kdis[0]==0){
			g_AGAW_Paused=1-g_AGAW_Paused;
			g_LockKeys();
		}
		if(g_mdAll==0 && g_PlayKey(20,-2)==0.0f){
			g_kdis[0]=0;
		}
		g_ResetDraw();
		if(g_AGAW_Paused==1){
			g_Text((float)(g_jscrw/2),(float)(g_jscrh/2),"Paused",1.0f,1.0f,0.0f,0.0f);
		}
		return 0;
	}
	public static int g_GameOver(){
		// Counts frames from the 1 that g_EndGame set; after 120 the game goes to mode 1 and the
		// count returns to 0.
		g_AGAW_EndofGame+=1;
		g_ResetDraw();
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/2-24),"Game Over",1.0f,1.5f,0.0f,0.0f);
		g_Text((float)(g_jscrw/2),(float)(g_jscrh/2+24),"Score "+String.valueOf((int)g_plr[50]),1.0f,1.0f,0.0f,0.0f);
		if(g_AGAW_EndofGame>120){
			g_AGAW_EndofGame=0;
			g_Goto(1,-1);
		}
		return 0;
	}
	public static int g_ShowScores(int t_score,int t_best,int t_a,int t_b,int t_c,int t_d){
		g_ResetDraw();
		if(t_score==1){
			g_Text(16.0f,24.0f,"Score "+String.valueOf((int)g_plr[50]),0.0f,0.75f,0.0f,0.0f);
		}
		if(t_best==1){
			// Slot type*20 holds the top score of the current game type.
			g_Text(16.0f,56.0f,"Best "+String.valueOf(g_AGAW_Score[g_AGAW_GameType*20]),0.0f,0.75f,0.0f,0.0f);
		}
		return 0;
	}
	// The board of the last game type played: online names and scores once a reply came, else the local scores.
	// x is the board's right edge. At scale 0.5 (10 px a character) the widest row, "> 5. ", a 13-character name,
	// a space and a five-digit score, is 240 px and fits inside the board, 8 px from each side.
	public static int g_Draw_Scoreboard(float t_x,float t_y){
		g_DrawImg(82,t_x-(float)(bb_graphics.g_FrameW[82]/2),t_y,0);
		// Base slot of the last-played type's five scores.
		int t_board=g_AGAW_LastPlay*20;
		for(int t_n=0;t_n<=4;t_n+=1){
			String t_e=String.valueOf(g_AGAW_Score[t_board+t_n]);
			if(g_AGAW_OnlineBoard==1){
				t_e=g_AGAW_OnName[t_board+t_n]+" "+String.valueOf(g_AGAW_OnScore[t_board+t_n]);
			}
			// Rows run 40 px apart from y-80 to y+80, starting 8 px inside the board's left edge.
			g_Text(t_x-(float)(bb_graphics.g_FrameW[82]-8),t_y-80.0f+(float)(t_n*40),(t_n==g_AGAW_LastRank?"> ":"")+String.valueOf(t_n+1)+". "+t_e,0.0f,0.5f,0.0f,0.0f);
		}
		return 0;
	}

	// Effects
	public static int g_Gimme(int t_points,float t_x,float t_y,int t_items){
		// Adds the points and items, then spawns a "+points" popup that rises 1 px a frame.
		g_plr[50]+=(float)(t_points);
		g_plr[52]+=(float)(t_items);
		c_Bit t_b=new c_Bit();
		t_b.x=t_x;
		t_b.y=t_y;
		t_b.dy=-1.0f;
		t_b.txt="+"+String.valueOf(t_points);
		g_Bits.add(t_b);
		return 0;
	}
	// At world x (the callers add scrx), from image 70+kind, along angle degrees at speed.
	public static int g_ThrowParticle(float t_x,float t_y,int t_kind,int t_frame,float t_angle,float t_speed){
		c_Bit t_b=new c_Bit();
		t_b.x=t_x;
		t_b.y=t_y;
		t_b.slot=70+t_kind;
		t_b.frame=t_frame;
		// D2R turns degrees into radians: angle 90 at speed 2 gives dx 0 and dy 2.
		t_b.dx=(float)(Math.cos((double)(t_angle)*bb_std_lang.D2R)*(double)(t_speed));
		t_b.dy=(float)(Math.sin((double)(t_angle)*bb_std_lang.D2R)*(double)(t_speed));
		g_Bits.add(t_b);
		return 0;
	}
	public static int g_DoStars(float t_dx,float t_dy,int t_frame){
		// Sixteen stars are stored as x,y pairs and placed at random on the first call only.
		if(g_Stars==null){
			g_Stars=new float[32];
			for(int t_i=0;t_i<32;t_i+=2){
				g_Stars[t_i]=bb_random.g_Rnd2(0.0f,(float)(g_jscrw));
				g_Stars[t_i+1]=bb_random.g_Rnd2(0.0f,(float)(g_jscrh));
			}
		}
		for(int t_i=0;t_i<32;t_i+=2){
			// Adding the width before the modulo keeps a leftward move positive: x 5 moved by -10
			// on 640 gives 635.
			g_Stars[t_i]=(g_Stars[t_i]+t_dx+(float)(g_jscrw))%(float)(g_jscrw);
			g_Stars[t_i+1]=(g_Stars[t_i+1]+t_dy+(float)(g_jscrh))%(float)(g_jscrh);
			g_DrawImg(74,g_Stars[t_i],g_Stars[t_i+1],t_frame);
		}
		return 0;
	}
}
