// Stand-in for the vehicle query service sorgu.php, for runs and tests on this machine: it answers
// every query from a data file of plates (one a line: the plate without spaces, then its unpaid amount).
// Start: java stubs/sorgu/SorguServisi.java PORT DATA_FILE
package sorgu;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class SorguServisi {
	/** Starts the service on the loopback address; port 0 takes a free one. */
	public static HttpServer baslat(int port, Path veri) throws IOException {
		HttpServer sunucu = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		sunucu.createContext("/sorgu.php", istek -> {
			Map<String, String> p = parametreler(istek.getRequestURI().getRawQuery());
			int kod = 200;
			String cevap = "OK";
			if ("ok".equals(p.get("soru")) && p.containsKey("plaka")) {
				cevap = "{\"sonuc\":{\"netice\":\"" + netice(veri, p.get("plaka")) + "\"}}";
			} else if (!"kontrol".equals(p.get("soru"))) {
				kod = 400;
				cevap = "Bilinmeyen soru";
			}
			byte[] govde = cevap.getBytes(StandardCharsets.UTF_8);
			istek.sendResponseHeaders(kod, govde.length);
			try (OutputStream out = istek.getResponseBody()) {
				out.write(govde);
			}
		});
		sunucu.start();
		return sunucu;
	}

	/** 1: the plate owes an amount above 0; 0: it owes nothing; 2: the file does not list it. */
	static String netice(Path veri, String plaka) throws IOException {
		for (String satir : Files.readAllLines(veri, StandardCharsets.UTF_8)) {
			String[] alan = satir.trim().split("\\s+");
			if (alan.length == 2 && alan[0].equals(plaka)) {
				return new BigDecimal(alan[1]).signum() > 0 ? "1" : "0";
			}
		}
		return "2";
	}

	static Map<String, String> parametreler(String sorgu) {
		Map<String, String> p = new HashMap<>();
		for (String cift : sorgu == null ? new String[0] : sorgu.split("&")) {
			String[] kv = cift.split("=", 2);
			p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return p;
	}

	public static void main(String[] args) throws IOException {
		HttpServer sunucu = baslat(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("sorgu.php: http://127.0.0.1:" + sunucu.getAddress().getPort());
	}
}
