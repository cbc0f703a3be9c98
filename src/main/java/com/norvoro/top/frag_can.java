/*
 * Shows a three-column grid of entries read from the Firebase Realtime Database node
 * "level1/cans", with an optional info text, an optional activation button, a banner ad and an
 * interstitial ad shown around item taps. onCreateView wires the views and then starts
 * button_show, load_Can and load_inf_mia, and each of them writes its own path into the shared
 * reference_inf field before it attaches a listener. A tap comes back from recycler_can through
 * botonInfo. Two special labels open their url with ACTION_VIEW. Any other item opens plyr, either
 * after the interstitial is dismissed or fails to show, or at once when no ad is loaded.
 */
package com.norvoro.top;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norvoro.top.getSet.get_inf;
import com.norvoro.top.recycler.recycler_can;

import java.util.ArrayList;

/**
 * Implements recycler_can.button_Info, so the adapter built in load_Can can hand tapped items back
 * through botonInfo.
 */
public class frag_can extends Fragment implements recycler_can.button_Info {
    //llamados de recycler
    recycler_can Recycler_Can;
    RecyclerView.LayoutManager layout_manager;
    //direcciones recibidas por boton
    String image_fin,direction_fin,modo_fin,navegador_fin;
    //listas de info variables
    String modo = "";
    /**
     * These four fields act as scratch space for load_Can: each child of the node overwrites them
     * before their values are copied into a new get_inf.
     */
    String direccion;
    String navegador = "";
    String imagen_boton;
    /**
     * Cleared and refilled on every data change, and this same list object is passed to each new
     * adapter, so it is also what the empty-node branch clears before notifying.
     */
    ArrayList<get_inf> inf_lista = new ArrayList<>();

    //banner
    LinearLayout linearLayout_banner;

    // esto es para el ad_view
    private AdView mAdView;
    /**
     * Stays null until a load succeeds and is set back to null when a load fails; botonInfo uses
     * this to choose between showing the ad first and opening plyr directly.
     */
    private InterstitialAd mInterstitialAd;

    // llamada de recyclerview
    RecyclerView rview_inf;
    TextView text_inf;

    // llamada de adaptador
    DatabaseReference reference_inf;
    /**
     * Holds the persistent listener from the last load_Can call so that the next load and
     * onDestroyView can detach it; it is null before the first load.
     */
    ValueEventListener listener_can;
    SwipeRefreshLayout swipe_pagina;

    //boton activar
    CardView boton_actv;

    ProgressBar PB_can;

    String interstitialId = "Interstitial_Android";
    String bannerId = "Banner_Android";
    private String unityGameID = "0000000";
    private Boolean testMode = false;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public frag_can() {
        // Required empty public constructor
    }
    /**
     * Stores the two strings in the arguments Bundle, which the system keeps when it re-creates
     * the fragment, and onCreate reads them back.
     */
    public static frag_can newInstance(String param1, String param2) {
        frag_can fragment = new frag_can();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor and
        // setArguments was never called.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * The interstitial load starts here, before any tap can happen. The layout manager is set
     * before any adapter arrives, and the progress bar stays visible until the first database
     * result or error.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_can, container, false);

        //obedecemos la politica de ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //cargamos el interstici
        intersitcial();
        //creamos la peticion del banner
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = view.findViewById(R.id.banner_can_fragment);
        // The banner requests its ad once per view creation, using the same default AdRequest
        // shape as the interstitial.
        mAdView.loadAd(adRequest);

        //boton para navegar solo apalancadores
        boton_actv = view.findViewById(R.id.boton_actv);

        //definimos el progress
        PB_can = view.findViewById(R.id.PB_can);

        //definimos textview info
        text_inf = view.findViewById(R.id.text_can_inf);

        //mostramos el progress bar
        PB_can.setVisibility(View.VISIBLE);

        //definimos el recyclerview
        rview_inf = view.findViewById(R.id.recycler_can);
        //definimos el layout manager
        layout_manager = new GridLayoutManager(getContext(), 3);
        //pasamos el layout al recyclerview
        rview_inf.setLayoutManager(layout_manager);


        //definimos el swipe refresh
        swipe_pagina = view.findViewById(R.id.refrescar_pagina);
        //configuramos
        swipe_pagina.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Removing the adapter blanks the grid until load_Can's listener sets a new one;
                // the spinner is stopped in that listener's onDataChange or onCancelled.
                swipe_pagina.setRefreshing(true);
                rview_inf.setAdapter(null);
                load_Can();
            }
        });

        //al tocar el boton se busca la url de activacion y se abre Nav_actv
        boton_actv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activation url is read again at tap time instead of reusing button_show's
                // result, so the opened screen gets the current value. If the node has been
                // removed, the button is hidden and nothing opens.
                reference_inf = FirebaseDatabase.getInstance().getReference().child("level1").child("Activate").child("url");
                reference_inf.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()){
                            boton_actv.setVisibility(View.VISIBLE);
                            // This local shadows the direccion field, so the list's scratch values
                            // are left untouched.
                            String direccion = snapshot.getValue(String.class);
                            Intent i = new Intent(getActivity().getApplicationContext(), Nav_actv.class);
                            i.putExtra("direccion",direccion);
                            startActivity(i);
                        }else {
                            boton_actv.setVisibility(View.GONE);
                        }
                    }

                    // A failed read leaves the button as it is and opens nothing.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        });

        // The three reads run concurrently, and each one reassigns reference_inf, so once the
        // calls return the field's final target is "level1/Information/cans" and not the list
        // node.
        button_show();
        load_Can();
        load_inf_mia();

        return view;
    }

    //inizializamos el interstici
    private void intersitcial() {
        //pedimos el anuncio al servidor
        AdRequest adRequest = new AdRequest.Builder().build();
        //configuramos la distribucion del inter
        InterstitialAd.load(getContext(), "ca-app-pub-0000000000000000/0000000001", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Resetting to null makes botonInfo take the branch that opens plyr
                        // without an ad.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Reads "level1/cans" with a persistent listener, so onDataChange runs again on every change
     * under that node and rebuilds the list and adapter each time. Each load replaces the listener
     * of the one before, and onDestroyView removes it.
     */
    private void load_Can(){
        // The reference is rebuilt from the path because the other reads overwrite reference_inf.
        reference_inf = FirebaseDatabase.getInstance().getReference().child("level1").child("cans");
        // On a refresh the old listener is detached first, so only one listener keeps rewriting
        // inf_lista and the adapter.
        if (listener_can != null) {
            reference_inf.removeEventListener(listener_can);
        }
        listener_can = reference_inf.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Stopping the spinner has no effect on the first load, where no refresh is
                // running, and ends the pull-to-refresh state on later loads.
                swipe_pagina.setRefreshing(false);
                // The list is cleared before the exists check, so an absent node also leaves it
                // empty.
                inf_lista.clear();
                if (snapshot.exists()){
                    for (DataSnapshot snaphost : snapshot.getChildren()){
                        // Each child becomes one grid cell in snapshot order. A missing Imagen,
                        // url, Tipo or Web field is read as null and stored that way.
                        imagen_boton = snaphost.child("Imagen").getValue(String.class);
                        direccion = snaphost.child("url").getValue(String.class);
                        modo = snaphost.child("Tipo").getValue(String.class);
                        navegador = snaphost.child("Web").getValue(String.class);

                        inf_lista.add(new get_inf(imagen_boton,direccion,modo,navegador));
                    }
                    // A new adapter is created on every change instead of updating the old one,
                    // and it takes this fragment as the tap receiver.
                    Recycler_Can = new recycler_can(inf_lista,getContext(),frag_can.this);
                    rview_inf.setAdapter(Recycler_Can);
                    rview_inf.setAnimation(null);
                    PB_can.setVisibility(View.GONE);
                }else {
                    // When the node is absent or empty, the progress bar is hidden, the adapter
                    // learns that the list it wraps is now empty and a toast is shown.
                    PB_can.setVisibility(View.GONE);
                    // The adapter is still null when no non-empty snapshot has arrived yet, for
                    // example when the first read finds the node empty.
                    if (Recycler_Can != null) {
                        Recycler_Can.notifyDataSetChanged();
                    }
                    Toast.makeText(getActivity().getApplicationContext(), "No hay contenido disponible", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a cancelled read the spinner and the progress bar are both cleared so the
                // screen does not stay in a loading state.
                swipe_pagina.setRefreshing(false);
                PB_can.setVisibility(View.GONE);
                Toast.makeText(getActivity().getApplicationContext(), "No hay contenido disponible", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh reference to the same path is used because reference_inf may point to another
        // node by now.
        FirebaseDatabase.getInstance().getReference().child("level1").child("cans").removeEventListener(listener_can);
    }

    /**
     * A one-shot read that shows the activation button only when "level1/Activate/url" exists. On
     * error the button keeps the visibility set in the layout.
     */
    private void button_show(){
        reference_inf = FirebaseDatabase.getInstance().getReference().child("level1").child("Activate").child("url");
        reference_inf.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    boton_actv.setVisibility(View.VISIBLE);
                }else {
                    boton_actv.setVisibility(View.GONE);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    private void load_inf_mia(){
        // A one-shot read of the info text: it is shown when the node exists and hidden otherwise,
        // and an error leaves the view as the layout set it.
        reference_inf = FirebaseDatabase.getInstance().getReference().child("level1").child("Information").child("cans");
        reference_inf.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    String info = snapshot.getValue(String.class);
                    text_inf.setVisibility(View.VISIBLE);
                    text_inf.setText(info);
                }else {
                    text_inf.setVisibility(View.GONE);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    /**
     * Dismissal of the ad, or its failure to show, leads on to showCan with the given values; a
     * successful show is just logged. mInterstitialAd must be non-null when this is called, which
     * botonInfo checks first.
     */
    public void respuestaAnuncio(String direccion, String modo, String navegador){
        // botonInfo calls this right after show(), so the callback is attached to the same ad
        // object that was just shown.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                showCan(direccion,modo,navegador);
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                showCan(direccion,modo,navegador);
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    @Override
    public void botonInfo(String image_fin, String direction_fin, String modo_fin, String navegador_fin) {
        // The tapped values are also kept in fields, while the rest of this method works from the
        // parameters.
        this.image_fin = image_fin;
        this.direction_fin = direction_fin;
        this.modo_fin = modo_fin;
        this.navegador_fin = navegador_fin;

        // The first value is the one the adapter passes first, read from "Imagen" in load_Can;
        // equals is called on it, so it must be non-null.
        if (image_fin.equals("Actualizar Aplicacion") || image_fin.equals("App recomendada")){
            Intent navegador = new Intent(Intent.ACTION_VIEW,Uri.parse(direction_fin));
            startActivity(navegador);
        }else {
            if (mInterstitialAd != null){
                mInterstitialAd.show(getActivity());
                respuestaAnuncio(direction_fin,modo_fin,navegador_fin);
                // A new load starts right away, so a fresh ad can take the shown one's place in
                // mInterstitialAd for the next tap.
                intersitcial();
            }else {
                // No ad is ready: one is requested for the next tap, and plyr opens without
                // waiting for it.
                intersitcial();
                showCan(direction_fin,modo_fin,navegador_fin);
            }
        }
    }

    private void showCan(String direccion, String modo, String Navegadornombre) {
        // plyr receives the url, mode and web values under the extras keys "direccion", "modo" and
        // "navegador".
        Intent moverempezar_plyr = new Intent(getActivity(), plyr.class);
        moverempezar_plyr.putExtra("direccion",direccion);
        moverempezar_plyr.putExtra("modo",modo);
        moverempezar_plyr.putExtra("navegador",Navegadornombre);
        startActivity(moverempezar_plyr);
    }
}
