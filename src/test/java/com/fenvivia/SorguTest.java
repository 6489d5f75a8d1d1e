/*
 * End-to-end tests of the query button against SorguServisi, which answers from a temporary
 * two-plate file. Each test stores the server address and the plate in the default preferences,
 * builds MainActivity and taps Sorgula. It then pumps the main looper until the result view loses
 * its single-space text. After that it checks the text and the background colour. Each test gets
 * its own server, started before it and stopped after it.
 */
package com.fenvivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sorgu.SorguServisi;

@RunWith(RobolectricTestRunner.class)
public class SorguTest {
	HttpServer sunucu;

	@Before
	public void baslat() throws Exception {
		Path veri = Files.createTempFile("plakalar", ".txt");
		// The first plate owes 150.75 and the second owes 0. The file holds plates without spaces,
		// yet a query for "34 ABC 123" is expected to find the first line.
		Files.write(veri, Arrays.asList("34ABC123 150.75", "06DEF45 0"));
		// Port 0 lets the system pick a free port, and sorgula reads it back from getAddress.
		sunucu = SorguServisi.baslat(0, veri);
	}

	@After
	public void durdur() {
		sunucu.stop(0);
	}

	private TextView sorgula(String plaka) throws InterruptedException {
		// commit writes synchronously, so the address and plate are stored before the activity is
		// created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("sunucu", "http://127.0.0.1:" + sunucu.getAddress().getPort())
				.putString("plakaNo", plaka).commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		TextView netice = activity.findViewById(R.id.netice);
		activity.findViewById(R.id.sorgula).performClick();
		// The loop waits at most 20 seconds. idle runs the tasks posted to the main thread, so the
		// answer can reach the view, and the sleep gives the request time. On timeout the view is
		// returned unchanged and the checks fail.
		long son = System.currentTimeMillis() + 20000;
		while (" ".equals(netice.getText().toString()) && System.currentTimeMillis() < son) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return netice;
	}

	private void gorunur(TextView netice, String metin, int renk) {
		assertTrue(netice.getText().toString(), netice.getText().toString().contains(metin));
		// The background must be a ColorDrawable, or the cast throws instead of comparing colours.
		assertEquals(netice.getContext().getColor(renk), ((ColorDrawable) netice.getBackground()).getColor());
	}

	@Test
	public void plakaNeticesiRengiyleGorunur() throws Exception {
		gorunur(sorgula("34 ABC 123"), "trafik ceza borcu BULUNUYOR", R.color.red);
		gorunur(sorgula("06DEF45"), "trafik ceza borcu bulunmuyor", R.color.yesil);
		// This plate is not in the file, so the service answers 2, which is expected to show
		// yellow.
		gorunur(sorgula("35 ZZ 999"), "Plaka bulunamadı. Kontrol ediniz.", R.color.yellow);
	}

	@Test
	public void sunucuYoksaBaglantiHatasi() throws Exception {
		// With the server stopped before the query the connection fails; durdur then stops it a
		// second time.
		sunucu.stop(0);
		TextView netice = sorgula("34 ABC 123");
		assertEquals("Bağlantı hatası.", ShadowToast.getTextOfLatestToast());
		assertEquals("Bağlantı hatası. Sunucuya ulaşılamıyor.", netice.getText().toString());
	}
}
