/*
 * Shows the articles stored in the "articulos" table for one product code, with their summed
 * balance and their count, and lets each row delete its article. consultarListaArticulos refills
 * listaArticulos from the database, notifies the adapter, and then reads the totals back from the
 * adapter. It runs on create, on every resume (so rows added in DetalleArticulos appear on return)
 * and after each delete. The floating button passes this product code on to DetalleArticulos as
 * "codigonuevo", so new articles are saved under this product.
 */
package castillo.robert.marketsoft;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import castillo.robert.marketsoft.Adaptadores.AdapterArticulos;
import castillo.robert.marketsoft.ConexionSQLite.ConexionSQLiteHelper;
import castillo.robert.marketsoft.Entidades.Articulos;
import castillo.robert.marketsoft.Interface.InterfaceArticulos;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ActivityArticulos extends AppCompatActivity {
 ConexionSQLiteHelper conn;
 RecyclerView recyclerArticulos;
 ArrayList<Articulos> listaArticulos;
 private AdapterArticulos adapterArticulos;

 TextView saldoArticulo, totalArticulos;
 /**
  * Stays 0 when the intent carries no extras, and the query then matches only articles whose
  * productoArticulo is 0.
  */
 int codigoProducto;

 /**
  * Groups thousands and always keeps two decimals: with comma and point symbols, 1234.5 prints as
  * "1,234.50" and 0 prints as "0.00".
  */
 DecimalFormat formato = new DecimalFormat("###,###,##0.00");
 private SQLiteDatabase sqLiteDatabase;
 String sp;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_articulos);

  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  totalArticulos = findViewById(R.id.totalarticulos);
  saldoArticulo = findViewById(R.id.saldoarticulo);

  FloatingActionButton fab = findViewById(R.id.fab);
  fab.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    Intent intent = new Intent(getApplicationContext(), DetalleArticulos.class);
    // This key must match the one DetalleArticulos reads, or the new article is saved under
    // product 0.
    intent.putExtra("codigonuevo", codigoProducto);
    startActivity(intent);
   }
  });
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);

  Bundle extras = getIntent().getExtras();
  if (extras != null) {
   codigoProducto = extras.getInt("codigoproducto");
  }

  recyclerArticulos = findViewById(R.id.recicler2);
  conn = new ConexionSQLiteHelper(getApplicationContext(), "bd_productos", null);

  listaArticulos = new ArrayList<>();

  recyclerArticulos.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

  adapterArticulos = new AdapterArticulos(listaArticulos);
  adapterArticulos.setInterfaceArticulos(new InterfaceArticulos() {
   @Override
   public void botonArticulo(Articulos articulos) {

    SQLiteDatabase db = conn.getWritableDatabase();
    String[] parametro = {String.valueOf(articulos.getCodigoArticulo())};

    // The row is removed from the database before the list is requeried, so the refill below does
    // not bring it back.
    db.delete("articulos", "codigoArticulo = " + parametro[0], null);

    adapterArticulos.eliminar(articulos);

    consultarListaArticulos();
    db.close();

   }
  });
  recyclerArticulos.setAdapter(adapterArticulos);
  consultarListaArticulos();
 }

 @Override
 public void onResume() {
  super.onResume();

  consultarListaArticulos();
 }

 private void consultarListaArticulos() {

  listaArticulos.clear();
  SQLiteDatabase db = conn.getReadableDatabase();
  Articulos articulos = null;
  // Columns are read by position below, so the table's column order must be code, name, price,
  // quantity and unit text.
  Cursor cursor = db.rawQuery("SELECT * FROM articulos WHERE productoArticulo = " + codigoProducto, null);
  while (cursor.moveToNext()) {
   articulos = new Articulos();
   articulos.setCodigoArticulo(cursor.getInt(0));
   articulos.setNombreArticulo(cursor.getString(1));
   articulos.setPrecio(cursor.getDouble(2));
   articulos.setCantidad(cursor.getDouble(3));
   articulos.setSpinner(cursor.getString(4));
   listaArticulos.add(articulos);
  }
  cursor.close();
  adapterArticulos.notifyDataSetChanged();

  // The totals are read after the list is refilled and the adapter notified, so they reflect the
  // rows just loaded.
  saldoArticulo.setText("Saldo total: S/ " + formato.format(adapterArticulos.sumarTodosLosArticulos()));
  totalArticulos.setText("Artículos en el carrito: " + String.valueOf(adapterArticulos.totalElementos()));
 }
}
