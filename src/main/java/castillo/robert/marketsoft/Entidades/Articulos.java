/*
 * Holds one article's code, name, price, quantity and unit in plain fields with getters and
 * setters, and derives the article's line total from price and quantity.
 */
package castillo.robert.marketsoft.Entidades;

import java.io.Serializable;

/**
 * One article of a shopping list, as read from a row of articulos. Serializable like Producto.
 */
public class Articulos implements Serializable {

    private int codigoArticulo;
    private String nombreArticulo;
    private double precio;
    /**
     * A double, so fractional amounts such as 1.5 litres fit; left unset it stays 0, which makes
     * the total 0 as well.
     */
    private double cantidad;
    private String spinner;

    public int getCodigoArticulo() {
        return codigoArticulo;
    }

    public void setCodigoArticulo(int codigoArticulo) {
        this.codigoArticulo = codigoArticulo;
    }

    public String getNombreArticulo() {
        return nombreArticulo;
    }

    public void setNombreArticulo(String nombreArticulo) {
        this.nombreArticulo = nombreArticulo;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    /**
     * The unit chosen in the spinner of DetalleArticulos.
     */
    public String getSpinner() {
        return spinner;
    }

    public void setSpinner(String spinner) {
        this.spinner = spinner;
    }

    /**
     * Price times quantity: what this article adds to the balance of its list.
     */
    public double calcularTotalPrecio() {
        // For example 2.50 times 4 gives 10.0, and 3.20 times 1.5 gives about 4.8, since doubles
        // are not exact and any rounding is left to whoever formats the value.
        return precio * cantidad;
    }
}
