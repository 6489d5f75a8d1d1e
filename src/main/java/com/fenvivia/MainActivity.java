/*
 * Main screen that checks a vehicle plate for unpaid tax or traffic fine debt in two network
 * steps. A tap on sorgula runs CheckServerAvailable on the URL in adres and opens a progress
 * dialog. When that probe gets HTTP 200, getResponse builds a query URL from the shown plate and
 * runs PlakaKontrol, whose result code reaches showResultForPlaka; a failed probe reaches
 * noResponseFromServer instead, and both callbacks dismiss the dialog. getResponse overwrites
 * adres and reads myPrefs, which setPlaka fills on each resume, so later probes use the last query
 * URL.
 */
package com.fenvivia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends Activity {
	TextView plaka, sorgula, netice;
	SharedPreferences myPrefs;
    ProgressDialog dialog;	
    String adres;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_main);
        
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest ar = new AdRequest();
        adView.loadAd(ar);


        plaka=(TextView) findViewById(R.id.plaka);
        netice=(TextView) findViewById(R.id.netice);
        sorgula=(TextView) findViewById(R.id.sorgula);
      
        // Probe URL built once from the sunucu preference, falling back to the default host when
        // it is unset; getResponse replaces it later.
        adres=PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("sunucu", "https://www.service.example")+"/sorgu.php?soru=kontrol&plaka=1&pass=1";  
        sorgula.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
		        // The task is started before the dialog exists, but its callbacks run on the UI
		        // thread only after this handler returns, so dialog is set when they dismiss it.
		        sorgula();
		        initializeDialog();
        	}
        });
        plaka.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
		         Intent i=new Intent(getBaseContext(), Plaka.class);
		         startActivity(i);
        	}
        });
        
    }
    
    protected void onDestroy() {
        super.onDestroy();
    }
    protected void onResume() {
          // Runs on each return from Plaka, so the plate shown and myPrefs reflect what was saved
          // there.
          setPlaka();
          super.onResume();
        
        }
    private void setPlaka() {
    	myPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    	plaka.setText(myPrefs.getString("plakaNo", "Plaka No"));
    	netice.setText("Değiştirmek için plaka numarasına dokunun.");
    	// Clears the colour left by a previous result.
    	netice.setBackgroundDrawable(null);
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id is Menu.FIRST, which onOptionsItemSelected matches.
        menu.add(Menu.FIRST, Menu.FIRST, 1, "Yeni Plaka");
    	return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        	case Menu.FIRST:
        		Intent i=new Intent(getBaseContext(), Plaka.class);
        		startActivity(i);
        		break;
        }
        super.onOptionsItemSelected(item);
        return false;
        
    }
    
    public void sorgula ()
    {
    	netice.setText(" ");
    	netice.setBackgroundDrawable(null);
    	// On Button Click call asynchronous Task
    	CheckServerAvailable serverKontrolTask = new CheckServerAvailable(); 
    	serverKontrolTask.execute (adres, this);
    }
    
    // this gets called back by the AsyncTask
    public void getResponse ()
    {
    	String myPlaka = (String) plaka.getText();
    	// Spaces are removed before encoding, so "34 ABC 12" is sent as plaka=34ABC12.
    	myPlaka=myPlaka.replace(" ", "");
    	adres=myPrefs.getString("sunucu", "https://www.service.example")+"/sorgu.php?plaka="+Uri.encode(myPlaka)+"&pass=YOUR_PASSWORD&soru=ok";
    	PlakaKontrol kontrolPlaka;
    	kontrolPlaka= new PlakaKontrol (); 
    	kontrolPlaka.execute (adres, this);
     }
    
    // this gets called back by the AsyncTask
    public void showResultForPlaka (String sonuc) {
    	dialog.dismiss();

    	// A non-numeric code throws here; the exception reaches the catch in
    	// PlakaKontrol.onPostExecute, which calls back again with "4".
    	int sonDurum=Integer.parseInt(sonuc);
    	
    	if (sonDurum==0) 
    	{ // kontrol başarılı
      	  netice.setText ("Araca ait ödenmemiş bir vergi borcu veya trafik ceza borcu bulunmuyor.");
      	  netice.setBackgroundResource(R.color.yesil);
    	}
    	else if (sonDurum==1) // borç bulunuyor
    	{
    	  netice.setText ("Araca ait ödenmemiş bir vergi borcu veya trafik ceza borcu BULUNUYOR. Borç detaylarını MTVTrafik uygulaması ile öğrenebilirsiniz.");
    	  netice.setBackgroundResource(R.color.red);
    	}
    	
    	else if (sonDurum==2) // Plaka numarası bulunamadı
    	{
    	  netice.setText ("Plaka bulunamadı. Kontrol ediniz.");
    	  netice.setBackgroundResource(R.color.yellow);
    	}
    	
    	else {
    	  // Any other code, including the 4 that PlakaKontrol sends on failure, is shown as a
    	  // connection problem.
    	  netice.setText ("Sunucu ile bağlantı problemi var. Daha sonra tekrar deneyiniz.");
    	  netice.setBackgroundResource(R.color.yellow);
    	}
    }
    
    /**
     * Called when the probe gets no HTTP 200, when it throws, or when getResponse throws; the
     * result area keeps the background cleared by sorgula.
     */
    public void noResponseFromServer () 
    {   dialog.dismiss();
    	// display a Toast
		Context context = getApplicationContext();
		CharSequence text = "Bağlantı hatası.";
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		netice.setText ("Bağlantı hatası. Sunucuya ulaşılamıyor.");
 	}
    private void initializeDialog () {
    	dialog = ProgressDialog.show(this, "Sunucuya bağlanıyor" , "Kontrol ediliyor");
    	// ProgressDialog.show already displays the dialog, so this call repeats it.
    	dialog.show();
    }
    
    
}
