/*
 * Checks the rules of a run by setting g_plr and g_grid directly between frames, then checks how
 * the online replies and the URL escaping behave. Each test starts from the fresh state that Play
 * prepares.
 */
package com.RenveRex.Clampett;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// The rules that runs and online scores rest on: jumping, hanging, pickups, deaths, the start level, replies, escapes.
class RulesTest extends Play{
	/**
	 * Float index of a grid cell: 10 floats a cell, 100 cells a row. x 3.7, y 9.2 gives (900+3)*10
	 * = 9030.
	 */
	static int cell(float t_x,float t_y){
		return ((int)t_y*100+(int)t_x)*10;
	}

	@Test
	void jumpNeedsTheFloorWindowAndAReleasedKey(){
		run(1);
		frames(5);
		bb_input.g_Keys[32]=1;
		bb_agaw.g_kdis[1]=1;
		frames(1);
		assertTrue(bb_agaw.g_plr[4]>0.0f);
		bb_input.g_Keys[32]=0;
		frames(1);
		// At height 5 a new press does not jump and the player keeps falling; at 8 the same held
		// key starts a jump at -1.2.
		bb_agaw.g_plr[2]=5.0f;
		bb_agaw.g_plr[7]=0.0f;
		bb_input.g_Keys[32]=1;
		frames(1);
		assertTrue(bb_agaw.g_plr[4]>0.0f);
		bb_agaw.g_plr[2]=8.0f;
		frames(1);
		assertEquals(-1.2f,bb_agaw.g_plr[4]);
	}

	@Test
	void holdingJumpAgainstTheCeilingHangs(){
		run(1);
		frames(5);
		// Rising into row 1 with the key held pins the player at y 1 with speed -0.25; letting go
		// lets them fall.
		bb_agaw.g_plr[2]=1.3f;
		bb_agaw.g_plr[4]=-0.5f;
		bb_agaw.g_kdis[1]=1;
		bb_input.g_Keys[32]=1;
		frames(30);
		assertEquals(1.0f,bb_agaw.g_plr[2]);
		assertEquals(-0.25f,bb_agaw.g_plr[4]);
		bb_input.g_Keys[32]=0;
		frames(5);
		assertTrue(bb_agaw.g_plr[2]>1.0f);
	}

	@Test
	void aPickupAddsFiveAndClearsItsCell(){
		run(1);
		frames(5);
		int t_c=cell(bb_agaw.g_plr[1],bb_agaw.g_plr[2]);
		// A cell value of 15 is a pickup: worth 5 points and one item, and it empties its cell.
		bb_agaw.g_grid[t_c]=15.0f;
		frames(1);
		assertEquals(5.0f,bb_agaw.g_plr[50]);
		assertEquals(1.0f,bb_agaw.g_plr[52]);
		assertEquals(0.0f,bb_agaw.g_grid[t_c]);
		assertTrue(shows("+5"));
	}

	@Test
	void anEnemyAFallOrTheWallEndsTheRun(){
		run(3);
		for(int t_case=0;t_case<3;t_case+=1){
			g.p_GotoGame();
			frames(5);
			assertEquals(0,bb_agaw.g_AGAW_EndofGame);
			float[] t_p=bb_agaw.g_plr;
			if(t_case==0){
				// Three deaths in turn: a cell value of 21 under the player, a y of 12.5, and a
				// column of wall across the player's next column.
				bb_agaw.g_grid[cell(t_p[1],t_p[2])]=21.0f;
			}
			if(t_case==1){
				t_p[2]=12.5f;
			}
			if(t_case==2){
				t_p[103]=1.2f;
				t_p[113]=11.0f;
				for(int t_y=1;t_y<=10;t_y+=1){
					bb_agaw.g_grid[cell(t_p[1]+1.0f,t_y)]=1.0f;
				}
			}
			frames(1);
			assertTrue(bb_agaw.g_AGAW_EndofGame>0,"case "+t_case);
			// The death's burst of particles is thrown once.
			int t_bits=bb_agaw.g_Bits.size();
			frames(1);
			assertEquals(t_bits,bb_agaw.g_Bits.size(),"case "+t_case);
		}
	}

	@Test
	void theStartLevelHasFloorFirstAndNoEnemyBeforeColumn33(){
		bb_agaw.g_AGAW_GameType=3;
		// Seed 47498 draws the top of Rnd2's range for a pickup at column 25.
		for(int t_seed=47489;t_seed<=47508;t_seed+=1){
			bb_random.g_Seed=t_seed;
			g.p_GotoGame();
			for(int t_x=0;t_x<32;t_x+=1){
				for(int t_y=0;t_y<=10;t_y+=1){
					assertTrue(bb_agaw.g_grid[cell(t_x,t_y)]<21.0f);
				}
				if(t_x<14){
					assertEquals(1.0f,bb_agaw.g_grid[cell(t_x,9)]);
					assertEquals(1.0f,bb_agaw.g_grid[cell(t_x,10)]);
				}
			}
		}
	}

	@Test
	void onlineRepliesAreReadWithCare(){
		bb_agaw.g_AGAW_Levels=1;
		java.util.Arrays.fill(bb_agaw.g_AGAW_OnName,"old");
		// The entry whose score is not a number leaves its slots as they were, while the good
		// entry after it is stored.
		g.p_ManageOnline("OnlineScores{1{Ann{x{0{2{Bo{7");
		assertEquals("old",bb_agaw.g_AGAW_OnName[20]);
		assertEquals("Bo",bb_agaw.g_AGAW_OnName[21]);
		assertEquals(7,bb_agaw.g_AGAW_OnScore[21]);
		assertEquals("old",bb_agaw.g_AGAW_OnName[22]);
		g.p_ManageOnline("Busy");
		assertEquals(0,bb_agaw.g_AGAW_OnlineBoard);
		g.m_get_req=new c_HttpRequest();
		bb_agaw.g_AGAW_WebQueue=1;
		bb_agaw.g_AGAW_CanSend=0;
		// A reply to a request that is not the current one leaves the queue as it was but lets
		// sending start again.
		g.p_OnHttpRequestComplete(new c_HttpRequest());
		assertEquals(1,bb_agaw.g_AGAW_WebQueue);
		assertEquals(1,bb_agaw.g_AGAW_CanSend);
	}

	@Test
	void getUrlEscapesEachOfItsNineteenCharacters() throws Exception{
		String t_all="&\\'`\"/>#^{}<|%?+$, ";
		// The nineteen characters are escaped while "a*!" passes unchanged.
		g.p_GetURL("http://scores.example/?s=",t_all+"a*!",1);
		answered();
		assertEquals("GET http://scores.example/?s="+GameTest.escape(t_all)+"a*! HTTP/1.1",g_Request);
	}
}
