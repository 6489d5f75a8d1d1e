/*
 * Preference screen built from the ayarlar resource; its values go to the default shared
 * preferences that MainActivity reads back in onResume. A preference keyed exitlink, when present,
 * closes the screen, and on destroy the saved plakaNo is shown in a toast.
 */
package com.fenvivia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class Plaka extends PreferenceActivity {
	SharedPreferences myPrefs;
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		addPreferencesFromResource(R.layout.ayarlar);
		Preference button = getPreferenceManager().findPreference("exitlink");
		// findPreference returns null when the resource has no such key.
		if (button != null) {
			button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				public boolean onPreferenceClick(Preference preference) {
	                finish();
	                return true;
				}
			});
		}
	}
	
	public void onDestroy() { 
		myPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		Toast.makeText(this, myPrefs.getString("plakaNo", "Plaka No"),
		Toast.LENGTH_SHORT).show();
		super.onDestroy();
	}
	
	
}
