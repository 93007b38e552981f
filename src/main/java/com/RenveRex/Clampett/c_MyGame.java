/*
 * A side-scrolling game where the player falls, jumps and hangs from the ceiling while the level
 * scrolls past, built on the bb_agaw framework with local and online score boards. OnUpdate is the
 * per-frame hub. It runs LoadScreen while g_AGAW_Loader is positive. After that it dispatches on
 * g_AGAW_GameMode (0 main menu, 1 GotoMenu, 10 Game, 11 GotoGame), and on g_AGAW_OptCred for the
 * options, credits and name screens. All state is shared through static arrays in bb_agaw: plr
 * holds player and generator values by index, grid holds the level cells, and AGAW_Score holds the
 * boards. Uploads go SendScores → GetURL → OnHttpRequestComplete → ManageOnline, and
 * g_AGAW_CanSend blocks a new upload until a reply arrives or the app resumes.
 */
package com.RenveRex.Clampett;

class c_MyGame extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * The last request issued by GetURL; the completion callback compares against it to tell its
	 * own reply from any other finished request.
	 */
	c_HttpRequest m_get_req=null;
	/**
	 * Chains to the App constructor and returns this, so construction and use can sit in one
	 * expression.
	 */
	public final c_MyGame m_MyGame_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Appends t_Send to t_URL and starts an asynchronous GET whose reply arrives later in
	 * OnHttpRequestComplete; the method itself returns 0 at once. With t_JaySafe 1 the payload is
	 * escaped first, so "a b&c" is sent as "a*!U!*b*!A!*c".
	 */
	public final int p_GetURL(String t_URL,String t_Send,int t_JaySafe){
		// Swap characters the score server cannot take in a query string for escape tokens
		if(t_JaySafe==1){
			// The replacement order does not matter: every token uses only '*', '!' and capital
			// letters, and none of those is replaced by a later line.
			t_Send=bb_std_lang.replace(t_Send,"&","*!A!*");
			t_Send=bb_std_lang.replace(t_Send,"\\","*!B!*");
			t_Send=bb_std_lang.replace(t_Send,"\'","*!C!*");
			t_Send=bb_std_lang.replace(t_Send,"`","*!D!*");
			t_Send=bb_std_lang.replace(t_Send,"\"","*!E!*");
			t_Send=bb_std_lang.replace(t_Send,"/","*!F!*");
			t_Send=bb_std_lang.replace(t_Send,">","*!G!*");
			t_Send=bb_std_lang.replace(t_Send,"#","*!H!*");
			t_Send=bb_std_lang.replace(t_Send,"^","*!I!*");
			t_Send=bb_std_lang.replace(t_Send,"{","*!J!*");
			t_Send=bb_std_lang.replace(t_Send,"}","*!K!*");
			t_Send=bb_std_lang.replace(t_Send,"<","*!L!*");
			t_Send=bb_std_lang.replace(t_Send,"|","*!M!*");
			t_Send=bb_std_lang.replace(t_Send,"%","*!P!*");
			t_Send=bb_std_lang.replace(t_Send,"?","*!Q!*");
			t_Send=bb_std_lang.replace(t_Send,"+","*!R!*");
			t_Send=bb_std_lang.replace(t_Send,"$","*!S!*");
			t_Send=bb_std_lang.replace(t_Send,",","*!T!*");
			t_Send=bb_std_lang.replace(t_Send," ","*!U!*");
		}
		t_URL+=t_Send;
		this.m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL,this);
		this.m_get_req.p_Send();
		// Marks a request as pending and clears the previous reply text; the completion callback
		// sets WebQueue to 2 and stores the new text.
		bb_agaw.g_AGAW_WebQueue=1;
		bb_agaw.g_AGAW_WebReceived="N/A";
		return 0;
	}
	/**
	 * Builds one '{'-separated record and uploads it. The record holds user ID, name, then game
	 * number, game version and t_special as four-character fields, then for t_special 0 two values
	 * per level, and ends with "AGAW{". The joined text goes through g_Scramble, and GetURL
	 * escapes it. For example, game 508 with three levels sends AGAW_Score indices 20, 30, 40, 50,
	 * 60 and 70.
	 */
	public final int p_SendScores(int t_special){
		// Cleared whether or not the send happens, so OnUpdate does not call this again every
		// frame while sending is blocked.
		bb_agaw.g_AGAW_ForceSend=0;
		// Sends only when names are allowed, no upload is pending, and the name is not the
		// placeholder, which is compared exactly, three trailing spaces included.
		if(bb_agaw.g_AGAW_AllowName!=0 && bb_agaw.g_AGAW_CanSend==1 && bb_agaw.g_MyName().compareTo("Enter Name   ")!=0){
			// Cleared before the request goes out; OnHttpRequestComplete, ManageOnline and
			// OnResume set it back to 1.
			bb_agaw.g_AGAW_CanSend=0;
			c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
			t_buf.p_Push4(bb_agaw.g_MyUserID());
			t_buf.p_Push4("{");
			t_buf.p_Push4(bb_agaw.g_MyName());
			t_buf.p_Push4("{");
			// The number is prefixed with zeros and its right four characters are kept, so game
			// 508 becomes "0508".
			t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameNum),4));
			t_buf.p_Push4("{");
			t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameVersion),4));
			t_buf.p_Push4("{");
			t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(t_special),4));
			t_buf.p_Push4("{");
			if(t_special==0){
				// Level m reads board (m+1)*20: slot 0 is that board's best entry and slot 10 is
				// the value stored beside it by GotoMenu. g_AGAW_Levels is the entry count last
				// set by Menu_Basic.
				for(int t_m=0;t_m<=bb_agaw.g_AGAW_Levels-1;t_m=t_m+1){
					t_buf.p_Push4(String.valueOf(bb_agaw.g_AGAW_Score[(t_m+1)*20]));
					t_buf.p_Push4("{");
					t_buf.p_Push4(String.valueOf(bb_agaw.g_AGAW_Score[(t_m+1)*20+10]));
					t_buf.p_Push4("{");
				}
			}
			t_buf.p_Push4("AGAW{");
			String t_send=t_buf.p_Join("");
			// Escaping in GetURL is applied to the scrambled text, not to the raw record.
			t_send=bb_agaw.g_Scramble(t_send);
			// The same padded game number goes into the Game parameter, and the escaped record is
			// appended after Score=.
			String t_url="http://scores.example/Scores.php?Game="+bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameNum),4)+"&Score=";
			this.p_GetURL(t_url,t_send,1);
		}
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		bb_agaw.g_SetGameNumber(508);
		bb_agaw.g_SetKeyword("He has arms to grab the ceiling");
		bb_agaw.g_AllowName(1);
		bb_agaw.g_ShowQuitButton(0);
		bb_agaw.g_SetOUYA(0);
		bb_agaw.g_AllowMouseAnalogue(1);
		bb_agaw.g_MixControls(1);
		bb_agaw.g_SetOUYA(1);
		bb_app.g_SetUpdateRate(60);
		bb_agaw.g_SetCLSCol(0,0,0,1.0f);
		bb_agaw.g_ResetDraw();
		// A positive counter makes OnUpdate call LoadScreen each frame until the counter returns
		// to 0.
		bb_agaw.g_AGAW_Loader=1;
		bb_agaw.g_AGAW_GameMode=0;
		bb_agaw.g_Load();
		bb_agaw.g_LockKeys();
		// MenuPos[0]=1 shows the top menu, and MenuPos[2]=1 pre-highlights the middle difficulty.
		// MenuPos[5] starts near the screen width so the decorative triangles slide in as MainMenu
		// lowers it by 32 per frame.
		bb_agaw.g_AGAW_MenuPos[0]=1;
		bb_agaw.g_AGAW_MenuPos[2]=1;
		bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw-32;
		bb_agaw.g_AGAW_OptCred=0;
		bb_agaw.g_FlushGame();
		bb_agaw.g_DefaultCredits();
		bb_agaw.g_AddCredit("","","","","");
		for(int t_n=0;t_n<=9;t_n=t_n+1){
			bb_agaw.g_Joy_Disable[t_n]=0;
		}
		// Sends only if the loaded state leaves CanSend at 1 and a real name is set.
		this.p_SendScores(0);
		bb_agaw.g_AGAW_ForceSend=0;
		return 0;
	}
	@Override
	public final int p_OnResume(){
		bb_agaw.g_AGAW_CanSend=1;
		return 0;
	}
	@Override
	public final int p_OnRender(){
		// All game drawing is issued from OnUpdate; rendering only hands over to g_RenderWorld.
		bb_agaw.g_RenderWorld();
		return 0;
	}
	/**
	 * Each call does the work for the current counter value and then advances the counter. Steps
	 * 1–2 and 30–48 load fonts, images and sounds, step 5 plays sound 96, and the remaining frames
	 * only animate the splash. At 61 the counter is reset and loading ends.
	 */
	public final int p_LoadScreen(){
		// One asset is loaded per frame while the loader counter runs
		if(bb_agaw.g_AGAW_Loader==1){
			bb_agaw.g_SetSet(100,1);
			bb_agaw.g_LoadFont(99,"bandwidth");
			bb_agaw.g_LoadSFX(96);
		}else{
			if(bb_agaw.g_AGAW_Loader==2){
				bb_agaw.g_LoadImg(95,"AGAWLogo",32,32,1024);
				bb_agaw.g_LoadSFX(96);
			}else{
				if(bb_agaw.g_AGAW_Loader==5){
					bb_agaw.g_PlaySFX(96,-1.0f,1.0f,0.0f);
				}else{
					if(bb_agaw.g_AGAW_Loader==30){
						bb_agaw.g_LoadImg(96,"AGAWLogo",1024,1024,1);
						bb_agaw.g_LoadSFX(98);
					}else{
						if(bb_agaw.g_AGAW_Loader==31){
							bb_agaw.g_LoadImg(70,"part-shapefull",32,32,16);
							bb_agaw.g_LoadSFX(99);
						}else{
							if(bb_agaw.g_AGAW_Loader==32){
								bb_agaw.g_LoadImg(71,"parts_shape",32,32,16);
								bb_agaw.g_LoadSFX(99);
							}else{
								if(bb_agaw.g_AGAW_Loader==33){
									bb_agaw.g_LoadImg(72,"parts_smoke",32,32,16);
									bb_agaw.g_LoadSFX(99);
								}else{
									if(bb_agaw.g_AGAW_Loader==34){
										bb_agaw.g_LoadImg(73,"parts_cluster",32,32,16);
										bb_agaw.g_LoadSFX(99);
									}else{
										if(bb_agaw.g_AGAW_Loader==35){
											bb_agaw.g_LoadImg(74,"parts_stars",32,32,16);
										}else{
											if(bb_agaw.g_AGAW_Loader==36){
												bb_agaw.g_LoadImg(80,"Buttons",64,64,16);
											}else{
												if(bb_agaw.g_AGAW_Loader==37){
													bb_agaw.g_LoadImg(90,"icons",128,128,16);
												}else{
													if(bb_agaw.g_AGAW_Loader==38){
														bb_agaw.g_LoadImg(91,"circle",256,256,4);
													}else{
														if(bb_agaw.g_AGAW_Loader==39){
															bb_agaw.g_LoadImg(69,"logo",1024,512,1);
														}else{
															if(bb_agaw.g_AGAW_Loader==40){
																bb_agaw.g_LoadImg(68,"menu",1024,1024,4);
															}else{
																if(bb_agaw.g_AGAW_Loader==41){
																	bb_agaw.g_LoadImg(81,"options",68,68,49);
																}else{
																	if(bb_agaw.g_AGAW_Loader==42){
																		bb_agaw.g_LoadImg(82,"scoreboard",256,256,1);
																	}else{
																		if(bb_agaw.g_AGAW_Loader==43){
																			bb_agaw.g_LoadImg(1,"gfx",36,36,49);
																		}else{
																			if(bb_agaw.g_AGAW_Loader==44){
																				bb_agaw.g_LoadImg(2,"tiles",36,36,49);
																			}else{
																				if(bb_agaw.g_AGAW_Loader==45){
																					bb_agaw.g_LoadSFX(1);
																				}else{
																					if(bb_agaw.g_AGAW_Loader==46){
																						bb_agaw.g_LoadSFX(2);
																					}else{
																						if(bb_agaw.g_AGAW_Loader==47){
																							bb_agaw.g_LoadSFX(3);
																						}else{
																							if(bb_agaw.g_AGAW_Loader==48){
																								bb_agaw.g_LoadSFX(4);
																							}else{
																								// At 61 the counter becomes 0, and the increment
																								// below tests >0, so it stays 0; OnUpdate stops
																								// calling this and the menu runs from the next
																								// frame.
																								if(bb_agaw.g_AGAW_Loader>60){
																									bb_agaw.g_AGAW_Loader=0;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(bb_agaw.g_AGAW_Loader>0){
			bb_agaw.g_AGAW_Loader+=1;
			// Holds the menu bar value at -64 so MainMenu's slide-in, +4 per frame up to 140,
			// replays after loading: 51 frames.
			bb_agaw.g_AGAW_MenuPos[10]=-64;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetCol(180.0f,160.0f,120.0f,-100.0f);
		bb_agaw.g_Rect(-128.0f,-128.0f,bb_agaw.g_jscrw+256,bb_agaw.g_jscrh+256,0.0f,0.0f);
		bb_agaw.g_ResetDraw();
		float t_cx=(float)(bb_agaw.g_jscrw/2)-239.85f;
		float t_cy=(float)(bb_agaw.g_jscrh/2)-239.85f;
		if(bb_agaw.g_AGAW_Loader>2){
			bb_agaw.g_SetSize(0.5f,-37171.0f);
			for(int t_x=0;t_x<=31;t_x=t_x+1){
				for(int t_y=0;t_y<=31;t_y=t_y+1){
					// Drop-in offset per logo tile: u = 30 − (y − 0.3x)/4 − Loader, clamped at 0,
					// then squared and scaled by 5. At Loader 10, tile (0,0) has u=20 and sits
					// 2000 px above its place; it lands at Loader 30. Tile (0,31) lands at about
					// Loader 22, so lower rows arrive first and columns further right arrive
					// later.
					float t_u=30.0f-(t_y-t_x*0.3f)/4.0f-bb_agaw.g_AGAW_Loader;
					if(t_u<0.0f){
						t_u=0.0f;
					}
					t_u=t_u*5.0f*t_u;
					// Frame y*32+x picks the matching cell of image 95, which was loaded at step 2
					// as 1024 frames of 32×32, so the tiles reassemble the logo.
					bb_agaw.g_DrawImg(95,(float)(t_x)*15.99f+t_cx,(float)(t_y)*15.99f+t_cy-t_u,t_y*32+t_x);
				}
			}
		}
		bb_agaw.g_ResetDraw();
		// The counter mod 4 plus 1 gives 1 to 4 dots on each side, cycling every frame.
		String t_ftxt=bb_agaw.g_rstr("",bb_agaw.g_AGAW_Loader%4+1,".")+"Loading"+bb_agaw.g_rstr("",bb_agaw.g_AGAW_Loader%4+1,".");
		bb_agaw.g_Text((float)(bb_agaw.g_jscrw/2),(float)(bb_agaw.g_jscrh-64),t_ftxt,1.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	/**
	 * Draws a left-aligned label, prefixed "> " when t_is is 1, and returns g_MouseIn for a box
	 * from dx to g_Text's returned x. The box is gap−8 high and centred on dy; for gap 48 it is 40
	 * px tall, starting 20 px above dy. For t_is other than 0 or 1, nothing is drawn and the width
	 * is −dx.
	 */
	public final int p_TBut(float t_dx,float t_dy,String t_txt,int t_is,int t_gap){
		int t_w=0;
		if(t_is==0){
			t_w=bb_agaw.g_Text(t_dx,t_dy,t_txt,0.0f,1.0f,0.0f,0.0f);
		}
		if(t_is==1){
			t_w=bb_agaw.g_Text(t_dx,t_dy,"> "+t_txt,0.0f,1.0f,0.0f,0.0f);
		}
		return bb_agaw.g_MouseIn(t_dx,t_dy-(t_gap-8)/2,(float)(t_w)-t_dx,(float)(t_gap-8));
	}
	/**
	 * Stacks one button per entry so the list ends at the screen bottom; with 3 entries and a
	 * 720-px screen the rows start at y 576, 48 apart. MenuPos[2] is the highlighted index. It
	 * returns the 1-based index chosen this frame, or −1. It also sets g_AGAW_Levels to the entry
	 * count, which SendScores loops over.
	 */
	public final int p_Menu_Basic(String[] t_MenuSelections){
		bb_agaw.g_AGAW_Levels=bb_std_lang.length(t_MenuSelections);
		int t_n=0;
		int t_Selected=-1;
		int t_gap=48;
		int t_b=0;
		int t_y=0;
		// Pushes the triangle slide value out while this list is shown; MainMenu clamps it to the
		// screen width.
		bb_agaw.g_AGAW_MenuPos[5]+=32;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_AGAW_MenuPos[12]=bb_std_lang.length(t_MenuSelections);
		t_y=bb_agaw.g_jscrh-bb_std_lang.length(t_MenuSelections)*t_gap;
		while(t_n<=bb_std_lang.length(t_MenuSelections)-1){
			t_b=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,t_MenuSelections[t_n],bb_agaw.g_AGAW_MenuPos[2]==t_n?1:0,t_gap);
			// Key 10 on the highlighted row counts the same as clicking it.
			if(bb_agaw.g_AGAW_MenuPos[2]==t_n && bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_kdis[0]==0){
				t_b=1;
			}
			t_y+=t_gap;
			// A click on a row that is not highlighted first moves the highlight there; the test
			// below selects a row only when it is already highlighted.
			if(t_b==1 && bb_agaw.g_AGAW_MenuPos[2]!=t_n && bb_agaw.g_kdis[0]==0){
				bb_agaw.g_AGAW_MenuPos[2]=t_n;
				bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				bb_agaw.g_LockKeys();
			}
			if(t_b==1 && bb_agaw.g_AGAW_MenuPos[2]==t_n && bb_agaw.g_kdis[0]==0){
				t_Selected=t_n+1;
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_agaw.g_LockKeys();
			}
			t_n=t_n+1;
		}
		// Keys 0 and 8 step the highlight; the checks below wrap it, so with 3 entries moving up
		// from 0 gives 2.
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[2]-=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[2]+=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_AGAW_MenuPos[2]<0){
			bb_agaw.g_AGAW_MenuPos[2]=bb_std_lang.length(t_MenuSelections)-1;
		}
		if(bb_agaw.g_AGAW_MenuPos[2]>bb_std_lang.length(t_MenuSelections)-1){
			bb_agaw.g_AGAW_MenuPos[2]=0;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_Alpha(0.75f);
		// The icon button or keys 11, 12 or 20 return to the top menu by setting MenuPos[0] to 1.
		if(bb_agaw.g_Button(90,64.0f,64.0f,11)!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_AGAW_MenuPos[0]=1;
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
		}
		if((bb_agaw.g_PlayKey(11,-2)!=0.0f || bb_agaw.g_PlayKey(12,-2)!=0.0f || bb_agaw.g_PlayKey(20,-2)!=0.0f) && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_AGAW_MenuPos[0]=1;
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
		}
		// kdis[0], which every action here requires to be 0, is cleared only when the mouse and
		// all tested keys are up, so a held press does not repeat.
		if(bb_agaw.g_mdAll==0 && bb_agaw.g_PlayKey(0,-2)==0.0f && bb_agaw.g_PlayKey(8,-2)==0.0f && bb_agaw.g_PlayKey(10,-2)==0.0f && bb_agaw.g_PlayKey(11,-2)==0.0f && bb_agaw.g_PlayKey(12,-2)==0.0f && bb_agaw.g_PlayKey(20,-2)==0.0f){
			bb_agaw.g_kdis[0]=0;
		}
		return t_Selected;
	}
	/**
	 * Top menu when names are disabled. MenuPos[1] is the highlight, from 0 to t_last, and Quit
	 * appears only when HasQuit is 1, with the list starting 48 px higher. Start sets
	 * MenuPos[0]=2, which MainMenu shows as the difficulty list. Options sets OptCred 1 with
	 * MenuPos[47]=128, Credits sets OptCred 2, and Quit calls bb_std_lang.error.
	 */
	public final int p_Menu_A(){
		bb_agaw.g_ResetDraw();
		int t_last=2;
		int t_b1=0;
		int t_b2=0;
		int t_b3=0;
		int t_b4=0;
		int t_gap=48;
		int t_y=bb_agaw.g_jscrh-192;
		if(bb_agaw.g_HasQuit==0){
			t_y=bb_agaw.g_jscrh-144;
		}
		t_b1=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Start Game",bb_agaw.g_AGAW_MenuPos[1]==0?1:0,t_gap);
		t_y+=t_gap;
		t_b2=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Options",bb_agaw.g_AGAW_MenuPos[1]==1?1:0,t_gap);
		t_y+=t_gap;
		t_b3=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Credits",bb_agaw.g_AGAW_MenuPos[1]==2?1:0,t_gap);
		t_y+=t_gap;
		if(bb_agaw.g_HasQuit==1){
			t_last=3;
			t_b4=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Quit",bb_agaw.g_AGAW_MenuPos[1]==3?1:0,t_gap);
			t_y+=t_gap;
		}
		// Clicking a row that is not highlighted only moves the highlight; its flag is cleared so
		// the same frame does not also activate it.
		if(t_b1!=0 && bb_agaw.g_AGAW_MenuPos[1]!=0 && bb_agaw.g_kdis[0]==0){
			t_b1=0;
			bb_agaw.g_AGAW_MenuPos[1]=0;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b2!=0 && bb_agaw.g_AGAW_MenuPos[1]!=1 && bb_agaw.g_kdis[0]==0){
			t_b2=0;
			bb_agaw.g_AGAW_MenuPos[1]=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b3!=0 && bb_agaw.g_AGAW_MenuPos[1]!=2 && bb_agaw.g_kdis[0]==0){
			t_b3=0;
			bb_agaw.g_AGAW_MenuPos[1]=2;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b4!=0 && bb_agaw.g_AGAW_MenuPos[1]!=3 && bb_agaw.g_kdis[0]==0){
			t_b4=0;
			bb_agaw.g_AGAW_MenuPos[1]=3;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		// Unlike Menu_Basic, the highlight stops at 0 and t_last instead of wrapping.
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]>0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]-=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]<t_last && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]+=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		// Key 10 marks the highlighted row as pressed; the kdis[0] check is applied when the press
		// is acted on below.
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==0){
			t_b1=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==1){
			t_b2=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==2){
			t_b3=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==3){
			t_b4=1;
		}
		// The release test here watches keys 0, 8, 10 and 11 only.
		if(bb_agaw.g_mdAll==0 && bb_agaw.g_PlayKey(0,-2)==0.0f && bb_agaw.g_PlayKey(8,-2)==0.0f && bb_agaw.g_PlayKey(10,-2)==0.0f && bb_agaw.g_PlayKey(11,-2)==0.0f){
			bb_agaw.g_kdis[0]=0;
		}
		if(t_b1!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_MenuPos[0]=2;
			bb_agaw.g_AGAW_MenuPos[3]=1;
		}
		if(t_b2!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=1;
			bb_agaw.g_AGAW_MenuPos[47]=128;
		}
		if(t_b3!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=2;
		}
		if(t_b4!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_std_lang.error("");
		}
		return 0;
	}
	/**
	 * Same pattern as Menu_A with a name row inserted at index 1, a 40-px gap and 0.75 scale.
	 * Options, Credits and Quit move to indices 2–4. The name row sets OptCred 3, which OnUpdate
	 * shows as g_EnterName, and resets MenuPos[47] to 0.
	 */
	public final int p_Menu_A_Plus(){
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(0.75f,-37171.0f);
		int t_last=3;
		int t_b1=0;
		int t_b2=0;
		int t_b3=0;
		int t_b4=0;
		int t_b5=0;
		int t_gap=40;
		int t_y=bb_agaw.g_jscrh-200;
		if(bb_agaw.g_HasQuit==0){
			t_y=bb_agaw.g_jscrh-160;
		}
		t_b1=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Start Game",bb_agaw.g_AGAW_MenuPos[1]==0?1:0,t_gap);
		t_y+=t_gap;
		t_b2=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Name - "+bb_agaw.g_MyName(),bb_agaw.g_AGAW_MenuPos[1]==1?1:0,t_gap);
		t_y+=t_gap;
		t_b3=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Options",bb_agaw.g_AGAW_MenuPos[1]==2?1:0,t_gap);
		t_y+=t_gap;
		t_b4=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Credits",bb_agaw.g_AGAW_MenuPos[1]==3?1:0,t_gap);
		t_y+=t_gap;
		if(bb_agaw.g_HasQuit==1){
			t_last=4;
			t_b5=this.p_TBut(0.25f*(float)(bb_agaw.g_jscrw),t_y,"Quit",bb_agaw.g_AGAW_MenuPos[1]==4?1:0,t_gap);
			t_y+=t_gap;
		}
		if(t_b1!=0 && bb_agaw.g_AGAW_MenuPos[1]!=0 && bb_agaw.g_kdis[0]==0){
			t_b1=0;
			bb_agaw.g_AGAW_MenuPos[1]=0;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b2!=0 && bb_agaw.g_AGAW_MenuPos[1]!=1 && bb_agaw.g_kdis[0]==0){
			t_b2=0;
			bb_agaw.g_AGAW_MenuPos[1]=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b3!=0 && bb_agaw.g_AGAW_MenuPos[1]!=2 && bb_agaw.g_kdis[0]==0){
			t_b3=0;
			bb_agaw.g_AGAW_MenuPos[1]=2;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b4!=0 && bb_agaw.g_AGAW_MenuPos[1]!=3 && bb_agaw.g_kdis[0]==0){
			t_b4=0;
			bb_agaw.g_AGAW_MenuPos[1]=3;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(t_b5!=0 && bb_agaw.g_AGAW_MenuPos[1]!=4 && bb_agaw.g_kdis[0]==0){
			t_b5=0;
			bb_agaw.g_AGAW_MenuPos[1]=4;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]>0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]-=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]<t_last && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_AGAW_MenuPos[1]+=1;
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==0){
			t_b1=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==1){
			t_b2=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==2){
			t_b3=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==3){
			t_b4=1;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_MenuPos[1]==4){
			t_b5=1;
		}
		if(bb_agaw.g_mdAll==0 && bb_agaw.g_PlayKey(0,-2)==0.0f && bb_agaw.g_PlayKey(8,-2)==0.0f && bb_agaw.g_PlayKey(10,-2)==0.0f && bb_agaw.g_PlayKey(11,-2)==0.0f){
			bb_agaw.g_kdis[0]=0;
		}
		if(t_b1!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_MenuPos[0]=2;
			bb_agaw.g_AGAW_MenuPos[3]=1;
		}
		if(t_b2!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=3;
			bb_agaw.g_AGAW_MenuPos[47]=0;
		}
		if(t_b3!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=1;
			bb_agaw.g_AGAW_MenuPos[47]=128;
		}
		if(t_b4!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_agaw.g_AGAW_OptCred=2;
		}
		if(t_b5!=0 && bb_agaw.g_kdis[0]==0){
			bb_agaw.g_LockKeys();
			bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			bb_std_lang.error("");
		}
		return 0;
	}
	public final int p_MainMenu(){
		bb_agaw.g_SetCLSCol(80,140,80,1.0f);
		if(bb_agaw.g_mdAll==0){
			bb_agaw.g_kdis[9]=0;
		}
		// Taken before this frame's +4 step, so the layers lag the bar value by one frame.
		int t_BarWide=bb_agaw.g_AGAW_MenuPos[10];
		if(bb_agaw.g_AGAW_MenuPos[10]<140){
			bb_agaw.g_AGAW_MenuPos[10]=bb_agaw.g_AGAW_MenuPos[10]+4;
		}
		if(bb_agaw.g_AGAW_MenuPos[10]>140){
			bb_agaw.g_AGAW_MenuPos[10]=140;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(1.0f,-37171.0f);
		// t_far = 140 − width, clamped at 0, and moves a layer 8 px per unit. At width −64 it is
		// 204, an offset of 1632 px. The layers use thresholds 140, 120 and 100, so frame 1
		// settles first, then frame 2, then frame 0.
		int t_far=-(t_BarWide-140);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_Alpha(0.3f);
		bb_agaw.g_DrawImg(68,(float)(bb_agaw.g_jscrw/2),(float)(bb_agaw.g_jscrh/2-t_far*8),0);
		bb_agaw.g_Alpha(1.0f);
		t_far=-(t_BarWide-120);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_DrawImg(68,(float)(bb_agaw.g_jscrw/2-t_far*8),(float)(bb_agaw.g_jscrh/2),2);
		t_far=-(t_BarWide-100);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_DrawImg(68,(float)(bb_agaw.g_jscrw/2),(float)(bb_agaw.g_jscrh/2+t_far*8),1);
		bb_agaw.g_ResetDraw();
		int t_chosen=-1;
		if(bb_agaw.g_AGAW_MenuPos[0]==2){
			t_chosen=this.p_Menu_Basic(new String[]{"Easy","Normal","Hard"});
		}
		// The 1-based choice, 1 to 3, matches the GameType values GotoGame branches on. Mode 11 is
		// the value OnUpdate routes to GotoGame.
		if(t_chosen>-1){
			bb_agaw.g_Goto(11,t_chosen);
			bb_agaw.g_GuessControlMethod();
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetRot(45.0f);
		bb_agaw.g_SetCol(100.0f,100.0f,0.0f,0.75f);
		// The triangles move apart by twice MenuPos[5] and meet when it reaches 0.
		int t_x=-bb_agaw.g_AGAW_MenuPos[5]*2;
		bb_agaw.g_Triangle((float)(t_x-124),-128.0f,(float)(bb_agaw.g_jscrw+132+t_x),(float)(bb_agaw.g_jscrh+128),(float)(t_x-124),(float)(bb_agaw.g_jscrh+128));
		bb_agaw.g_SetCol(100.0f,50.0f,0.0f,-100.0f);
		bb_agaw.g_Triangle((float)(-128-t_x),-128.0f,(float)(bb_agaw.g_jscrw+132-t_x),-128.0f,(float)(bb_agaw.g_jscrw+132-t_x),(float)(bb_agaw.g_jscrh+128));
		bb_agaw.g_ResetDraw();
		if(bb_agaw.g_AGAW_MenuPos[0]==1){
			if(bb_agaw.g_AGAW_AllowName==0){
				this.p_Menu_A();
			}
			if(bb_agaw.g_AGAW_AllowName==1){
				this.p_Menu_A_Plus();
			}
			// Lowered only while the top menu shows, which undoes Menu_Basic's +32 per frame; the
			// clamps keep it within 0 and the screen width.
			bb_agaw.g_AGAW_MenuPos[5]-=32;
		}
		if(bb_agaw.g_AGAW_MenuPos[5]<0){
			bb_agaw.g_AGAW_MenuPos[5]=0;
		}
		if(bb_agaw.g_AGAW_MenuPos[5]>bb_agaw.g_jscrw){
			bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw;
		}
		bb_agaw.g_ResetDraw();
		if(bb_agaw.g_AGAW_Orientation==0){
			bb_agaw.g_SetSize(0.4f,-37171.0f);
			// The logo uses the last t_far, the threshold-100 layer, so it slides in with that
			// layer.
			bb_agaw.g_DrawImg(69,(float)(bb_agaw.g_jscrw/2),(float)(128-t_far*8),0);
		}
		if(bb_agaw.g_AGAW_Orientation==1){
			bb_agaw.g_SetSize(0.35f,-37171.0f);
			bb_agaw.g_DrawImg(69,(float)(bb_agaw.g_jscrw/2),(float)(160-t_far*8),0);
		}
		bb_agaw.g_SetSize(1.0f,-37171.0f);
		bb_agaw.g_DrawImg(90,(float)(bb_agaw.g_jscrw-64),48.0f,10);
		bb_agaw.g_Draw_Scoreboard((float)(t_x+64)+(float)(bb_agaw.g_jscrw)*3.0f,(float)(bb_agaw.g_jscrh-190));
		return 0;
	}
	/**
	 * Ends a run: switches to mode 0, then files plr[50] into board GameType*20. Slots 0–4 are
	 * that board's top five in descending order, slots 10–14 hold plr[52] beside them, and slots
	 * 5–9 hold the last five runs, newest first.
	 */
	public final int p_GotoMenu(){
		bb_agaw.g_Goto(0,-1);
		bb_agaw.g_StopTune();
		bb_agaw.g_LockKeys();
		bb_agaw.g_AGAW_LastRank=-1;
		bb_agaw.g_AGAW_LastPlay=bb_agaw.g_AGAW_GameType;
		int t_board=bb_agaw.g_AGAW_GameType*20;
		int t_placed=-1;
		// The first slot whose stored value is strictly lower wins, so a tie ranks below the
		// existing entry. With [900,700,500,300,100] and 600, t_placed is 2.
		for(int t_t=0;t_t<=4;t_t=t_t+1){
			if(t_placed==-1 && bb_agaw.g_AGAW_Score[t_board+t_t]<bb_agaw.g_plr[50]){
				t_placed=t_t;
			}
		}
		bb_agaw.g_AGAW_LastRank=t_placed;
		if(t_placed>-1){
			// Shifts entries down from slot 4, dropping the old fifth entry. The example gives
			// [900,700,500,500,300], and the insert makes it [900,700,600,500,300].
			for(int t_t2=4;t_t2>=t_placed+1;t_t2=t_t2-1){
				bb_agaw.g_AGAW_Score[t_board+t_t2]=bb_agaw.g_AGAW_Score[t_t2-1+t_board];
				bb_agaw.g_AGAW_Score[t_board+t_t2+10]=bb_agaw.g_AGAW_Score[t_t2-1+t_board+10];
			}
			bb_agaw.g_AGAW_Score[t_board+t_placed]=(int)(bb_agaw.g_plr[50]);
			bb_agaw.g_AGAW_Score[t_board+t_placed+10]=(int)(bb_agaw.g_plr[52]);
		}
		// The recent-runs list moves 5..8 into 6..9 before slot 5 takes this run, whether or not
		// it ranked.
		for(int t_t3=4;t_t3>=1;t_t3=t_t3-1){
			bb_agaw.g_AGAW_Score[t_board+5+t_t3]=bb_agaw.g_AGAW_Score[t_board+4+t_t3];
		}
		bb_agaw.g_AGAW_Score[t_board+5]=(int)(bb_agaw.g_plr[50]);
		bb_agaw.g_AGAW_Set[5]=bb_agaw.g_AGAW_Set[5]+1;
		// Set[5] counts finished runs; an upload happens on runs 1, 6, 11, and so on, or on a new
		// best score.
		if(bb_agaw.g_AGAW_Set[5]%5==1 || t_placed==0){
			this.p_SendScores(0);
		}
		bb_agaw.g_Save();
		return 0;
	}
	/**
	 * Only cell types 1 and 2 block movement; types 0 and 14–27 are passable.
	 */
	public final int p_isSolid(int t_fn){
		if(t_fn==1 || t_fn==2){
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * Writes column plr[100] of the grid for all rows 0–10. Each cell is 10 floats at
	 * (y*100+x)*10: [0] type, [1] and [2] tile frames, [3] and [4] pickup jitter, [5] enemy angle,
	 * [6] angle step. It then advances plr[100]; past 99 the grid shifts left and plr[100] stays
	 * at 99, so during play every call rewrites column 99.
	 */
	public final int p_MoreLevel(){
		int t_i=0;
		int t_f=0;
		int t_x=(int)(bb_agaw.g_plr[100]);
		// Each call has a 1-in-20 chance to pick new tile frames, which are stamped on every cell
		// of this column.
		if(bb_random.g_Rnd2(0.0f,20.0f)<1.0f){
			bb_agaw.g_plr[101]=bb_agaw.g_Rand(0.0f,48.0f);
		}
		if(bb_random.g_Rnd2(0.0f,20.0f)<1.0f){
			bb_agaw.g_plr[102]=bb_agaw.g_Rand(0.0f,48.0f);
		}
		// plr[125] is an enemy cooldown counted in columns. plr[105] is the remaining floor run,
		// and plr[115] counts gap columns after the run ends.
		bb_agaw.g_plr[125]=bb_agaw.g_plr[125]-1.0f;
		bb_agaw.g_plr[105]=bb_agaw.g_plr[105]-1.0f;
		if(bb_agaw.g_plr[105]<0.0f){
			bb_agaw.g_plr[115]=bb_agaw.g_plr[115]+1.0f;
		}
		// A gap ends after seven columns, or earlier on a 20% roll per column, starting a new
		// floor run of 7 to 12 columns.
		if(bb_agaw.g_plr[115]>6.0f){
			bb_agaw.g_plr[105]=bb_random.g_Rnd2(7.0f,12.0f);
			bb_agaw.g_plr[115]=0.0f;
		}
		if(bb_agaw.g_plr[105]<0.0f && bb_random.g_Rnd2(0.0f,10.0f)<2.0f){
			bb_agaw.g_plr[105]=bb_random.g_Rnd2(7.0f,12.0f);
			bb_agaw.g_plr[115]=0.0f;
		}
		// Floor height: rows y ≥ 10 − plr[106] are solid while a run lasts. With 1 that is rows
		// 9–10, and with 2.5 rows 8–10.
		if(bb_random.g_Rnd2(0.0f,20.0f)<1.0f){
			bb_agaw.g_plr[106]=bb_random.g_Rnd2(0.0f,3.0f);
		}
		for(int t_y=0;t_y<=10;t_y=t_y+1){
			t_i=(t_y*100+t_x)*10;
			for(int t_n=0;t_n<=9;t_n=t_n+1){
				bb_agaw.g_grid[t_i+t_n]=0.0f;
			}
			// Row 0 is the ceiling and is always solid.
			if(t_y==0){
				bb_agaw.g_grid[t_i]=1.0f;
			}
			if((float)(t_y)>=10.0f-bb_agaw.g_plr[106] && bb_agaw.g_plr[105]>0.0f){
				bb_agaw.g_grid[t_i]=1.0f;
			}
			// Forces a height-1 floor in early columns; this can only happen during GotoGame's
			// initial fill, since plr[100] is later fixed at 99.
			if(t_x<20){
				bb_agaw.g_plr[106]=1.0f;
			}
			// Empties rows 4–10 in columns 15–23 of the initial fill, leaving a stretch with only
			// the ceiling to hang from.
			if(t_x>14 && t_x<24 && t_y>3){
				bb_agaw.g_grid[t_i]=0.0f;
			}
			// Enemy roll: a 1-in-40 chance per empty cell once the cooldown is below 1. Each
			// placement narrows the cooldown range by 0.05 (low floor 0, high floor 2) and raises
			// the angle-step range by 0.05 (caps 8 and 12), so the game gets harder.
			if(t_x>32 && bb_random.g_Rnd2(0.0f,40.0f)<1.0f && bb_agaw.g_grid[t_i]==0.0f && t_f==0 && bb_agaw.g_plr[125]<1.0f){
				bb_agaw.g_grid[t_i]=bb_agaw.g_Rand(21.0f,27.0f);
				bb_agaw.g_grid[t_i+5]=bb_random.g_Rnd2(0.0f,360.0f);
				bb_agaw.g_plr[126]=bb_agaw.g_plr[126]-0.05f;
				bb_agaw.g_plr[127]=bb_agaw.g_plr[127]-0.05f;
				if(bb_agaw.g_plr[126]<0.0f){
					bb_agaw.g_plr[126]=0.0f;
				}
				if(bb_agaw.g_plr[127]<2.0f){
					bb_agaw.g_plr[127]=2.0f;
				}
				bb_agaw.g_plr[128]=bb_agaw.g_plr[128]+0.05f;
				bb_agaw.g_plr[129]=bb_agaw.g_plr[129]+0.05f;
				if(bb_agaw.g_plr[128]>8.0f){
					bb_agaw.g_plr[128]=8.0f;
				}
				if(bb_agaw.g_plr[129]>12.0f){
					bb_agaw.g_plr[129]=12.0f;
				}
				// Difficulty limits the enemy types: 1 uses 21–22, 2 uses 21–24, and 3 keeps the
				// full 21–27 roll.
				if(bb_agaw.g_AGAW_GameType==1){
					bb_agaw.g_plr[125]=bb_random.g_Rnd2(bb_agaw.g_plr[126],bb_agaw.g_plr[127]);
					bb_agaw.g_grid[t_i+6]=bb_random.g_Rnd2(bb_agaw.g_plr[128],bb_agaw.g_plr[129]);
					bb_agaw.g_grid[t_i]=bb_agaw.g_Rand(21.0f,22.0f);
				}
				if(bb_agaw.g_AGAW_GameType==2){
					bb_agaw.g_plr[125]=bb_random.g_Rnd2(bb_agaw.g_plr[126],bb_agaw.g_plr[127]);
					bb_agaw.g_grid[t_i+6]=bb_random.g_Rnd2(bb_agaw.g_plr[128],bb_agaw.g_plr[129]);
					bb_agaw.g_grid[t_i]=bb_agaw.g_Rand(21.0f,24.0f);
				}
				if(bb_agaw.g_AGAW_GameType==3){
					bb_agaw.g_plr[125]=bb_random.g_Rnd2(bb_agaw.g_plr[126],bb_agaw.g_plr[127]);
					bb_agaw.g_grid[t_i+6]=bb_random.g_Rnd2(bb_agaw.g_plr[128],bb_agaw.g_plr[129]);
				}
			}
			// Pickups (types 14–20) get a random offset of up to ±0.2 cell. Beyond column 24 they
			// appear with 20% chance in rows 0–7; over the early pit (columns 11–24) they appear
			// with 50% chance in rows 0–1.
			if(bb_agaw.g_grid[t_i]==0.0f && bb_random.g_Rnd2(0.0f,10.0f)<2.0f && t_y<8 && t_x>24){
				bb_agaw.g_grid[t_i]=bb_agaw.g_Rand(14.0f,20.0f);
				bb_agaw.g_grid[t_i+3]=bb_random.g_Rnd2(-0.2f,0.2f);
				bb_agaw.g_grid[t_i+4]=bb_random.g_Rnd2(-0.2f,0.2f);
			}
			if(bb_agaw.g_grid[t_i]==0.0f && bb_random.g_Rnd2(0.0f,10.0f)<5.0f && t_y<2 && t_x>10 && t_x<25){
				bb_agaw.g_grid[t_i]=bb_agaw.g_Rand(14.0f,20.0f);
				bb_agaw.g_grid[t_i+3]=bb_random.g_Rnd2(-0.2f,0.2f);
				bb_agaw.g_grid[t_i+4]=bb_random.g_Rnd2(-0.2f,0.2f);
			}
			bb_agaw.g_grid[t_i+1]=bb_agaw.g_plr[101];
			bb_agaw.g_grid[t_i+2]=bb_agaw.g_plr[102];
		}
		bb_agaw.g_plr[100]=bb_agaw.g_plr[100]+1.0f;
		// Once the grid is full, shift every column one to the left
		if(bb_agaw.g_plr[100]>99.0f){
			// plr[131] counts shifts. Every 31 shifts the autoscroll speed plr[130] rises by
			// 0.00075, up to 0.06, so going from 0.025 takes 47 steps, about 1457 columns.
			bb_agaw.g_plr[131]=bb_agaw.g_plr[131]+1.0f;
			if(bb_agaw.g_plr[131]>30.0f){
				bb_agaw.g_plr[131]=0.0f;
				bb_agaw.g_plr[130]=bb_agaw.g_plr[130]+0.00075f;
			}
			if(bb_agaw.g_plr[130]>0.06f){
				bb_agaw.g_plr[130]=0.06f;
			}
			// plr[113] counts shifts; Game turns on autoscroll after 10. The hundredth call in
			// GotoGame already causes one shift.
			bb_agaw.g_plr[113]=bb_agaw.g_plr[113]+1.0f;
			// Copies column x+1 into x for x 0–98, leaving a stale copy in column 99 that the next
			// call overwrites.
			for(int t_x2=0;t_x2<=98;t_x2=t_x2+1){
				for(int t_y2=0;t_y2<=10;t_y2=t_y2+1){
					t_i=(t_y2*100+t_x2)*10;
					int t_next=(t_y2*100+(t_x2+1))*10;
					for(int t_n2=0;t_n2<=9;t_n2=t_n2+1){
						bb_agaw.g_grid[t_i+t_n2]=bb_agaw.g_grid[t_next+t_n2];
					}
				}
			}
			bb_agaw.g_plr[100]=99.0f;
		}
		return 0;
	}
	/**
	 * Runs one frame of play in cell units. plr[1] and plr[2] are the player's column and row,
	 * plr[3] and plr[4] horizontal and vertical speed (positive is down), plr[7] the jump window,
	 * plr[103] the scroll fraction, and plr[123] this frame's scroll. Row r is drawn at jscrh −
	 * 32*(12 − r).
	 */
	public final int p_Game(){
		int t_e=0;
		int t_l=0;
		int t_x=0;
		float t_dx=0.0f;
		float t_dy=0.0f;
		int t_y=0;
		int t_s=0;
		int t_pos=0;
		// Each channel is 255 + 60·sin(ms/k degrees), using integer division, clamped at 255, so
		// it only dips to 195. The red channel repeats every 8.64 s.
		float t_fr=255.0f+(float)(Math.sin((double)(bb_app.g_Millisecs()/24)*bb_std_lang.D2R)*60.0);
		float t_fg=255.0f+(float)(Math.sin((double)(bb_app.g_Millisecs()/27)*bb_std_lang.D2R)*60.0);
		float t_fb=255.0f+(float)(Math.sin((double)(bb_app.g_Millisecs()/32)*bb_std_lang.D2R)*60.0);
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		bb_agaw.g_SetCLSCol((int)(t_fr),(int)(t_fg),(int)(t_fb),1.0f);
		bb_agaw.g_SetCol(255.0f,255.0f,255.0f,0.2f);
		for(t_x=0;t_x<=2;t_x=t_x+1){
			// Three 1024-px copies of image 68 wrap across 3072 px; at scrx 0 they sit at x 2048,
			// 1024 and 0.
			t_dx=2048.0f-((float)(t_x)*1024.0f+bb_agaw.g_scrx)%3072.0f;
			bb_agaw.g_DrawImg(68,t_dx,(float)(bb_agaw.g_jscrh/2),0);
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_DoStars(-(bb_agaw.g_plr[123]*24.0f),-0.1f,1);
		bb_agaw.g_scrx+=bb_agaw.g_plr[123]*24.0f;
		bb_agaw.g_aimx=bb_agaw.g_scrx;
		t_dy=(float)(bb_agaw.g_jscrh)-400.0f;
		bb_agaw.g_SetCol(0.0f,0.0f,0.0f,1.0f);
		bb_agaw.g_Rect(-128.0f,-128.0f,bb_agaw.g_jscrw+256,t_dy+128.0f,0.0f,0.0f);
		t_dy=(float)(bb_agaw.g_jscrh)-48.0f;
		bb_agaw.g_Rect(-128.0f,t_dy,bb_agaw.g_jscrw+256,(float)(bb_agaw.g_jscrh)-t_dy+128.0f,0.0f,0.0f);
		bb_agaw.g_ResetDraw();
		// Stores the player's screen position before movement; the enemy contact test below uses
		// this position.
		t_dx=bb_agaw.g_plr[1]*32.0f-bb_agaw.g_plr[103]*32.0f;
		t_dy=(float)(bb_agaw.g_jscrh)-32.0f*(12.0f-bb_agaw.g_plr[2]);
		bb_agaw.g_plr[8]=t_dx;
		bb_agaw.g_plr[9]=t_dy;
		// Layer 0 draws the tiles, layer 1 the pickups and enemies
		for(t_l=0;t_l<=1;t_l=t_l+1){
			// Only columns 0–32 are drawn, about 1056 px wide.
			for(int t_x2=0;t_x2<=32;t_x2=t_x2+1){
				for(int t_y2=0;t_y2<=10;t_y2=t_y2+1){
					t_pos=(t_y2*100+t_x2)*10;
					float t_jx=(float)(t_x2)+bb_agaw.g_grid[t_pos+3];
					t_dx=t_jx*32.0f-bb_agaw.g_plr[103]*32.0f;
					float t_jy=(float)(t_y2)+bb_agaw.g_grid[t_pos+4];
					t_dy=(float)(bb_agaw.g_jscrh)-32.0f*(12.0f-t_jy);
					if(bb_agaw.g_grid[t_pos]==1.0f && t_l==0){
						bb_agaw.g_DrawImg(2,t_dx,t_dy,(int)(bb_agaw.g_grid[t_pos+1]));
					}
					if(bb_agaw.g_grid[t_pos]>13.0f && bb_agaw.g_grid[t_pos]<21.0f && t_l==1){
						bb_agaw.g_DrawImg(1,t_dx,t_dy,(int)(bb_agaw.g_grid[t_pos]));
					}
					if(bb_agaw.g_grid[t_pos]>20.0f && t_l==1){
						// The angle advances by the cell's step each frame, mod 360. Type 21
						// swings horizontally ±64 px and 22 vertically; 23 and 24 trace arcs below
						// and above; 25 circles; 26 and 27 triple the frequency on one axis.
						bb_agaw.g_grid[t_pos+5]=(bb_agaw.g_grid[t_pos+5]+bb_agaw.g_grid[t_pos+6])%360.0f;
						if(bb_agaw.g_grid[t_pos]==21.0f){
							t_dx+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*64.0);
						}
						if(bb_agaw.g_grid[t_pos]==22.0f){
							t_dy+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*64.0);
						}
						if(bb_agaw.g_grid[t_pos]==23.0f){
							t_dx+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*48.0);
							t_dy+=(float)(bb_math.g_Abs2((float)(Math.cos((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*48.0)));
						}
						if(bb_agaw.g_grid[t_pos]==24.0f){
							t_dx+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*48.0);
							t_dy-=(float)(bb_math.g_Abs2((float)(Math.cos((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*48.0)));
						}
						if(bb_agaw.g_grid[t_pos]==25.0f){
							t_dx+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*64.0);
							t_dy-=(float)(Math.cos((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*64.0);
						}
						if(bb_agaw.g_grid[t_pos]==26.0f){
							t_dx+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5]*3.0f)*bb_std_lang.D2R)*64.0);
							t_dy-=(float)(Math.cos((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*48.0);
						}
						if(bb_agaw.g_grid[t_pos]==27.0f){
							t_dx+=(float)(Math.sin((double)(bb_agaw.g_grid[t_pos+5])*bb_std_lang.D2R)*48.0);
							t_dy-=(float)(Math.cos((double)(bb_agaw.g_grid[t_pos+5]*3.0f)*bb_std_lang.D2R)*64.0);
						}
						// Contact within 24 px on both axes ends the run, throws the player upward
						// at −1.5, and sprays particles in 37 directions 10° apart.
						if(bb_agaw.g_AGAW_EndofGame==0 && bb_math.g_Abs2(t_dx-bb_agaw.g_plr[8])<24.0f && bb_math.g_Abs2(t_dy-bb_agaw.g_plr[9])<24.0f){
							bb_agaw.g_EndGame(0);
							bb_agaw.g_plr[4]=-1.5f;
							bb_agaw.g_StopTune();
							bb_agaw.g_PlaySFX(2,-1.0f,1.0f,0.0f);
							for(int t_e2=0;t_e2<=36;t_e2=t_e2+1){
								bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+bb_agaw.g_plr[8],bb_agaw.g_plr[9],2,1,(float)(t_e2*10)+(float)(t_e),bb_random.g_Rnd2(2.0f,4.0f));
								bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+bb_agaw.g_plr[8],bb_agaw.g_plr[9],4,1,(float)(t_e2*10)+(float)(t_e),bb_random.g_Rnd2(2.0f,4.0f));
							}
						}
						bb_agaw.g_SetRot(bb_agaw.g_grid[t_pos+5]*5.0f);
						bb_agaw.g_DrawImg(1,t_dx,t_dy,(int)(bb_agaw.g_grid[t_pos]));
						bb_agaw.g_SetRot(0.0f);
					}
				}
			}
		}
		// Gravity adds 0.035 per frame, plus 0.05 when key 10 is not held, so holding it falls
		// more slowly. Speed is capped at 1 and the row moves 0.4 × speed per frame.
		bb_agaw.g_plr[4]=bb_agaw.g_plr[4]+0.035f;
		if(bb_agaw.g_PlayKey(10,-2)==0.0f){
			bb_agaw.g_plr[4]=bb_agaw.g_plr[4]+0.05f;
		}
		if(bb_agaw.g_plr[4]>1.0f){
			bb_agaw.g_plr[4]=1.0f;
		}
		bb_agaw.g_plr[2]=bb_agaw.g_plr[2]+bb_agaw.g_plr[4]*0.4f;
		// Landing sets the window to 4, so a jump is still accepted for a few frames after walking
		// off a ledge.
		bb_agaw.g_plr[7]=bb_agaw.g_plr[7]-1.0f;
		int t_hang=0;
		if(bb_agaw.g_plr[4]>0.0f){
			// A falling player probes the cell below (x+0.5, y+1). On landing it snaps to the row
			// above and keeps speed 0.25, so the probe hits again next frame.
			t_x=(int)(bb_agaw.g_plr[1]+0.5f);
			t_y=(int)(bb_agaw.g_plr[2]+1.0f);
			if(this.p_isSolid((int)(bb_agaw.g_grid[(t_y*100+t_x)*10]))==1 && bb_agaw.g_AGAW_EndofGame==0){
				bb_agaw.g_plr[2]=(float)(t_y-1);
				bb_agaw.g_plr[7]=4.0f;
				bb_agaw.g_plr[4]=0.25f;
			}
		}
		if(bb_agaw.g_plr[4]<0.0f){
			t_x=(int)(bb_agaw.g_plr[1]);
			// A rising player probes half a row above and snaps under the ceiling it hits.
			t_y=(int)(bb_agaw.g_plr[2]-0.5f);
			if(this.p_isSolid((int)(bb_agaw.g_grid[(t_y*100+t_x)*10]))==1){
				bb_agaw.g_plr[2]=(float)(t_y+1);
				bb_agaw.g_plr[4]=0.0f;
				// Holding key 10 against a ceiling keeps a small upward speed so the player hangs
				// there; t_hang selects the hanging frames.
				if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_AGAW_EndofGame==0){
					bb_agaw.g_plr[4]=-0.25f;
					t_hang=1;
				}
			}
		}
		// Falling below the screen ends the run with the same burst but sound 1.
		if(bb_agaw.g_plr[9]>(float)(bb_agaw.g_jscrh) && bb_agaw.g_AGAW_EndofGame==0){
			bb_agaw.g_EndGame(0);
			bb_agaw.g_plr[4]=-1.5f;
			bb_agaw.g_StopTune();
			bb_agaw.g_PlaySFX(1,-1.0f,1.0f,0.0f);
			for(int t_e2=0;t_e2<=36;t_e2=t_e2+1){
				bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+bb_agaw.g_plr[8],bb_agaw.g_plr[9],2,1,(float)(t_e2*10)+(float)(t_e),bb_random.g_Rnd2(2.0f,4.0f));
				bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+bb_agaw.g_plr[8],bb_agaw.g_plr[9],4,1,(float)(t_e2*10)+(float)(t_e),bb_random.g_Rnd2(2.0f,4.0f));
			}
		}
		// kdis[1] latches the jump until key 10 is released, so holding the key does not repeat
		// jumps.
		if(bb_agaw.g_PlayKey(10,-2)==0.0f){
			bb_agaw.g_kdis[1]=0;
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f && bb_agaw.g_plr[7]>0.0f && bb_agaw.g_kdis[1]==0){
			bb_agaw.g_plr[4]=-1.2f;
			bb_agaw.g_plr[7]=0.0f;
			bb_agaw.g_kdis[1]=1;
			bb_agaw.g_PlaySFX(4,-1.0f,1.0f,0.0f);
		}
		// Horizontal speed is 0.125 cells per frame at full input; the probes below stop it at a
		// solid cell ahead.
		bb_agaw.g_plr[3]=bb_agaw.g_ControlX(-1,0)*0.125f;
		if(bb_agaw.g_plr[3]>0.0f){
			t_x=(int)(bb_agaw.g_plr[1]+1.0f);
			t_y=(int)(bb_agaw.g_plr[2]);
			if(this.p_isSolid((int)(bb_agaw.g_grid[(t_y*100+t_x)*10]))==1){
				bb_agaw.g_plr[3]=0.0f;
			}
		}
		if(bb_agaw.g_plr[3]<0.0f){
			t_x=(int)(bb_agaw.g_plr[1]);
			t_y=(int)(bb_agaw.g_plr[2]);
			if(this.p_isSolid((int)(bb_agaw.g_grid[(t_y*100+t_x)*10]))==1){
				bb_agaw.g_plr[3]=0.0f;
			}
		}
		// Crushed against the left edge by a wall
		t_x=(int)(bb_agaw.g_plr[1]+1.0f);
		t_y=(int)(bb_agaw.g_plr[2]);
		if(this.p_isSolid((int)(bb_agaw.g_grid[(t_y*100+t_x)*10]))==1 && bb_agaw.g_plr[1]<2.0f+bb_agaw.g_plr[103] && bb_agaw.g_AGAW_EndofGame==0){
			bb_agaw.g_plr[3]=0.0f;
			bb_agaw.g_EndGame(0);
			bb_agaw.g_plr[4]=-1.5f;
			bb_agaw.g_StopTune();
			bb_agaw.g_PlaySFX(2,-1.0f,1.0f,0.0f);
			for(int t_e2=0;t_e2<=36;t_e2=t_e2+1){
				bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+bb_agaw.g_plr[8],bb_agaw.g_plr[9],2,1,(float)(t_e2*10)+(float)(t_e),bb_random.g_Rnd2(2.0f,4.0f));
				bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+bb_agaw.g_plr[8],bb_agaw.g_plr[9],4,1,(float)(t_e2*10)+(float)(t_e),bb_random.g_Rnd2(2.0f,4.0f));
			}
		}
		if(bb_agaw.g_AGAW_EndofGame!=0){
			bb_agaw.g_plr[3]=0.0f;
		}
		bb_agaw.g_plr[1]=bb_agaw.g_plr[1]+bb_agaw.g_plr[3];
		if(bb_agaw.g_plr[3]<0.0f){
			bb_agaw.g_plr[5]=-1.0f;
		}
		if(bb_agaw.g_plr[3]>0.0f){
			bb_agaw.g_plr[5]=1.0f;
		}
		// The walk phase runs from 0 up to 5 and advances by the speed, so at full speed the frame
		// changes every 8 frames.
		bb_agaw.g_plr[13]=(bb_agaw.g_plr[13]+bb_math.g_Abs2(bb_agaw.g_plr[3]))%5.0f;
		if(bb_agaw.g_plr[3]==0.0f){
			bb_agaw.g_plr[13]=0.0f;
		}
		// Scroll per frame is the autoscroll (after 10 shifts) plus 0.025, 0.035 and 0.05 once x
		// passes 7, 8 and 9. At x 9.5 with autoscroll 0.025 it is 0.135 cells, 4.32 px.
		bb_agaw.g_plr[123]=0.0f;
		if(bb_agaw.g_plr[1]<2.0f+bb_agaw.g_plr[103]){
			bb_agaw.g_plr[1]=2.0f+bb_agaw.g_plr[103];
		}
		if(bb_agaw.g_plr[113]>10.0f){
			bb_agaw.g_plr[123]=bb_agaw.g_plr[123]+bb_agaw.g_plr[130];
		}
		if(bb_agaw.g_plr[1]>7.0f){
			bb_agaw.g_plr[123]=bb_agaw.g_plr[123]+0.025f;
		}
		if(bb_agaw.g_plr[1]>8.0f){
			bb_agaw.g_plr[123]=bb_agaw.g_plr[123]+0.035f;
		}
		if(bb_agaw.g_plr[1]>9.0f){
			bb_agaw.g_plr[123]=bb_agaw.g_plr[123]+0.05f;
		}
		bb_agaw.g_plr[103]=bb_agaw.g_plr[103]+bb_agaw.g_plr[123];
		t_dx=bb_agaw.g_plr[1]*32.0f-bb_agaw.g_plr[103]*32.0f;
		t_dy=(float)(bb_agaw.g_jscrh)-32.0f*(12.0f-bb_agaw.g_plr[2]);
		bb_agaw.g_plr[8]=t_dx;
		bb_agaw.g_plr[9]=t_dy;
		// Sprite frame: 7 plus the walk phase while hanging, frame 5 while airborne, otherwise the
		// walk phase.
		t_s=0;
		if(t_hang==1){
			t_s+=7;
		}
		t_s+=(int)(bb_agaw.g_plr[13]);
		if(bb_agaw.g_plr[7]<1.0f && t_hang==0){
			t_s=5;
		}
		bb_agaw.g_SetSize(1.0f,1.0f);
		// Facing left is drawn with a negative x scale.
		if(bb_agaw.g_plr[5]==-1.0f){
			bb_agaw.g_SetSize(-1.0f,1.0f);
		}
		bb_agaw.g_DrawImg(1,t_dx,t_dy,t_s);
		// Collect pickups in the cells around the player
		for(int t_x2=(int)(bb_agaw.g_plr[1]-1.0f);t_x2<=bb_agaw.g_plr[1]+1.0f;t_x2=t_x2+1){
			for(int t_y2=(int)(bb_agaw.g_plr[2]-1.0f);t_y2<=bb_agaw.g_plr[2]+1.0f;t_y2=t_y2+1){
				if(t_x2>0 && t_x2<32 && t_y2>-1 && t_y2<11){
					float t_jx=(float)(t_x2)+bb_agaw.g_grid[(t_y2*100+t_x2)*10+3];
					float t_jy=(float)(t_y2)+bb_agaw.g_grid[(t_y2*100+t_x2)*10+4];
					t_dx=t_jx*32.0f-bb_agaw.g_plr[103]*32.0f;
					t_dy=(float)(bb_agaw.g_jscrh)-32.0f*(12.0f-t_jy);
					t_pos=(t_y2*100+t_x2)*10;
					// Collecting throws 16 particles 22.5° apart from a random start angle, calls
					// g_Gimme with 5, and clears the cell so it is collected only once.
					if(bb_math.g_Abs2(t_dx-bb_agaw.g_plr[8])<24.0f && bb_math.g_Abs2(t_dy-bb_agaw.g_plr[9])<24.0f && bb_agaw.g_grid[t_pos]>13.0f && bb_agaw.g_grid[t_pos]<21.0f && bb_agaw.g_AGAW_EndofGame==0){
						t_e=(int)(bb_random.g_Rnd2(0.0f,360.0f));
						for(int t_e2=0;t_e2<=15;t_e2=t_e2+1){
							bb_agaw.g_ThrowParticle(bb_agaw.g_scrx+t_dx,t_dy,4,t_e2%8+1,(float)(t_e)+(float)(t_e2)*22.5f,bb_random.g_Rnd2(1.0f,4.0f));
						}
						bb_agaw.g_PlaySFX(3,-1.0f,1.0f,0.0f);
						bb_agaw.g_Gimme(5,t_dx,t_dy,1);
						bb_agaw.g_grid[t_pos]=0.0f;
					}
				}
			}
		}
		// Once the scroll passes one cell, the scroll and the player both step back one column
		// while MoreLevel shifts the grid. For example, 1.03 becomes 0.03 and x 9.5 becomes 8.5,
		// which keeps all coordinates within the grid's first columns.
		if(bb_agaw.g_plr[103]>1.0f){
			bb_agaw.g_plr[103]=bb_agaw.g_plr[103]-1.0f;
			bb_agaw.g_plr[1]=bb_agaw.g_plr[1]-1.0f;
			this.p_MoreLevel();
		}
		bb_agaw.g_ShowScores(1,1,0,0,0,0);
		return 0;
	}
	/**
	 * Resets the run, sets the difficulty ranges for enemy cooldown (126–127) and angle step
	 * (128–129), fills the grid with 100 MoreLevel calls, starts the music and passes 10, the mode
	 * OnUpdate routes to Game.
	 */
	public final int p_GotoGame(){
		bb_agaw.g_FlushGame();
		bb_agaw.g_plr[1]=3.0f;
		bb_agaw.g_plr[2]=8.0f;
		bb_agaw.g_plr[3]=0.0f;
		bb_agaw.g_plr[4]=0.0f;
		bb_agaw.g_plr[100]=0.0f;
		bb_agaw.g_plr[101]=bb_agaw.g_Rand(0.0f,48.0f);
		bb_agaw.g_plr[102]=bb_agaw.g_Rand(0.0f,48.0f);
		bb_agaw.g_plr[103]=0.0f;
		bb_agaw.g_plr[130]=0.025f;
		// The first floor run lasts 20 columns.
		bb_agaw.g_plr[105]=20.0f;
		bb_agaw.g_plr[115]=0.0f;
		bb_agaw.g_plr[106]=1.0f;
		bb_agaw.g_plr[125]=0.0f;
		if(bb_agaw.g_AGAW_GameType==1){
			bb_agaw.g_plr[126]=4.0f;
			bb_agaw.g_plr[127]=8.0f;
			bb_agaw.g_plr[128]=0.5f;
			bb_agaw.g_plr[129]=1.5f;
		}
		if(bb_agaw.g_AGAW_GameType==2){
			bb_agaw.g_plr[126]=2.0f;
			bb_agaw.g_plr[127]=5.0f;
			bb_agaw.g_plr[128]=1.0f;
			bb_agaw.g_plr[129]=2.0f;
		}
		if(bb_agaw.g_AGAW_GameType==3){
			bb_agaw.g_plr[126]=1.0f;
			bb_agaw.g_plr[127]=3.0f;
			bb_agaw.g_plr[128]=1.5f;
			bb_agaw.g_plr[129]=3.0f;
		}
		bb_agaw.g_scrx=0.0f;
		bb_agaw.g_aimx=0.0f;
		for(int t_x=0;t_x<=99;t_x=t_x+1){
			this.p_MoreLevel();
		}
		bb_agaw.g_PlayTune("Energetically",1);
		bb_agaw.g_Goto(10,-1);
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		if(bb_agaw.g_AGAW_ForceSend==1){
			this.p_SendScores(0);
		}
		bb_agaw.g_Sprtup=0;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_UpdateWorld();
		if(bb_agaw.g_AGAW_Loader>0){
			this.p_LoadScreen();
		}
		if(bb_agaw.g_AGAW_Loader==0){
			if(bb_agaw.g_AGAW_GameMode!=0){
				// Outside the menu the bar value is held at −64, so the slide-in replays on
				// return.
				bb_agaw.g_AGAW_MenuPos[10]=-64;
			}
			if(bb_agaw.g_AGAW_OptCred==0){
				if(bb_agaw.g_AGAW_GameMode==0){
					this.p_MainMenu();
				}else{
					if(bb_agaw.g_AGAW_GameMode==1){
						this.p_GotoMenu();
					}else{
						if(bb_agaw.g_AGAW_GameMode==10){
							// At game over a pause is cleared, so Game keeps running the death
							// sequence.
							if(bb_agaw.g_AGAW_EndofGame>0){
								bb_agaw.g_AGAW_Paused=0;
							}
							if(bb_agaw.g_AGAW_Paused==0){
								this.p_Game();
							}
							bb_agaw.g_InGame();
						}else{
							if(bb_agaw.g_AGAW_GameMode==11){
								this.p_GotoGame();
							}
						}
					}
				}
				if(bb_agaw.g_AGAW_EndofGame>0){
					bb_agaw.g_GameOver();
				}
			}
			if(bb_agaw.g_AGAW_OptCred==1){
				bb_agaw.g_Options();
			}
			if(bb_agaw.g_AGAW_OptCred==2){
				bb_agaw.g_Credits();
			}
			if(bb_agaw.g_AGAW_OptCred==3){
				bb_agaw.g_EnterName();
			}
		}
		bb_agaw.g_Buffer();
		bb_asyncevent.g_UpdateAsyncEvents();
		return 0;
	}
	/**
	 * Splits the reply on '{' and checks that the first field is exactly "OnlineScores". Level
	 * blocks are 22 fields apart: entry n of level b has its name at b*22+n*4+2 and its score one
	 * field later, stored in slot (b+1)*20+n. For b=1, n=2 that is fields 32 and 33, slot 42.
	 */
	public final int p_ManageOnline(String t_ftxt){
		bb_agaw.g_AGAW_CanSend=1;
		bb_agaw.g_AGAW_OnlineBoard=1;
		String[] t_bit=bb_std_lang.split(t_ftxt,"{");
		int t_i=0;
		int t_slot=0;
		if(t_bit[0].compareTo("OnlineScores")!=0){
			bb_agaw.g_AGAW_OnlineBoard=0;
		}else{
			// Each level holds five entries of four fields after the header
			for(int t_b=0;t_b<=bb_agaw.g_AGAW_Levels-1;t_b=t_b+1){
				for(int t_n=0;t_n<=4;t_n=t_n+1){
					t_i=t_b*22+t_n*4+1;
					t_slot=(t_b+1)*20+t_n;
					// Entries past the end of the reply are skipped.
					if(t_i+2<t_bit.length){
						try{
							// The score is parsed before the name is stored, so a non-numeric
							// score leaves both the score and the name unchanged.
							bb_agaw.g_AGAW_OnScore[t_slot]=Integer.parseInt(t_bit[t_i+2].trim());
							bb_agaw.g_AGAW_OnName[t_slot]=t_bit[t_i+1];
						}catch(NumberFormatException t_ex){
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==this.m_get_req){
			bb_agaw.g_AGAW_WebQueue=2;
			bb_agaw.g_AGAW_WebReceived=t_req.p_ResponseText();
		}
		bb_agaw.g_AGAW_CanSend=1;
		String t_out=t_req.p_ResponseText();
		if(bb_agaw.g_Left(t_out,12).compareTo("OnlineScores")==0){
			this.p_ManageOnline(t_out);
		}
	}
}
