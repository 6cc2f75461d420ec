/*
 * Holds one shopping list's code and name. It is Serializable, so it can be passed through Java
 * serialization, for example as an Intent extra.
 */
package castillo.robert.marketsoft.Entidades;

import java.io.Serializable;

public class Producto implements Serializable {

    /**
     * AdapterDatos sends this value as the codigoproducto extra when a row is tapped.
     */
    private int codigoproducto;
    private String nombreLista;

    public Producto() {
    }

    public Producto(int codigoproducto, String nombreLista) {
        this.codigoproducto = codigoproducto;
        this.nombreLista = nombreLista;
    }


    public int getCodigoproducto() {
        return codigoproducto;
    }

    public void setCodigoproducto(int codigoproducto) {
        this.codigoproducto = codigoproducto;
    }

    public String getNombreLista() {
        return nombreLista;
    }

    public void setNombreLista(String nombreLista) {
        this.nombreLista = nombreLista;
    }
}
