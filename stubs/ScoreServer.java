// Stand-in for the game's online score server, which cannot be had here. Run: java stubs/ScoreServer.java PORT KEYWORD
// It listens on 127.0.0.1 and the game reaches it as its HTTP proxy, so the request line holds the whole URL. For
// Scores.php it undoes the game's escape tokens and Scramble, keeps each user's best score per game and level in
// memory, and answers "OnlineScores" with five entries (rank, name, score, paired value) and two more fields per level.
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreServer{
	static final String[] TOKENS={"&","A","\\","B","'","C","`","D","\"","E","/","F",">","G","#","H","^","I","{","J",
		"}","K","<","L","|","M","%","P","?","Q","+","R","$","S",",","T"," ","U"};
	// game and level -> user id -> {name, score, paired value}
	static final Map<String,Map<String,String[]>> BEST=new HashMap<>();

	public static void main(String[] args) throws Exception{
		String key=args[1];
		try(ServerSocket server=new ServerSocket(Integer.parseInt(args[0]),50,InetAddress.getLoopbackAddress())){
			while(true){
				try(Socket s=server.accept()){
					String line=new BufferedReader(new InputStreamReader(s.getInputStream(),StandardCharsets.UTF_8)).readLine();
					String body=line==null?"Bad request":answer(line.split(" ")[1],key);
					byte[] out=body.getBytes(StandardCharsets.UTF_8);
					OutputStream o=s.getOutputStream();
					o.write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\nContent-Length: "+out.length+"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
					o.write(out);
				}catch(IOException e){
					// A client that drops its connection loses only its own request.
					System.out.println("Dropped: "+e);
				}
			}
		}
	}

	static String answer(String url,String key){
		int at=url.indexOf("Scores.php?");
		int score=url.indexOf("&Score=");
		if(at<0 || score<0){
			return "Unknown request";
		}
		String text=url.substring(score+7);
		for(int i=0;i<TOKENS.length;i+=2){
			text=text.replace("*!"+TOKENS[i+1]+"!*",TOKENS[i]);
		}
		StringBuilder plain=new StringBuilder();
		for(int i=0;i<text.length();i++){
			int c=text.charAt(i);
			if(c>=32 && c<127){
				c=32+Math.floorMod(c-32-key.charAt(i%key.length()),95);
			}
			plain.append((char)c);
		}
		System.out.println("Scores.php: "+plain);
		String[] f=plain.toString().split("\\{",-1);
		StringBuilder reply=new StringBuilder("OnlineScores");
		for(int level=0;5+level*2+1<f.length && !f[5+level*2].equals("AGAW");level++){
			Map<String,String[]> board=BEST.computeIfAbsent(f[2]+"/"+level,k->new HashMap<>());
			String[] old=board.get(f[0]);
			int sent=Integer.parseInt(f[5+level*2]);
			if(old==null || Integer.parseInt(old[1])<sent){
				board.put(f[0],new String[]{f[1],String.valueOf(sent),f[6+level*2]});
			}else{
				old[0]=f[1];
			}
			ArrayList<String[]> top=new ArrayList<>(board.values());
			top.sort((a,b)->Integer.parseInt(b[1])-Integer.parseInt(a[1]));
			for(int n=0;n<5;n++){
				String[] e=n<top.size()?top.get(n):new String[]{"","0","0"};
				reply.append("{").append(n+1).append("{").append(e[0]).append("{").append(e[1]).append("{").append(e[2]);
			}
			// Two more fields: the sender's rank on this board and the number of players on it.
			reply.append("{").append(top.indexOf(board.get(f[0]))+1).append("{").append(top.size());
		}
		return reply.toString();
	}
}
