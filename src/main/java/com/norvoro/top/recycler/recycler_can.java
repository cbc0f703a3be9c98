/*
 * Adapter that turns each get_inf in the list into one grid cell whose button shows an image Glide
 * loads from the entry's name. A click hands that entry's four fields to the button_Info callback
 * given to the constructor, so the hosting screen decides what to do. The list is kept by
 * reference, so the adapter shows whatever the caller's list holds when it binds.
 */
package com.norvoro.top.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvoro.top.databinding.CanGridBinding;
import com.norvoro.top.getSet.get_inf;

import java.util.ArrayList;

public class recycler_can extends RecyclerView.Adapter<recycler_can.recyclerCan> {
    Context context;
    ArrayList<get_inf> Lista;
    button_Info botonInfo;

    public interface button_Info{
        void botonInfo(String name,String direccion,String modo,String navegador);
    }

    public recycler_can(ArrayList<get_inf> Lista, Context context, button_Info botonInfo) {
        this.botonInfo = botonInfo;
        this.context = context;
        this.Lista= Lista;
    }

    @NonNull
    @Override
    public recyclerCan onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new recyclerCan(CanGridBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(@NonNull recyclerCan can, int position) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // rebinding a recycled cell can skip the network.
        Glide.with(context).load(Lista.get(position).getName()).diskCacheStrategy(DiskCacheStrategy.ALL).into(can.binding.buttonCan);

        // Set on every bind so a recycled holder reports the item it now shows, not an earlier
        // one.
        can.binding.buttonCan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                botonInfo.botonInfo(Lista.get(position).getName(),
                        Lista.get(position).getDireccion(),
                        Lista.get(position).getModo(),
                        Lista.get(position).getNavegador());
            }
        });

    }

    @Override
    public int getItemCount() {
        return Lista.size();
    }

    public class recyclerCan extends RecyclerView.ViewHolder{
        CanGridBinding binding;

        public recyclerCan(CanGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
