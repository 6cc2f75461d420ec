/*
 * Starts NavigationDrawer at once and finishes, so the splash screen leaves the back stack and
 * Back does not return to it.
 */
package castillo.robert.marketsoft;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  startActivity(new Intent(SplashScreen.this, NavigationDrawer.class));
  finish();
 }

}
