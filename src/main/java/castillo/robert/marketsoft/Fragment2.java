package castillo.robert.marketsoft;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class Fragment2 extends Fragment {

 private static final String ARG_PARAM1 = "param1";
 private static final String ARG_PARAM2 = "param2";


 private String mParam1;
 private String mParam2;

 public Fragment2() {

 }

 public static Fragment2 newInstance(String param1, String param2) {
  Fragment2 fragment = new Fragment2();
  Bundle args = new Bundle();
  args.putString(ARG_PARAM1, param1);
  args.putString(ARG_PARAM2, param2);
  fragment.setArguments(args);
  return fragment;
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  if (getArguments() != null) {
   mParam1 = getArguments().getString(ARG_PARAM1);
   mParam2 = getArguments().getString(ARG_PARAM2);
  }
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

  boolean isWifi;
  ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
  NetworkInfo mWifi = connManager.getActiveNetworkInfo();
  // No active network when the device is offline
  isWifi = mWifi != null && mWifi.isConnectedOrConnecting();
  // Inflate the layout for this fragment


  Element adsElement = new Element();
  adsElement.setTitle("Nuevo");

  // Items appear in the order they are added, laid out left to right because isRTL is false.
  View aboutPage = new AboutPage(getContext())
          .isRTL(false)

          .setImage(R.drawable.splash)
          .setDescription(" Market Soft \n" + "¡ Organiza tu lista de compras rápido y fácil !")
          .addItem(new Element().setTitle("Version 1.1.2"))
          .addGroup("Conéctate con el desarrollador")
          .addGitHub("devejemplo")
          .addEmail("contacto@marketsoft.example")
          .addInstagram("devejemplo")
          .addWebsite("donaciones.example/devejemplo")
          .addTwitter("Dev Ejemplo")
          .addFacebook("devejemplo")
          .addYoutube("Dev Ejemplo")
          .addPlayStore("Play store")
          .addItem(createCopyright())

          .create();

  return aboutPage;
 }

 private Element createCopyright() {
  Element copyright = new Element();
  @SuppressLint("DefaultLocale") final String copyrightString = String.format(" © Copyrights © 2020", Calendar.getInstance().get(Calendar.YEAR));
  copyright.setTitle(copyrightString);

  copyright.setGravity(Gravity.CENTER);
  copyright.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    Toast.makeText(getContext(), copyrightString, Toast.LENGTH_SHORT).show();
   }
  });


  return copyright;
 }
}
