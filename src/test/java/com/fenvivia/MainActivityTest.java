/*
 * Robolectric tests that drive MainActivity and Plaka without a device. They check the main
 * screen's starting texts. They check that both a tap on the plate view and the options item with
 * id 1 start Plaka. They also check that a plate number saved in Plaka is shown in a toast, then
 * on the main screen once it resumes.
 */
package com.fenvivia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void acilistaPlakaVeIpucuGorunur() {
		// setupActivity runs create, start and resume, so the layout and its click listeners exist
		// before the views are looked up.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("Plaka No", ((TextView) activity.findViewById(R.id.plaka)).getText().toString());
		assertEquals("Değiştirmek için plaka numarasına dokunun.", ((TextView) activity.findViewById(R.id.netice)).getText().toString());
		assertEquals("Sorgula", ((TextView) activity.findViewById(R.id.sorgula)).getText().toString());
	}

	@Test
	public void plakaVeMenuPlakaEkraniniAcar() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.plaka).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so the later check sees
		// only the intent started by the menu item.
		assertEquals(Plaka.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// RoboMenu stands in for the menu the framework would pass, so onCreateOptionsMenu can be
		// called directly.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(1);
		assertEquals("Yeni Plaka", item.getTitle().toString());
		activity.onOptionsItemSelected(item);
		assertEquals(Plaka.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void kaydedilenPlakaAnaEkrandaGorunur() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ActivityController<Plaka> ayarlar = Robolectric.buildActivity(Plaka.class, new Intent()).setup();
		Plaka plaka = ayarlar.get();
		((EditTextPreference) plaka.findPreference("plakaNo")).setText("34 ABC 123");
		Preference cikis = plaka.findPreference("exitlink");
		// The listener is called directly, as a tap on the exit link would; it must finish Plaka
		// and show the plate in a toast.
		cikis.getOnPreferenceClickListener().onPreferenceClick(cikis);
		assertEquals(true, plaka.isFinishing());
		ayarlar.pause().stop().destroy();
		assertEquals("34 ABC 123", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming imitates coming back from Plaka; the plate view is expected to be
		// refilled on resume.
		main.pause().resume();
		assertEquals("34 ABC 123", ((TextView) main.get().findViewById(R.id.plaka)).getText().toString());
	}
}
