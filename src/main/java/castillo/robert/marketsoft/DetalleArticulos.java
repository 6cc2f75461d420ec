/*
 * A form that adds one article, with name, price, quantity and a unit picked from a spinner, to
 * the "articulos" table under the product code received as "codigonuevo". Input filters limit the
 * price to two digits and the quantity to one digit after the locale's decimal separator. The
 * spinner listener keeps the chosen unit in dato, and guardarArticulo stores it with the text
 * fields. After a successful insert the activity finishes and returns to the list, which requeries
 * on resume.
 */
package castillo.robert.marketsoft;

import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import castillo.robert.marketsoft.ConexionSQLite.ConexionSQLiteHelper;

import java.text.DecimalFormatSymbols;

public class DetalleArticulos extends AppCompatActivity {
 Button btnguardar;
 EditText edtnombres, edprecio, edtcantidad;
 Spinner spinerArticulos;
 /**
  * Written only by the spinner's selection listener; null until a selection callback arrives.
  */
 String dato;
 int codigopro;
 private Window window;
 private ActionBar actionBar;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_detalle_articulos);

  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  ToolbarArticulos();


  Bundle extras = getIntent().getExtras();
  if (extras != null) {
   // Stays 0 when no extras arrive, and the article is then saved under product 0.
   codigopro = extras.getInt("codigonuevo");
  }
  edtnombres = findViewById(R.id.edtNombre);
  edprecio = findViewById(R.id.edtPrecio);
  edtcantidad = findViewById(R.id.edtCantidad);
  spinerArticulos = findViewById(R.id.spinner);
  btnguardar = findViewById(R.id.btnGuardar);

  mostrarSpinner();
  btnguardar.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    guardarArticulo();
   }
  });


  edprecio.setFilters(new InputFilter[]{new InputFilter() {

   DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // The separator is searched for in dest, the text before this edit, so typing the first
    // separator itself is always allowed.
    int indexOfDecimalSeparator = dest.toString().indexOf(decimalFormatSymbols.getDecimalSeparator());
    if (indexOfDecimalSeparator == -1) {
     // hasn't entered decimal separator yet
     return source;
    }
    // dend is where the edit ends in the old text; with "12.34" the separator is at 2, so typing
    // at the end gives 5 - 3 = 2 and is refused, while typing at position 1 gives -2 and is
    // accepted.
    if (dend - (indexOfDecimalSeparator + 1) >= 2) {
     // Already has 2 decimal places
     return "";
    }
    return source;
   }
  }});

  edtcantidad.setFilters(new InputFilter[]{new InputFilter() {

   DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    int indexOfDecimalSeparator = dest.toString().indexOf(decimalFormatSymbols.getDecimalSeparator());
    if (indexOfDecimalSeparator == -1) {
     // hasn't entered decimal separator yet
     return source;
    }
    // Same rule with a limit of one: with "5.2" the separator is at 1, so typing at the end gives
    // 3 - 2 = 1 and is refused.
    if (dend - (indexOfDecimalSeparator + 1) >= 1) {
     // Already has 1 decimal place
     return "";
    }
    return source;
   }
  }});
 }

 private void mostrarSpinner() {

  // The unit choices come from the Unidades string array, shown with the spinner_list_item_1 row
  // layout.
  ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
      R.array.Unidades
      , R.layout.spinner_list_item_1);
  spinerArticulos.setAdapter(adapter);
  spinerArticulos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   @Override
   public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    dato = adapterView.getItemAtPosition(i).toString();
   }

   @Override
   public void onNothingSelected(AdapterView<?> adapterView) {

   }
  });
 }

 /**
  * Only the name is checked, so an empty price or quantity is saved as an empty string.
  */
 public boolean validarArticulo() {
  boolean info = true;
  String nombre = edtnombres.getText().toString();

  if (nombre.isEmpty()) {
   edtnombres.setError("Complete el campo");
   info = false;
  }
  return info;
 }

 private void guardarArticulo() {

  ConexionSQLiteHelper conn = new ConexionSQLiteHelper(this, "bd_productos", null);

  SQLiteDatabase db = conn.getWritableDatabase();

  ContentValues values = new ContentValues();

  if (validarArticulo() == true) {

   values.put("nombreArticulo", edtnombres.getText().toString());
   // Price and quantity go in as the text the user typed, not as parsed numbers.
   values.put("precio", edprecio.getText().toString());
   values.put("cantidad", edtcantidad.getText().toString());
   values.put("spinner", dato);
   // Links the article to its product; ActivityArticulos filters on this column.
   values.put("productoArticulo", codigopro);
   db.insert("articulos", "codigoArticulo", values);
   finish();

  }
  db.close();

 }

 private void ToolbarArticulos() {
  window = getWindow();
  actionBar = getSupportActionBar();
  actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D32F2F")));
  window.setStatusBarColor(Color.parseColor("#AF0909"));
  window.setNavigationBarColor(Color.parseColor("#D32F2F"));
 }
}
