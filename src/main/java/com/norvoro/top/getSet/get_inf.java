/*
 * Mutable holder for four strings per list entry. Both recycler adapters read them through the
 * getters and hand them unchanged to their click callbacks, and recycler_can also passes name to
 * Glide as the image to load.
 */
package com.norvoro.top.getSet;

public class get_inf {
    String name;
    String direccion;
    String modo;
    String navegador;

    /**
     * Leaves every field null until the setters run.
     */
    public get_inf() {
    }

    public get_inf(String name, String direccion, String modo, String navegador) {
        this.name = name;
        this.direccion = direccion;
        this.modo = modo;
        this.navegador = navegador;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getModo() {
        return modo;
    }

    public void setModo(String modo) {
        this.modo = modo;
    }

    public String getNavegador() {
        return navegador;
    }

    public void setNavegador(String navegador) {
        this.navegador = navegador;
    }
}
