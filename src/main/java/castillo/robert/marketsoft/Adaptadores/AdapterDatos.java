/*
 * Shows one row per Producto with its name. Tapping a row opens ActivityArticulos for that
 * product, and the row's delete button hands the product to the InterfaceProducto set by
 * setInterfaceProducto. The adapter keeps the caller's list reference, so eliminar and outside
 * edits change what is shown after a notify.
 */
package castillo.robert.marketsoft.Adaptadores;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import castillo.robert.marketsoft.ActivityArticulos;
import castillo.robert.marketsoft.Entidades.Producto;
import castillo.robert.marketsoft.Interface.InterfaceProducto;
import castillo.robert.marketsoft.R;

import java.util.ArrayList;

public class AdapterDatos extends RecyclerView.Adapter<AdapterDatos.ViewHolderDatos> {

   ArrayList<Producto> listaProducto;
   private InterfaceProducto interfaceProducto;



    public AdapterDatos(ArrayList<Producto> listaProducto){
       this.listaProducto=listaProducto;
   }

   public void setInterfaceProducto(InterfaceProducto interfaceProducto){
       this.interfaceProducto=interfaceProducto;
   }


    @Override
    public ViewHolderDatos onCreateViewHolder(ViewGroup parent, int viewType) {
        View vistaAdapter = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_recycler,null,false);
        return new ViewHolderDatos(vistaAdapter, interfaceProducto);
    }

    @Override
    public void onBindViewHolder(final ViewHolderDatos holder, int position) {
        final Producto producto = listaProducto.get(position);

        holder.nombre.setText(producto.getNombreLista());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Passes the product code as an int extra under the key codigoproducto; the
                    // holder's context starts the screen.
                    Intent intent = new Intent(holder.itemView.getContext(), ActivityArticulos.class);

                    intent.putExtra("codigoproducto",producto.getCodigoproducto());

                    holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.btneliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at click time, so setInterfaceProducto must be called
                // before a delete button is pressed; the whole list then redraws.
                interfaceProducto.botonProducto(producto);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listaProducto.size();
    }

    /**
     * Removes the first element equal to producto; if none matches, the list stays as it is but
     * still triggers a redraw.
     */
    public void eliminar(Producto producto){
        listaProducto.remove(producto);
        notifyDataSetChanged();
    }


    public class ViewHolderDatos extends RecyclerView.ViewHolder{

       TextView nombre;
       Button btneliminar;
        public ViewHolderDatos(View itemView, final InterfaceProducto interfaceProducto) {
            super(itemView);
            // The name view is looked up by the id edtNombreArticulo inside the lista_recycler
            // layout.
            nombre=itemView.findViewById(R.id.edtNombreArticulo);
            btneliminar=itemView.findViewById(R.id.btnEliminar);

        }
    }
}
