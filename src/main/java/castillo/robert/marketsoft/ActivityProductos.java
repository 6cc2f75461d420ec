/*
 * A form screen that inserts one product name into the "productos" table and closes itself once
 * the name is saved. An empty name marks the field with an error and keeps the screen open.
 * Toolbar only recolours the action bar, status bar and navigation bar.
 */
package castillo.robert.marketsoft;

import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import castillo.robert.marketsoft.ConexionSQLite.ConexionSQLiteHelper;

public class ActivityProductos extends AppCompatActivity {
 private EditText edtnombre;
 private Button btnRegistrar;

 private Window window;
 private ActionBar actionBar;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_productos);

  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  Toolbar();

  edtnombre = findViewById(R.id.edtNombre);
  btnRegistrar = findViewById(R.id.btnRegistrar);
  btnRegistrar.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    registrar();
   }
  });
 }

 /**
  * The database is opened before validation, so it is opened and closed even when the name is
  * rejected; finish runs only after the insert call.
  */
 public void registrar() {
  ConexionSQLiteHelper conn = new ConexionSQLiteHelper(this, "bd_productos", null);

  SQLiteDatabase db = conn.getWritableDatabase();

  ContentValues values = new ContentValues();

  if (validarProducto() == true) {

   values.put("nombreLista", edtnombre.getText().toString());
   // The second argument is SQLite's null-column fallback for an empty insert; here values always
   // holds the name.
   db.insert("productos", "nombreLista", values);
   finish();

  }
  db.close();
 }

 /**
  * Rejects only the empty string, so a name made of spaces passes.
  */
 public boolean validarProducto() {
  boolean info = true;
  String nombre = edtnombre.getText().toString();

  if (nombre.isEmpty()) {
   edtnombre.setError("Complete el campo");
   info = false;
  }
  return info;
 }

 private void Toolbar() {

  window = getWindow();
  actionBar = getSupportActionBar();
  actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D32F2F")));
  window.setStatusBarColor(Color.parseColor("#AF0909"));
  window.setNavigationBarColor(Color.parseColor("#D32F2F"));
 }
}
