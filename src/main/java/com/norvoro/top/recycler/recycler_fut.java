/*
 * Adapter that lists each get_inf as a card showing its name as text. Tapping the card sends the
 * entry's four fields to the button_fut callback from the constructor. It mirrors recycler_can but
 * uses the InfoBinding layout and captures the entry object at bind time instead of re-reading the
 * list by index.
 */
package com.norvoro.top.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoro.top.databinding.InfoBinding;
import com.norvoro.top.getSet.get_inf;

import java.util.ArrayList;

public class recycler_fut extends RecyclerView.Adapter<recycler_fut.RecyclerFut> {
    Context context;
    button_fut boton_fut;
    private ArrayList<get_inf> lista;

    public interface button_fut{
        void boton_fut(String name,String direccion,String modo,String navegador);
    }

    public recycler_fut(Context context, button_fut boton_fut, ArrayList<get_inf> lista) {
        this.context=context;
        this.boton_fut=boton_fut;
        this.lista = lista;
    }


    @NonNull
    @Override
    public RecyclerFut onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new RecyclerFut(InfoBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerFut fut, int position) {
        fut.binding.textNameFut.setText(lista.get(position).getName());
        // The listener holds this object, so a click reports its fields as they are at click time,
        // even if the list has since been reordered.
        get_inf posicion= lista.get(position);
        fut.binding.cardBotonFut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boton_fut.boton_fut(posicion.getName(),posicion.getDireccion(),posicion.getModo(),posicion.getNavegador());

            }
        });
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach textNameFut and cardBotonFut without
     * findViewById.
     */
    public class RecyclerFut extends RecyclerView.ViewHolder{
        InfoBinding binding;

        public RecyclerFut(InfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
