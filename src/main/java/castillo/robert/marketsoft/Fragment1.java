/*
 * Lists every row of the "productos" table and lets each row's button delete that product by its
 * code. consultarListaProducto clears listaProducto, reloads it from the database and notifies the
 * RecyclerView's adapter. It runs on every resume and after each delete. The two newInstance
 * strings travel in the arguments bundle and are read back into mParam1 and mParam2 in onCreate.
 */
package castillo.robert.marketsoft;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import castillo.robert.marketsoft.Adaptadores.AdapterDatos;
import castillo.robert.marketsoft.ConexionSQLite.ConexionSQLiteHelper;
import castillo.robert.marketsoft.Entidades.Producto;
import castillo.robert.marketsoft.Interface.InterfaceProducto;

import java.util.ArrayList;

public class Fragment1 extends Fragment {
 private static final String ARG_PARAM1 = "param1";
 private static final String ARG_PARAM2 = "param2";

 private String mParam1;
 private String mParam2;

 ConexionSQLiteHelper conn;
 RecyclerView recyclerProducto;
 ArrayList<Producto> listaProducto;

 public Fragment1() {
  // Required empty public constructor
 }

 public static Fragment1 newInstance(String param1, String param2) {
  Fragment1 fragment = new Fragment1();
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
 public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {

  // Inflate the layout for this fragment
  View view = inflater.inflate(R.layout.fragment_1, container, false);

  recyclerProducto = view.findViewById(R.id.recicler1);
  // Created in onCreateView, which the fragment lifecycle runs before onResume, so conn is set
  // before the first query.
  conn = new ConexionSQLiteHelper(getContext(), "bd_productos", null);

  listaProducto = new ArrayList<Producto>();

  recyclerProducto.setLayoutManager(new LinearLayoutManager(getContext()));

  // The adapter shares listaProducto, and consultarListaProducto tells it of each refill.
  final AdapterDatos adapterDatos = new AdapterDatos(listaProducto);
  recyclerProducto.setAdapter(adapterDatos);
  adapterDatos.setInterfaceProducto(new InterfaceProducto() {
   @Override
   public void botonProducto(Producto producto) {

    SQLiteDatabase db = conn.getWritableDatabase();
    String[] parametro = {String.valueOf(producto.getCodigoproducto())};

    // Removes only the product row; articles whose productoArticulo holds this code are not
    // deleted here.
    db.delete("productos", "codigoLista = " + parametro[0], null);

    adapterDatos.eliminar(producto);

    consultarListaProducto();
    db.close();
   }
  });

  return view;
 }

 @Override
 public void onResume() {
  super.onResume();

  consultarListaProducto();
 }

 public void consultarListaProducto() {

  listaProducto.clear();
  SQLiteDatabase db = conn.getReadableDatabase();
  Producto producto = null;
  // Column 0 is read as the code and column 1 as the name, so the table's column order must match.
  Cursor cursor = db.rawQuery("SELECT * FROM productos", null);
  while (cursor.moveToNext()) {
   producto = new Producto();
   producto.setCodigoproducto(cursor.getInt(0));
   producto.setNombreLista(cursor.getString(1));
   listaProducto.add(producto);
  }
  cursor.close();
  // Uses the adapter attached in onCreateView, so this method must not run before the view is
  // created.
  recyclerProducto.getAdapter().notifyDataSetChanged();
 }

}
