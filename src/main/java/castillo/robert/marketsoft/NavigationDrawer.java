/*
 * Sets up the main screen's drawer and its toggle, then swaps Fragment1 or Fragment2 into the
 * contenedor area whenever a drawer item is chosen. onCreate wires the toggle, the item listener
 * and the floating button before it calls the item handler itself, so fab and drawer are already
 * set when that handler touches them. The toggle is shared with onOptionsItemSelected, which lets
 * the action bar's home button drive the drawer.
 */
package castillo.robert.marketsoft;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen. Its drawer shows the shopping lists (Fragment1) or the about page (Fragment2) in the
 * content area; the lists show at start. The floating button opens ActivityProductos.
 */
public class NavigationDrawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
 private DrawerLayout drawer;
 private ActionBarDrawerToggle toggle;
 private FloatingActionButton fab;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_navigation_drawer);

  drawer = findViewById(R.id.drawer_layout);
  // The two string resources are the toggle's open and close descriptions, read out by
  // accessibility services.
  toggle = new ActionBarDrawerToggle(this, drawer, R.string.abrir_menu, R.string.cerrar_menu);
  drawer.addDrawerListener(toggle);
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  // Called after the listener is added, so the home icon matches the drawer's current open or
  // closed state.
  toggle.syncState();

  NavigationView navigationView = findViewById(R.id.nav_view);
  navigationView.setNavigationItemSelectedListener(this);

  fab = findViewById(R.id.fab);
  fab.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    // Fragment1 reloads its rows when this screen resumes, so the new list shows.
    startActivity(new Intent(NavigationDrawer.this, ActivityProductos.class));
   }
  });

  // Only on a fresh start: after a recreation the fragment manager restores the fragment that was
  // showing, and replacing it here would drop the user's choice.
  if (savedInstanceState == null) {
   navigationView.setCheckedItem(R.id.nav_listas);
   onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_listas));
  }
 }

 @Override
 public boolean onNavigationItemSelected(MenuItem item) {
  boolean listas = item.getItemId() == R.id.nav_listas;
  // Any item other than nav_listas, such as nav_acerca, falls to Fragment2, so a new drawer item
  // would need its own case here.
  Fragment fragment = listas ? new Fragment1() : new Fragment2();
  getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).commit();
  // The button creates lists, so it shows on the lists screen only.
  fab.setVisibility(listas ? View.VISIBLE : View.GONE);
  drawer.closeDrawer(GravityCompat.START);
  return true;
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  // The home button opens and closes the drawer.
  return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
 }
}
