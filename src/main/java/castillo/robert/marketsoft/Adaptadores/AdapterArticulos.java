/*
 * Shows a list of Articulos in a RecyclerView, one row per item, with name, price, quantity, row
 * total and spinner value. The adapter keeps the caller's own list reference, so eliminar and
 * outside changes act on the same data. A click on a row's button goes to the InterfaceArticulos
 * set by setInterfaceArticulos, and then the whole list is redrawn. sumarTodosLosArticulos gives
 * the grand total over that same list.
 */
package castillo.robert.marketsoft.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import castillo.robert.marketsoft.Entidades.Articulos;
import castillo.robert.marketsoft.Interface.InterfaceArticulos;
import castillo.robert.marketsoft.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AdapterArticulos extends RecyclerView.Adapter<AdapterArticulos.ViewHolderArticulos> {

    private InterfaceArticulos interfaceArticulos;
    /**
     * Shows up to two decimals and drops trailing zeros, so 3.0 shows as 3 and 1234.5 as 1,234.5;
     * the separators follow the default locale.
     */
    DecimalFormat formato = new DecimalFormat("###,###,##0.##");
    /**
     * Always shows two decimals, so 1234.5 shows as 1,234.50.
     */
    DecimalFormat formatoPrecio = new DecimalFormat( "###,###,##0.00");

   ArrayList<Articulos> listaArticulos;
   public AdapterArticulos(ArrayList<Articulos> listaArticulos){
       this.listaArticulos=listaArticulos;
   }

    public void setInterfaceArticulos(InterfaceArticulos interfaceArticulos) {
        this.interfaceArticulos = interfaceArticulos;
    }

    /**
     * Adds each item's calcularTotalPrecio in list order; an empty list gives 0.0.
     */
    public double sumarTodosLosArticulos(){
        double d = 0.0;
        for(int i = 0; i < listaArticulos.size(); i++){
            d += listaArticulos.get(i).calcularTotalPrecio();
        }
        return d;
    }

    public int totalElementos(){
       return listaArticulos.size();
    }

    @Override
    public ViewHolderArticulos onCreateViewHolder(ViewGroup parent, int viewType) {
        View vistaAdapter = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_recicler_articulos,null,false);
        return new ViewHolderArticulos(vistaAdapter, interfaceArticulos);
    }

    @Override
    public void onBindViewHolder(ViewHolderArticulos holder, int position) {
                final Articulos articulos = listaArticulos.get(position);
        holder.nombrearticulo.setText(articulos.getNombreArticulo());

        holder.precioarticulo.setText(String.valueOf(formatoPrecio.format(articulos.getPrecio())));
        holder.cantidadarticulo.setText(String.valueOf(formato.format(articulos.getCantidad())));
        holder.tvTotal.setText(String.valueOf(formatoPrecio.format(articulos.calcularTotalPrecio())));
        holder.spinners.setText(String.valueOf(articulos.getSpinner()));

        // The listener is set again on each bind, so a recycled holder acts on the item now at
        // this position. The callback field is read at click time, so setInterfaceArticulos must
        // be called before any click.
        holder.btndetalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interfaceArticulos.botonArticulo(articulos);
                // Redraws every row, since the callback may have changed the list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listaArticulos.size();
    }

    /**
     * List.remove(Object) drops the first element equal to the argument; if none matches, the list
     * is unchanged but is still redrawn.
     */
    public void eliminar(Articulos articulos){
       listaArticulos.remove(articulos);
       notifyDataSetChanged();
    }


    public class ViewHolderArticulos extends RecyclerView.ViewHolder{
        TextView nombrearticulo,precioarticulo,cantidadarticulo,tvTotal, spinners;
        Button btndetalle;
        Context context;
        public ViewHolderArticulos(View itemView, final InterfaceArticulos interfaceArticulos) {
            super(itemView);
            context=itemView.getContext();
            nombrearticulo=itemView.findViewById(R.id.edtNombreArticulo);
            precioarticulo=itemView.findViewById(R.id.edtPrecioArticulo);
            cantidadarticulo=itemView.findViewById(R.id.edtCantidadArticulo);
            btndetalle=itemView.findViewById(R.id.btnDetalle);
            tvTotal=itemView.findViewById(R.id.tvTotal);
            spinners=itemView.findViewById(R.id.spinners);

        }
    }
}
