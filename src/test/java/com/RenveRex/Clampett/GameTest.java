/*
 * Plays c_MyGame through the helpers in Play, one update at a time, and checks the menus, the name
 * and options screens, a run through to the menu, the score table and the online scores. Each test
 * starts from the state Play sets up: cleared arrays and a fresh state file, 61 frames after the
 * game is created. Checks read what is on screen from the text in g_Sprites and the shared fields
 * of bb_agaw.
 */
package com.RenveRex.Clampett;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// The menus, screens, runs and score tables, played through c_MyGame as the host drives it.
class GameTest extends Play{
	@Test
	void startLoadsThenShowsTheMainMenu(){
		assertEquals(0,bb_agaw.g_AGAW_Loader);
		frames(1);
		assertTrue(shows("> Start Game") && shows("Name - Enter Name   ") && shows("Options") && shows("Credits"));
		g.p_OnRender();
		// Masks off the alpha byte, so the check is that the centre pixel is not black once a
		// frame is painted.
		assertNotEquals(0,bb_graphics.g_Canvas.getRGB(320,240)&0xffffff);
	}

	@Test
	void mainMenuMovesAndOpensItsScreens(){
		press(40);
		assertTrue(shows("> Name - Enter Name   "));
		press(38);
		// Space on Start Game opens the difficulty list, with Normal picked.
		press(32);
		frames(1);
		assertTrue(shows("Easy") && shows("> Normal") && shows("Hard"));
		press(27);
		assertEquals(1,bb_agaw.g_AGAW_MenuPos[0]);
		// A click at 170,400 only moves the cursor to row 2; a second click after a release opens
		// that screen.
		bb_input.g_MouseX=170.0f;
		bb_input.g_MouseY=400.0f;
		bb_input.g_MouseDown=1;
		frames(1);
		assertEquals(2,bb_agaw.g_AGAW_MenuPos[1]);
		bb_input.g_MouseDown=0;
		frames(1);
		bb_input.g_MouseDown=1;
		frames(1);
		assertEquals(1,bb_agaw.g_AGAW_OptCred);
		bb_input.g_MouseDown=0;
		frames(1);
		press(27);
		// Indexed by main-menu row: Name opens screen 3, Options 1 and Credits 2.
		int[] t_screen={0,3,1,2};
		for(int t_row=1;t_row<=3;t_row+=1){
			bb_agaw.g_AGAW_MenuPos[1]=t_row;
			press(13);
			assertEquals(t_screen[t_row],bb_agaw.g_AGAW_OptCred);
			press(27);
			assertEquals(0,bb_agaw.g_AGAW_OptCred);
		}
		bb_agaw.g_HasQuit=1;
		bb_agaw.g_AGAW_MenuPos[1]=4;
		bb_input.g_Keys[32]=1;
		// With the quit button on, choosing row 4 ends the game, which shows up here as a
		// RuntimeException.
		RuntimeException t_end=assertThrows(RuntimeException.class,()->frames(1));
		assertEquals("",t_end.getMessage());
	}

	@Test
	void aRunEndsInThePitAndTheMenuComesBack(){
		run(2);
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
		assertEquals(2,bb_agaw.g_AGAW_GameType);
		press(27);
		assertEquals(1,bb_agaw.g_AGAW_Paused);
		assertTrue(shows("Paused"));
		press(27);
		assertEquals(0,bb_agaw.g_AGAW_Paused);
		bb_input.g_Keys[39]=1;
		// Holding right until the run ends, at most 400 frames.
		for(int t_i=0;t_i<400 && bb_agaw.g_AGAW_EndofGame==0;t_i+=1){
			frames(1);
		}
		bb_input.g_Keys[39]=0;
		// The player's y is past 12, below the level's rows.
		assertTrue(bb_agaw.g_plr[2]>12.0f);
		frames(1);
		assertTrue(shows("Game Over"));
		// Enough frames for g_GameOver's count to pass 120.
		frames(122);
		assertEquals(0,bb_agaw.g_AGAW_GameMode);
		assertTrue(shows("Easy"));
	}

	@Test
	void scoreTablePlacesShiftsAndIsKept(){
		// Slots 40 to 54 for type 2: top five scores, last five scores, then the value paired with
		// each top score.
		int[] t_top={50,40,30,20,10,9,8,7,6,5,1,2,3,4,5};
		System.arraycopy(t_top,0,bb_agaw.g_AGAW_Score,40,15);
		bb_agaw.g_AGAW_GameType=2;
		bb_agaw.g_plr[50]=30.0f;
		bb_agaw.g_plr[52]=7.0f;
		g.p_GotoMenu();
		// A 30 with 7 items ranks below the existing 30, at index 3, and 10 drops out; the last
		// five shift to take 30 at the front, and the 7 goes into the pairs at index 3 while the
		// last pair drops.
		int[] t_now={50,40,30,30,20,30,9,8,7,6,1,2,3,7,4};
		assertArrayEquals(t_now,java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,40,55));
		assertEquals(3,bb_agaw.g_AGAW_LastRank);
		assertEquals(1,bb_agaw.g_AGAW_Set[5]);
		String t_id=bb_agaw.g_MyUserID();
		java.util.Arrays.fill(bb_agaw.g_AGAW_Score,0);
		bb_agaw.g_AGAW_Set[5]=0;
		bb_agaw.g_UserID="";
		// Clearing the memory first shows that the scores, the play count and the user id all come
		// back from the saved text.
		bb_agaw.g_Load();
		assertArrayEquals(t_now,java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,40,55));
		assertEquals(1,bb_agaw.g_AGAW_Set[5]);
		assertEquals(t_id,bb_agaw.g_MyUserID());
	}

	/**
	 * Character and letter pairs; escape wraps each letter in "*!" and "!*". No token holds a
	 * character from the list, so later replacements never touch earlier tokens.
	 */
	static final String[] ESCAPES={"&","A","\\","B","'","C","`","D","\"","E","/","F",">","G","#","H","^","I","{","J",
		"}","K","<","L","|","M","%","P","?","Q","+","R","$","S",",","T"," ","U"};

	static String escape(String t_s){
		for(int t_i=0;t_i<ESCAPES.length;t_i+=2){
			t_s=t_s.replace(ESCAPES[t_i],"*!"+ESCAPES[t_i+1]+"!*");
		}
		return t_s;
	}

	@Test
	void onlineScoresGoOutAndTheReplyFillsTheBoard() throws Exception{
		g_Request=null;
		// Nothing is sent while the name is still the placeholder, nor while CanSend is 0.
		g.p_SendScores(0);
		assertNull(g.m_get_req);
		bb_agaw.g_Name="Bob";
		bb_agaw.g_AGAW_CanSend=0;
		g.p_SendScores(0);
		assertNull(g.m_get_req);
		bb_agaw.g_AGAW_CanSend=1;
		bb_agaw.g_AGAW_Levels=3;
		bb_agaw.g_AGAW_Score[20]=12;
		bb_agaw.g_AGAW_Score[30]=2;
		g_Reply="OnlineScores{1{Ann{90{3{2{Bob{12{2{3{Annabel Leeds{99999";
		g.p_SendScores(0);
		answered();
		assertEquals("*H",bb_agaw.g_Scramble("AB"));
		// Each of the three levels sends its top score and paired value: 12 and 2 from slots 20
		// and 30, then zeros.
		String t_fields=bb_agaw.g_MyUserID()+"{Bob{0508{0001{0000{12{2{0{0{0{0{AGAW{";
		assertEquals("GET http://scores.example/Scores.php?Game=0508&Score="+escape(bb_agaw.g_Scramble(t_fields))+" HTTP/1.1",g_Request);
		assertEquals(2,bb_agaw.g_AGAW_WebQueue);
		assertEquals("Ann",bb_agaw.g_AGAW_OnName[20]);
		assertEquals(12,bb_agaw.g_AGAW_OnScore[21]);
		assertEquals(1,bb_agaw.g_AGAW_OnlineBoard);
		bb_agaw.g_AGAW_LastPlay=1;
		bb_agaw.g_AGAW_LastRank=2;
		bb_agaw.g_AGAW_MenuPos[0]=2;
		bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw;
		frames(1);
		// All five scoreboard rows end within the screen width.
		assertEquals(5,bb_agaw.g_Sprites.stream().filter(t_s->t_s.txt!=null && t_s.txt.matches("(> )?\\d\\. .*") && t_s.x+t_s.w*t_s.txt.length()<=bb_agaw.g_jscrw).count());
	}

	@Test
	void enterNameTypesKeepsAndSends() throws Exception{
		bb_agaw.g_AGAW_MenuPos[1]=1;
		// The space that opens the screen is also queued as a character; the lock set on opening
		// keeps it out of the name.
		bb_input.g_Keys[32]=1;
		bb_input.g_Chars.add(32);
		frames(2);
		bb_input.g_Keys[32]=0;
		frames(1);
		"Zoe1".chars().forEach(bb_input.g_Chars::add);
		bb_input.g_Chars.add(8);
		frames(1);
		assertTrue(shows("Zoe_"));
		bb_input.g_Chars.add(8);
		bb_input.g_Chars.add(8);
		bb_input.g_Chars.add(8);
		// Three backspaces leave the name empty, so Enter stays on the name screen.
		press(13);
		assertEquals(3,bb_agaw.g_AGAW_OptCred);
		bb_input.g_Chars.add((int)'A');
		frames(1);
		press(13);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		assertEquals("A",bb_agaw.g_MyName());
		// The send flag has already been consumed, and a request is in flight.
		assertEquals(0,bb_agaw.g_AGAW_ForceSend);
		assertNotNull(g.m_get_req);
		answered();
		bb_agaw.g_AGAW_MenuPos[1]=1;
		press(13);
		bb_input.g_Chars.add((int)'B');
		frames(1);
		// Escape discards the typed B and keeps the saved name.
		press(27);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		assertEquals("A",bb_agaw.g_MyName());
	}

	@Test
	void optionsToggleIsSavedAndCreditsComeBack(){
		bb_agaw.g_AGAW_MenuPos[1]=2;
		press(13);
		frames(1);
		assertTrue(shows("> Sound - On"));
		press(13);
		assertTrue(shows("> Sound - Off"));
		bb_agaw.g_AGAW_Set[1]=0;
		// Reloading brings the toggled sound setting back from the saved text.
		bb_agaw.g_Load();
		assertEquals(1,bb_agaw.g_AGAW_Set[1]);
		press(27);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		bb_agaw.g_AGAW_MenuPos[1]=3;
		press(13);
		assertTrue(shows("Game 0508"));
		press(88);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
	}
}
