/*
 * PEIServer: a STAND-IN for the PEI well database server, for development and tests only.
 * It serves the wells of a folder: the index file wells.txt there (one well a line, lines led by
 * # are comments) holds
 *   key,name,API,township,range,section,latitude,longitude,elevation,depth,LAS file,tops file
 * (township as 14S, range as 18W), and the LAS and tops files it names lie in the same folder.
 *
 *   GET /wells?name=..&api=..  the wells whose name and API contain the given text (either case),
 *                              one a line: key,name,API,township,range,section,latitude,longitude,
 *                              elevation,depth
 *   GET /las?key=..            the LAS file of that well
 *   GET /tops?key=..           the tops file of that well (name,top,base lines)
 *
 * Start: java stubs/PEIServer.java <port> <folder>   (port 0 takes a free one; it prints the port)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PEIServer
{
  private static Path pFolder = null;

  public static void main(String[] args) throws IOException
  {
    if (args.length < 2)
    {
      System.err.println("usage: java stubs/PEIServer.java <port> <folder>");
      System.exit(1);
    }
    pFolder = Path.of(args[1]);
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
    server.createContext("/wells", ex -> answer(ex, wells(query(ex))));
    server.createContext("/las",   ex -> answer(ex, file(query(ex).get("key"), 10)));
    server.createContext("/tops",  ex -> answer(ex, file(query(ex).get("key"), 11)));
    server.start();
    System.out.println("PEI stand-in listening on port " + server.getAddress().getPort());
    System.out.flush();
  }

  // The index lines of the wells, without comments and blank lines.
  private static List<String[]> index() throws IOException
  {
    return Files.readAllLines(pFolder.resolve("wells.txt"), StandardCharsets.UTF_8).stream()
      .filter(s -> !s.isBlank() && !s.startsWith("#"))
      .map(s -> s.split(",", -1)).filter(f -> f.length >= 12).toList();
  }

  // The wells whose name and API contain the asked text.
  private static String wells(Map<String, String> q) throws IOException
  {
    String sName = q.getOrDefault("name", "").toLowerCase();
    String sAPI  = q.getOrDefault("api", "").toLowerCase();
    StringBuilder sb = new StringBuilder();
    for (String[] f : index())
      if (f[1].toLowerCase().contains(sName) && f[2].toLowerCase().contains(sAPI))
        sb.append(String.join(",", java.util.Arrays.copyOf(f, 10))).append("\n");
    return sb.toString();
  }

  // The file named in column iColumn of the well with that key; null when there is none.
  private static String file(String sKey, int iColumn) throws IOException
  {
    for (String[] f : index())
      if (f[0].equals(sKey)) return Files.readString(pFolder.resolve(f[iColumn]), StandardCharsets.UTF_8);
    return null;
  }

  private static Map<String, String> query(HttpExchange ex)
  {
    Map<String, String> q = new HashMap<>();
    String s = ex.getRequestURI().getRawQuery();
    if (s != null)
      for (String p : s.split("&"))
      {
        int i = p.indexOf('=');
        if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8),
                         URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
      }
    return q;
  }

  // Sends the text, or 404 when it is null.
  private static void answer(HttpExchange ex, String sText) throws IOException
  {
    byte b[] = (sText == null ? "no such well\n" : sText).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    ex.sendResponseHeaders(sText == null ? 404 : 200, b.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(b); }
  }
}
