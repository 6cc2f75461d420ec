/*
 * Drives the app through Robolectric the way a user would: iniciar starts the launcher activity
 * and follows SplashScreen to NavigationDrawer, and crearLista, abrir and agregar chain screens
 * through seguir, which builds each next activity from the intent the current one started last.
 * Views are read only after the main looper is idled, so fragment changes and RecyclerView rows
 * are in place. filasEn counts rows in bd_productos directly, so tests check what was stored as
 * well as what is shown. MERCADO is the only list present at the start of every test.
 */
package castillo.robert.marketsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import castillo.robert.marketsoft.ConexionSQLite.ConexionSQLiteHelper;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs, each started from the launcher activity and followed from screen to screen as
 * Android hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSoftTest {

 /**
  * Set by iniciar; every helper that reads the lists or uses the drawer needs iniciar to have run
  * first, or this is null.
  */
 private ActivityController<NavigationDrawer> principal;

 /** Starts the launcher activity that the manifest names and follows it to the main screen. */
 private void iniciar() throws Exception {
  Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("castillo.robert.marketsoft");
  // Resolves the launcher class named in the manifest, so the test fails if the manifest points at
  // anything but SplashScreen.
  Activity splash = Robolectric.buildActivity(
      Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador).setup().get();
  assertTrue(splash instanceof SplashScreen);
  // SplashScreen must have finished itself after starting the next screen, whose intent seguir
  // then reads.
  assertTrue(splash.isFinishing());
  principal = seguir(splash, NavigationDrawer.class);
 }

 /** Builds the activity that the given one started last, with the intent it was given. */
 private <T extends Activity> ActivityController<T> seguir(Activity desde, Class<T> clase) {
  // getNextStartedActivity consumes the intent, so each started activity can be followed once; if
  // nothing was started it is null and the next line throws.
  Intent intent = shadowOf(desde).getNextStartedActivity();
  assertEquals(clase.getName(), intent.getComponent().getClassName());
  // setup runs the activity through create, start, resume and becoming visible, so the returned
  // screen is live and clickable.
  return Robolectric.buildActivity(clase, intent).setup();
 }

 /** The rows that a list shows once the screen has drawn its next frames. */
 private static List<View> filas(RecyclerView lista) {
  // Idling lets posted layout passes run, so getChildCount reflects the rows the adapter has
  // bound; only attached rows count, which is every row for the short lists used here.
  shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  List<View> filas = new ArrayList<>();
  for (int i = 0; i < lista.getChildCount(); i++) {
   filas.add(lista.getChildAt(i));
  }
  return filas;
 }

 private static List<String> textos(RecyclerView lista, int id) {
  List<String> textos = new ArrayList<>();
  for (View fila : filas(lista)) {
   // Every row must hold a TextView with this id, or the cast fails; the order is child order,
   // which is the order shown.
   textos.add(((TextView) fila.findViewById(id)).getText().toString());
  }
  return textos;
 }

 private RecyclerView listas() {
  return principal.get().findViewById(R.id.recicler1);
 }

 private static String texto(Activity activity, int id) {
  return ((TextView) activity.findViewById(id)).getText().toString();
 }

 private static long filasEn(String tabla) {
  // Opens bd_productos through its own helper, so the count reads what is stored rather than what
  // the screen shows.
  SQLiteDatabase db = new ConexionSQLiteHelper(RuntimeEnvironment.getApplication(), "bd_productos", null)
      .getReadableDatabase();
  return DatabaseUtils.queryNumEntries(db, tabla);
 }

 /** Chooses an item of the main screen's drawer and returns what fills the content area. */
 private Fragment elegir(int item) {
  ((NavigationView) principal.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
  // Runs the fragment transaction committed by onNavigationItemSelected; without it
  // findFragmentById would still return the previous fragment.
  shadowOf(Looper.getMainLooper()).idle();
  return principal.get().getSupportFragmentManager().findFragmentById(R.id.contenedor);
 }

 /** Main screen's floating button, the name typed in ActivityProductos, btnRegistrar, back. */
 private ActivityProductos crearLista(String nombre) {
  principal.get().findViewById(R.id.fab).performClick();
  ActivityProductos form = seguir(principal.get(), ActivityProductos.class).get();
  ((EditText) form.findViewById(R.id.edtNombre)).setText(nombre);
  form.findViewById(R.id.btnRegistrar).performClick();
  // Pausing and resuming the main screen makes the lists reload, as when the user comes back from
  // the form.
  principal.pause().resume();
  return form;
 }

 /** Taps the row of the named list and opens its articles. */
 private ActivityController<ActivityArticulos> abrir(String lista) {
  // Finds the row by its shown name; an unknown name gives index -1 and get throws, failing the
  // test right there.
  filas(listas()).get(textos(listas(), R.id.edtNombreArticulo).indexOf(lista)).performClick();
  return seguir(principal.get(), ActivityArticulos.class);
 }

 /** The list's floating button, the form of DetalleArticulos, btnGuardar, back to the list. */
 private DetalleArticulos agregar(ActivityController<ActivityArticulos> lista, String nombre, String precio,
                                  String cantidad, int unidad) {
  lista.get().findViewById(R.id.fab).performClick();
  DetalleArticulos form = seguir(lista.get(), DetalleArticulos.class).get();
  ((EditText) form.findViewById(R.id.edtNombre)).setText(nombre);
  ((EditText) form.findViewById(R.id.edtPrecio)).setText(precio);
  ((EditText) form.findViewById(R.id.edtCantidad)).setText(cantidad);
  ((Spinner) form.findViewById(R.id.spinner)).setSelection(unidad);
  // Lets the spinner's selection be processed before btnGuardar reads the form, so the saved unit
  // is the chosen one.
  shadowOf(Looper.getMainLooper()).idle();
  form.findViewById(R.id.btnGuardar).performClick();
  // As in crearLista, resuming the list screen reloads its articles and totals.
  lista.pause().resume();
  return form;
 }

 /** A new list "Casa", opened from the lists screen, with Pan 2.50 x 4 and Leche 3.20 x 1.5 (Litros). */
 private ActivityController<ActivityArticulos> casaConPanYLeche() throws Exception {
  iniciar();
  crearLista("Casa");
  ActivityController<ActivityArticulos> casa = abrir("Casa");
  // Spinner positions 0 and 3 later show in the rows as Unidades and Litros.
  assertTrue(agregar(casa, "Pan", "2.50", "4", 0).isFinishing());
  agregar(casa, "Leche", "3.20", "1.5", 3);
  return casa;
 }

 @Test
 public void startOpensTheListsWithMercado() throws Exception {
  iniciar();
  assertEquals(List.of("MERCADO"), textos(listas(), R.id.edtNombreArticulo));
 }

 @Test
 public void drawerSwitchesBetweenListsAndAboutPage() throws Exception {
  iniciar();
  assertTrue(elegir(R.id.nav_acerca) instanceof Fragment2);
  // The floating button hides on the about page and must come back with the lists.
  assertEquals(View.GONE, principal.get().findViewById(R.id.fab).getVisibility());
  assertTrue(elegir(R.id.nav_listas) instanceof Fragment1);
  assertEquals(List.of("MERCADO"), textos(listas(), R.id.edtNombreArticulo));
 }

 @Test
 public void aboutPageShowsVersionAndCopyright() throws Exception {
  iniciar();
  View pagina = elegir(R.id.nav_acerca).getView();
  ArrayList<View> vistas = new ArrayList<>();
  pagina.findViewsWithText(vistas, "Version 1.1.2", View.FIND_VIEWS_WITH_TEXT);
  assertEquals(1, vistas.size());
  vistas.clear();
  pagina.findViewsWithText(vistas, "Copyrights", View.FIND_VIEWS_WITH_TEXT);
  View elemento = vistas.get(0);
  // Climbs from the text to the nearest ancestor with a click listener, because the listener may
  // sit on a container rather than on the text itself; if no ancestor has one, the loop fails once
  // it runs out of views.
  while (!elemento.hasOnClickListeners()) {
   elemento = (View) elemento.getParent();
  }
  elemento.performClick();
  assertEquals(" © Copyrights © 2020", ShadowToast.getTextOfLatestToast());
 }

 @Test
 public void createdListsShowUnderMercado() throws Exception {
  iniciar();
  // isFinishing shows the form closed itself after a successful save.
  assertTrue(crearLista("Casa").isFinishing());
  crearLista("Oficina");
  assertEquals(List.of("MERCADO", "Casa", "Oficina"), textos(listas(), R.id.edtNombreArticulo));
 }

 @Test
 public void emptyListNameIsRefused() throws Exception {
  iniciar();
  ActivityProductos form = crearLista("");
  assertFalse(form.isFinishing());
  assertEquals("Complete el campo", ((EditText) form.findViewById(R.id.edtNombre)).getError().toString());
  // Only the MERCADO row is stored, so the refused name saved nothing.
  assertEquals(1, filasEn("productos"));
 }

 @Test
 public void deletingAListKeepsTheOthers() throws Exception {
  iniciar();
  crearLista("Casa");
  crearLista("Oficina");
  // Row 1 is Casa, just under MERCADO, so Oficina must survive its removal.
  filas(listas()).get(1).findViewById(R.id.btnEliminar).performClick();
  assertEquals(List.of("MERCADO", "Oficina"), textos(listas(), R.id.edtNombreArticulo));
  assertEquals(2, filasEn("productos"));
 }

 @Test
 public void openingAListShowsOnlyItsArticles() throws Exception {
  iniciar();
  // An article added to MERCADO first proves the new list shows only its own articles, not every
  // stored one.
  agregar(abrir("MERCADO"), "Arroz", "4.00", "2", 0);
  crearLista("Casa");
  ActivityArticulos casa = abrir("Casa").get();
  assertEquals(List.of(), textos(casa.findViewById(R.id.recicler2), R.id.edtNombreArticulo));
  assertEquals("Saldo total: S/ 0.00", texto(casa, R.id.saldoarticulo));
  assertEquals("Artículos en el carrito: 0", texto(casa, R.id.totalarticulos));
 }

 @Test
 public void addedArticlesShowWithTotalsBalanceAndCount() throws Exception {
  ActivityController<ActivityArticulos> casa = casaConPanYLeche();
  RecyclerView articulos = casa.get().findViewById(R.id.recicler2);
  assertEquals(List.of("Pan", "Leche"), textos(articulos, R.id.edtNombreArticulo));
  // 2.50 x 4 = 10.00 and 3.20 x 1.5 = 4.80, shown with two decimals; their sum 14.80 is the
  // balance checked below.
  assertEquals(List.of("10.00", "4.80"), textos(articulos, R.id.tvTotal));
  assertEquals(List.of("Unidades", "Litros"), textos(articulos, R.id.spinners));
  assertEquals("Saldo total: S/ 14.80", texto(casa.get(), R.id.saldoarticulo));
  assertEquals("Artículos en el carrito: 2", texto(casa.get(), R.id.totalarticulos));
 }

 @Test
 public void deletingAnArticleRecomputesBalanceAndCount() throws Exception {
  ActivityController<ActivityArticulos> casa = casaConPanYLeche();
  RecyclerView articulos = casa.get().findViewById(R.id.recicler2);
  // btnDetalle removes the row in these lists, taking out Pan, so the balance falls to Leche's
  // 4.80 alone.
  filas(articulos).get(0).findViewById(R.id.btnDetalle).performClick();
  assertEquals(List.of("Leche"), textos(articulos, R.id.edtNombreArticulo));
  assertEquals("Saldo total: S/ 4.80", texto(casa.get(), R.id.saldoarticulo));
  assertEquals("Artículos en el carrito: 1", texto(casa.get(), R.id.totalarticulos));
  assertEquals(1, filasEn("articulos"));
 }

 @Test
 public void articleWithoutNameIsRefused() throws Exception {
  iniciar();
  ActivityController<ActivityArticulos> mercado = abrir("MERCADO");
  DetalleArticulos form = agregar(mercado, "", "1.00", "1", 0);
  assertFalse(form.isFinishing());
  assertEquals("Complete el campo", ((EditText) form.findViewById(R.id.edtNombre)).getError().toString());
  // 0 overall, because MERCADO starts empty and the refused form stored nothing.
  assertEquals(0, filasEn("articulos"));
 }

 @Test
 public void priceTakesTwoDecimalsAndQuantityOne() throws Exception {
  iniciar();
  ActivityController<ActivityArticulos> mercado = abrir("MERCADO");
  mercado.get().findViewById(R.id.fab).performClick();
  DetalleArticulos form = seguir(mercado.get(), DetalleArticulos.class).get();
  EditText precio = form.findViewById(R.id.edtPrecio);
  EditText cantidad = form.findViewById(R.id.edtCantidad);
  precio.setText("2.50");
  cantidad.setText("1.5");
  // A third price decimal and a second quantity decimal are both rejected, so each field keeps its
  // former text.
  precio.getText().append("1");
  cantidad.getText().append("2");
  assertEquals("2.50", precio.getText().toString());
  assertEquals("1.5", cantidad.getText().toString());
  precio.setText("2.");
  precio.getText().append("5");
  // 2. then 5 gives 2.5, and a leading 1 gives 12.5: the limit counts digits after the point, not
  // before it.
  precio.getText().insert(0, "1");
  assertEquals("12.5", precio.getText().toString());
 }
}
